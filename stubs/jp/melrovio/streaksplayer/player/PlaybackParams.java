// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// settings of the current playback.
package jp.melrovio.streaksplayer.player;

import jp.melrovio.streaksplayer.model.DashSkipOption;

public class PlaybackParams {
    private boolean autoPlay;
    private long startPositionMs = -1;
    private DashSkipOption dashSkipOption;

    public PlaybackParams autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public PlaybackParams startPositionMs(long positionMs) {
        startPositionMs = positionMs;
        return this;
    }

    public PlaybackParams dashSkipOption(DashSkipOption option) {
        dashSkipOption = option;
        return this;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /** -1 when none was set. */
    public long getStartPositionMs() {
        return startPositionMs;
    }
}
