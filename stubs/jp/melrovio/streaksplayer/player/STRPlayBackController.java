// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// player. It renders nothing and loads nothing: it keeps the media, position, rate and playing
// state, moves through the states (buffering, ready, playing, paused, ended) as play, pause, seek
// and release ask, and tells its listeners on the main thread the way the callers wait for. A media
// with a length (see STRMedia.getDuration) plays to it, then ends: ENDED with the lifecycle events
// CONTENT_COMPLETE, STOP, ALL_COMPLETE and DESTROY (the app's players read one pair or the other as the
// end of the main content and of everything). A media without one (a live) plays on.
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.monitor.MonitorLoader;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;

public class STRPlayBackController {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<STRPlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final List<StreaksApiCallback.EPGCallback> epgCallbacks = new ArrayList<>();

    private STRMedia media;
    private PlayerParams playerParams;
    private PlaybackParams playbackParams;
    private AdParams adParams;
    private int playbackState = Player.STATE_IDLE;
    private boolean playWhenReady;
    private float rate = 1.0f;
    private long positionMs;
    private long playingSinceMs = -1;
    private long totalPlayedMs;
    private long durationMs;
    private boolean live;
    private boolean forceLowestBitrate;
    private int maxVideoWidth = Integer.MAX_VALUE;
    private int maxVideoHeight = Integer.MAX_VALUE;
    private float volume = 1.0f;
    private String preferredTextLanguage;
    private STRSwitchableTrackGroup[] selectedTracks;
    private final Runnable end = this::end;

    private STRPlayBackController(Context context) {
        this.context = context;
    }

