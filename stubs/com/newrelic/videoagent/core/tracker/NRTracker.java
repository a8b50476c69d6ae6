// Stand-in for the New Relic video agent's NRTracker (com.newrelic.videoagent.core), which the
// registry doesn't serve. Events are dropped.
package com.newrelic.videoagent.core.tracker;

import java.util.Map;

public class NRTracker {
    public void sendEvent(String action, String eventType, Map<String, Object> attributes) {
    }
}
