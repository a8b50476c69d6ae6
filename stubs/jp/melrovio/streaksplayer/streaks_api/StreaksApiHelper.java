// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: it
// makes the web API callers.
package jp.melrovio.streaksplayer.streaks_api;

public final class StreaksApiHelper {
    private StreaksApiHelper() {
    }

    public static PlaybackApiCaller getPlaybackApiCaller() {
        return new PlaybackApiCaller();
    }

    public static LiveInfoApiCaller getLiveInfoApiCaller() {
        return new LiveInfoApiCaller();
    }
}
