// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: a
// live channel's programme guide.
package jp.melrovio.streaksplayer.model;

import java.util.ArrayList;
import java.util.List;

public class STREPG {
    private String channel = "";
    private String code = "";
    private final List<STREPGEvent> events = new ArrayList<>();

    public STREPG() {
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public List<STREPGEvent> getEvents() {
        return events;
    }

    public List<STREPGEvent> getItems() {
        return events;
    }

    /** Index of the event that holds [positionMs], or -1. */
    public static int getCurrentEventIndex(List<? extends STREPGEvent> events, long positionMs) {
        if (events == null) return -1;
        for (int i = 0; i < events.size(); i++) {
            STREPGEvent event = events.get(i);
            if (event.getStartAtMs() <= positionMs && positionMs < event.getStartAtMs() + event.getDuration()) {
                return i;
            }
        }
        return -1;
    }
}
