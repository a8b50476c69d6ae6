// Stand-in for the New Relic video agent's ExoPlayer tracker (com.newrelic.videoagent.exoplayer),
// which the registry doesn't serve. It keeps the player and reports nothing.
package com.newrelic.videoagent.exoplayer.tracker;

import com.google.android.exoplayer2.ExoPlayer;
import com.newrelic.videoagent.core.tracker.NRTracker;

public class NRTrackerExoPlayer extends NRTracker {
    private final ExoPlayer player;

    public NRTrackerExoPlayer(ExoPlayer player) {
        this.player = player;
    }
}
