// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: what
// the player tells its listeners; every callback is optional.
package jp.melrovio.streaksplayer.player;

import com.google.android.exoplayer2.StreaksPlaybackException;

import java.util.Map;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.imaad.STRAdLoadException;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.model.STRFormat;
import jp.melrovio.streaksplayer.model.STRMeta;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;

public interface STRPlayerListener {
    default void onReceiveLifecycleEvent(LifecycleEvent event) {}

    default void onPlaybackStateChanged(int playbackState) {}

    default void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {}

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onLoadingChanged(boolean isLoading) {}

    default void onPositionDiscontinuity(int reason) {}

    default void onSeekProcessed() {}

    default void onPlayerError(StreaksPlaybackException exception) {}

    default void onCurrentMediaSet(STRSource source) {}

    default void onTracksChanged(STRTrackGroupArray trackGroupArray) {}

    default void onDetectMetadata(STRMeta meta) {}

    default void onVideoInputFormatChanged(STRFormat format) {}

    default void onAudioInputFormatChanged(STRFormat format) {}

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onRenderedFirstFrame() {}

    default void onFirstFrameRenderedListener() {}

    default void onFinishFirstLoading() {}

    default void onReachToLiveEdge(long remainingMs) {}

    default long onLastValidPositionRequested() {
        return 0L;
    }

    default void onSetPlayBackParam(Map<String, String> url) {}

    default void onLoadSucceed(String uri) {}

    default void onLoadFailed(String uri, Throwable throwable) {}

    default void onFallBackExecuted(String failedUri, String nextUri) {}

    default void onPlaybackNotAvailable() {}

    default void onPlaybackNotAvailableWithNearestEventList(STREPGEvent[] nearestEvents) {}

    default void onPlaybackNotAvailableWithNoAccessAuthority(String payableInfo, boolean isUrlOpenable) {}

    default void onPlaybackNotFound() {}

    default void onPlaybackUnavailableFromCloudPlay() {}

    default void onControllerVisibilityChanged(int visibility) {}

    default void onAdEvent(STRAd ad) {}

    default void onAdError(STRAdLoadException exception) {}

    default void onAdPlayerError(StreaksPlaybackException exception) {}

    default void onAdStarted() {}

    default void onAdModeChanged(boolean isAdMode, int adGroupIndex, int adIndexInAdGroup) {}

    default void onAdPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {}

    default void onAdPlaybackStateChanged(int playbackState) {}

    default void onAdPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onAdPositionDiscontinuity(int reason) {}

    default void onCSAILoadingChanged(boolean isLoading, int errorType) {}

    default void notifyAdStatus(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount) {}

    default void notifyLiveAdStatus(long[][] adGroupTimeMs) {}
}
