// Stand-in for the Brightcove Player SDK (not served by any registry): listener for events that
// EventEmitter emits.
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
