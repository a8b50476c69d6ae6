// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// event bus, delivering each event to the listeners of its type and of "*", in order.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final Map<Integer, String> types = new LinkedHashMap<>();
    private final Map<Integer, EventListener> listeners = new LinkedHashMap<>();
    private int lastToken;

    @Override
    public synchronized int on(String eventType, EventListener listener) {
        int token = ++lastToken;
        types.put(token, eventType);
        listeners.put(token, listener);
        return token;
    }

    /**
     * The eventType argument is ignored in this stub and the token alone removes the listener,
     * whereas the SDK removes the token from that type's listeners.
     */
    @Override
    public synchronized void off(String eventType, int token) {
        types.remove(token);
        listeners.remove(token);
    }

    @Override
    public void emit(String eventType) {
        emit(eventType, null);
    }

    @Override
    public void emit(String eventType, Map<String, Object> properties) {
        dispatch(new Event(eventType, properties));
    }

    @Override
    public void respond(Event event) {
        dispatch(new Event(event.getType() + "Response", event.properties));
    }

    private void dispatch(Event event) {
        List<EventListener> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Integer, String> entry : types.entrySet()) {
                if (entry.getValue().equals("*") || entry.getValue().equals(event.getType())) {
                    targets.add(listeners.get(entry.getKey()));
                }
            }
        }
        for (EventListener listener : targets) {
            if (event.isPropagationStopped()) break;
            listener.processEvent(event);
        }
    }
}
