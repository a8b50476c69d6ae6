// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// callbacks of its web API callers; every callback is optional.
package jp.melrovio.streaksplayer.streaks_api.callbacks;

import java.util.List;

import jp.melrovio.streaksplayer.model.STREPG;
import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.model.STRLiveInfo;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRTracks;
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail;

public interface StreaksApiCallback {
    default void onGetModelFailed(Exception e) {}

    interface PlaybackApiCallback extends StreaksApiCallback {
        default void onGetMedia(STRMedia media) {}
    }

    interface EPGCallback extends StreaksApiCallback {
        default void onModelUpdated(STREPG epg) {}

        default <T extends STREPGEvent> void onProgramUpdated(T currentProgram) {}

        default <T extends STREPGEvent> void onProgramChanged(T currentProgram) {}

        default void complete(String programCode, String channel, String programTitle, List<STREPGEvent> events) {}

        default void error(String errCode, String errMsg) {}
    }

    interface TracksCallback extends StreaksApiCallback {
        default void onModelUpdated(STRTracks tracks) {}

        default void onThumbnailUpdated(STRThumbnail thumbnail) {}

        default void complete(List<STRTracks> tracks, long mediaPosition) {}

        default void progress(double progress) {}

        default void error(String errCode, String errMsg) {}
    }

    /** A class, not an interface: callers extend it with LiveInfoCallback(). */
    abstract class LiveInfoCallback implements StreaksApiCallback {
        public void onGetInfo(STRLiveInfo liveInfo) {}
    }
}
