// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// player's event bus.
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    /** Listens for [eventType], or for every event with "*"; returns a token. */
    int on(String eventType, EventListener listener);

    void off(String eventType, int token);

    void emit(String eventType);

    void emit(String eventType, Map<String, Object> properties);

    /** Sends an event on after a listener handled it. */
    void respond(Event event);
}
