// Stand-in for the New Relic video agent (com.newrelic.videoagent.core, NewRelicVideoCore), which
// the registry doesn't serve. It keeps the started trackers by id and reports nothing.
package com.newrelic.videoagent.core;

import com.newrelic.videoagent.core.tracker.NRTracker;

import java.util.HashMap;
import java.util.Map;

public class NewRelicVideoAgent {
    private static NewRelicVideoAgent instance;

    private final Map<Integer, NRTracker> trackers = new HashMap<>();
    private int lastTrackerId;

    public static synchronized NewRelicVideoAgent getInstance() {
        if (instance == null) {
            instance = new NewRelicVideoAgent();
        }
        return instance;
    }

    public synchronized Integer start(NRTracker contentTracker) {
        Integer trackerId = ++lastTrackerId;
        trackers.put(trackerId, contentTracker);
        return trackerId;
    }

    public synchronized void releaseTracker(Integer trackerId) {
        trackers.remove(trackerId);
    }
}
