// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: a
// programme of a live channel's guide.
package jp.melrovio.streaksplayer.model;

import java.util.HashMap;
import java.util.Map;

public class STREPGEvent {
    private final String refId;
    private final String title;
    private final long startAtMs;
    private final long duration;
    private final String action;
    private final String archivedMediaId;
    private final String uniqueProgramId;
    private final Map<String, String> monitoredVariables = new HashMap<>();

    public STREPGEvent(String refId, String title, long startAtMs, long duration, String action,
                       String archivedMediaId, String uniqueProgramId) {
        this.refId = refId;
        this.title = title;
        this.startAtMs = startAtMs;
        this.duration = duration;
        this.action = action;
        this.archivedMediaId = archivedMediaId;
        this.uniqueProgramId = uniqueProgramId;
    }

    public String getRefId() {
        return refId;
    }

    public String getTitle() {
        return title;
    }

    public long getStartAtMs() {
        return startAtMs;
    }

    /** In milliseconds. */
    public long getDuration() {
        return duration;
    }

    public String getAction() {
        return action;
    }

    public String getArchivedMediaId() {
        return archivedMediaId;
    }

    public String getUniqueProgramId() {
        return uniqueProgramId;
    }

    public Map<String, String> getMonitoredVariables() {
        return monitoredVariables;
    }

    /** A gap between two programmes. */
    public static class STREPGSpaceEvent extends STREPGEvent {
        public STREPGSpaceEvent(long startAtMs, long duration) {
            super("", "", startAtMs, duration, "", "", "");
        }
    }
}