    public void addPlayerListener(STRPlayerListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removePlayerListener(STRPlayerListener listener) {
        listeners.remove(listener);
    }

    public void addEPGCheckerCallback(StreaksApiCallback.EPGCallback callback) {
        epgCallbacks.add(callback);
    }

    public void removeEPGCheckerCallback(StreaksApiCallback.EPGCallback callback) {
        epgCallbacks.remove(callback);
    }

    public void setMedia(STRMedia media) {
        this.media = media;
        durationMs = media == null ? 0 : media.getDuration();
        scheduleEnd();
        STRSource source = media == null ? null : media.getCurrentSource();
        post(() -> {
            for (STRPlayerListener l : listeners) l.onCurrentMediaSet(source);
        });
    }

    public STRSource getCurrentSource() {
        return media == null ? null : media.getCurrentSource();
    }

    public void createPlayer(PlayerParams params) {
        playerParams = params;
        playbackParams = new PlaybackParams();
        playbackState = Player.STATE_IDLE;
        positionMs = 0;
        totalPlayedMs = 0;
        playingSinceMs = -1;
    }

    public PlaybackParams getCurrentPlaybackParams() {
        return playbackParams;
    }

    public void setAdParams(AdParams adParams) {
        this.adParams = adParams;
    }

    /** Buffers, then is ready; plays at once when the playback params ask for auto play. */
    public void prepare() {
        if (playbackParams != null && playbackParams.getStartPositionMs() >= 0) {
            positionMs = playbackParams.getStartPositionMs();
        }
        playWhenReady = playbackParams != null && playbackParams.isAutoPlay();
        lifecycle(LifecycleEvent.ON_PLAYER_PREPARE_INVOKE);
        changeState(Player.STATE_BUFFERING);
        lifecycle(LifecycleEvent.BUFFERING);
        changeState(Player.STATE_READY);
        lifecycle(LifecycleEvent.READY);
        if (durationMs > 0) lifecycle(LifecycleEvent.DURATION_CHANGED);
        if (playWhenReady) {
            startClock();
            lifecycle(LifecycleEvent.PLAY);
        }
    }

    public void play() {
        if (playWhenReady && isPlaying()) return;
        playWhenReady = true;
        if (playbackState == Player.STATE_ENDED) {
            positionMs = 0;
            changeState(Player.STATE_READY);
        }
        startClock();
        notifyPlayWhenReady();
        lifecycle(LifecycleEvent.PLAY);
    }

    public void pause() {
        if (!playWhenReady) return;
        stopClock();
        playWhenReady = false;
        notifyPlayWhenReady();
        lifecycle(LifecycleEvent.PAUSE);
    }

    public void release() {
        stopClock();
        playWhenReady = false;
        changeState(Player.STATE_IDLE);
        lifecycle(LifecycleEvent.TERMINATE);
        handler.removeCallbacksAndMessages(null);
        media = null;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == Player.STATE_READY;
    }

    public boolean isPlayingAd() {
        return false;
    }

    public boolean isLive() {
        return live;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        long now = getCurrentMsPosition();
        positionMs = now;
        if (playingSinceMs >= 0) playingSinceMs = SystemClock.elapsedRealtime();
        this.rate = rate;
        scheduleEnd();
        lifecycle(LifecycleEvent.PLAYBACK_PARAMETER_CHANGE);
    }

    public long getCurrentMsPosition() {
        long position = positionMs;
        if (playingSinceMs >= 0) {
            position += (long) ((SystemClock.elapsedRealtime() - playingSinceMs) * rate);
        }
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    public long getCurrentPosition() {
        return getCurrentMsPosition();
    }

    /** The position as a UNIX time in milliseconds; the stand-in's timeline starts at 0. */
    public long getCurrentPositionAsUTC() {
        return getCurrentMsPosition();
    }

    public long getMsDuration() {
        return durationMs;
    }

    public long getSeekableEnd() {
        return durationMs;
    }

    public long getAdCurrentPosition() {
        return 0L;
    }

    /** Milliseconds of content played so far, apart from seeks. */
    public long getTotalPlayedPosition() {
        long total = totalPlayedMs;
        if (playingSinceMs >= 0) total += SystemClock.elapsedRealtime() - playingSinceMs;
        return total;
    }

    public void seekTo(long positionMs) {
        boolean wasPlaying = playingSinceMs >= 0;
        stopClock();
        this.positionMs = Math.max(0, positionMs);
        if (wasPlaying) startClock();
        post(() -> {
            for (STRPlayerListener l : listeners) l.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK);
            for (STRPlayerListener l : listeners) l.onSeekProcessed();
        });
    }

    public boolean seekToUtc(long utcMs) {
        seekTo(utcMs);
        return true;
    }

    public void seekToDefaultPosition() {
        seekTo(0);
    }

    public void setForceLowestBitrate(boolean force) {
        forceLowestBitrate = force;
    }

    public void setMaxVideoSize(int width, int height) {
        maxVideoWidth = width;
        maxVideoHeight = height;
    }

    public void setMinVideoSize(int width, int height) {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPreferredTextLanguage(String language) {
        preferredTextLanguage = language;
    }

    /** The stand-in plays no ads, so there is no ad to end. */
    public void finishAd() {
    }

    /** The stand-in renders no tracks; the selection is kept. */
    public void updateTrackSelection(STRSwitchableTrackGroup[] tracks) {
        selectedTracks = tracks;
    }

    public STRSwitchableTrackGroup[] getSwitchableTracks() {
        return new STRSwitchableTrackGroup[0];
    }

    public STRTrackGroupArray getCurrentTrackGroupArray() {
        return new STRTrackGroupArray(null);
    }

    public STRAdDisplayContainer getCurrentDisplayContainer() {
        return new STRAdDisplayContainer(adParams == null ? null : adParams.getCompanionAdSlots());
    }

    /** There is no renderer, so there is no ExoPlayer behind the stand-in. */
    public ExoPlayer getPlayer() {
        return null;
    }

    private void startClock() {
        if (playingSinceMs < 0 && playbackState == Player.STATE_READY) {
            playingSinceMs = SystemClock.elapsedRealtime();
        }
        scheduleEnd();
    }

    /** While the clock runs on a media with a length, the end comes when the position reaches it. */
    private void scheduleEnd() {
        handler.removeCallbacks(end);
        if (playingSinceMs >= 0 && durationMs > 0) {
            handler.postDelayed(end, Math.max(0, (long) ((durationMs - getCurrentMsPosition()) / rate)));
        }
    }

    private void end() {
        stopClock();
        positionMs = durationMs;
        changeState(Player.STATE_ENDED);
        lifecycle(LifecycleEvent.CONTENT_COMPLETE);
        lifecycle(LifecycleEvent.STOP);
        lifecycle(LifecycleEvent.ALL_COMPLETE);
        lifecycle(LifecycleEvent.DESTROY);
    }

    private void stopClock() {
        handler.removeCallbacks(end);
        if (playingSinceMs >= 0) {
            long played = SystemClock.elapsedRealtime() - playingSinceMs;
            positionMs += (long) (played * rate);
            totalPlayedMs += played;
            playingSinceMs = -1;
        }
    }

    private void changeState(int state) {
        playbackState = state;
        boolean ready = playWhenReady;
        post(() -> {
            for (STRPlayerListener l : listeners) {
                l.onPlaybackStateChanged(state);
                l.onPlayerStateChanged(ready, state);
            }
        });
    }

    private void notifyPlayWhenReady() {
        boolean ready = playWhenReady;
        int state = playbackState;
        post(() -> {
            for (STRPlayerListener l : listeners) {
                l.onPlayWhenReadyChanged(ready, state);
                l.onPlayerStateChanged(ready, state);
            }
        });
    }

    private void lifecycle(LifecycleEvent event) {
        post(() -> {
            for (STRPlayerListener l : listeners) l.onReceiveLifecycleEvent(event);
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUaPrefix(String uaPrefix) {
            return this;
        }

        public Builder setUseMonitor(boolean useMonitor, MonitorLoader.MonitorInfoAdapter adapter) {
            return this;
        }

        public STRPlayBackController build() {
            return new STRPlayBackController(context);
        }
    }
}
