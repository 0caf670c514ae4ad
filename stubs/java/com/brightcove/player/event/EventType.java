// Stand-in for the Brightcove Player SDK (not served by any registry): the event type names used.
package com.brightcove.player.event;

public final class EventType {
    public static final String VIDEO_SIZE_KNOWN = "videoSizeKnown";

    private EventType() {
    }
}
