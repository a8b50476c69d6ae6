// Stand-in for the New Relic video agent's ExoPlayer 2 tracker builder (com.newrelic.videoagent),
// which the registry doesn't serve; the app passes only its class.
package com.newrelic.videoagent.trackers;

public class Exo2TrackerBuilder {
}
