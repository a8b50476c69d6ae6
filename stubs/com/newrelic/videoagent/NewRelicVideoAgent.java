// Stand-in for the New Relic video agent's first API (com.newrelic.videoagent), which the registry
// doesn't serve. It starts no tracking; each call gets a new tracker id.
package com.newrelic.videoagent;

import android.net.Uri;

public final class NewRelicVideoAgent {
    private static int lastTrackerId;

    private NewRelicVideoAgent() {
    }

    public static synchronized Integer start(Object player, Uri videoUri, Class<?> trackerBuilderClass) {
        return ++lastTrackerId;
    }
}
