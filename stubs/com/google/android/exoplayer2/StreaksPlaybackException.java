// Stand-in for StreaksPlaybackException, a class of the Streaks player SDK's own ExoPlayer build,
// which no registry serves: the error the stand-in player hands to its listeners.
package com.google.android.exoplayer2;

public class StreaksPlaybackException extends Exception {
    public StreaksPlaybackException(String message) {
        super(message);
    }

    public StreaksPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
