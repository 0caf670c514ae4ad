// Stand-in for the Brightcove Player SDK (not served by any registry): keeps listeners by event
// type and emits events to them.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public void on(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
    }

    public void emit(Event event) {
        List<EventListener> list = listeners.get(event.getType());
        if (list != null) {
            for (EventListener listener : new ArrayList<>(list)) {
                listener.processEvent(event);
            }
        }
    }
}
