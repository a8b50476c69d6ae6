// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// video view. It renders nothing: it keeps the video list, the current video, position and playing
// state, and emits the player's events (set video, play, pause, seek, stop) on its event emitter. A
// video with a duration plays to it, then completes (COMPLETED); one without (a live) plays on.
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.brightcove.player.captioning.BrightcoveClosedCaptioningController;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrightcoveVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitterImpl();
    private final List<Video> videos = new ArrayList<>();
    private final BrightcoveClosedCaptioningController closedCaptioningController = new BrightcoveClosedCaptioningController();
    private final ExoPlayerVideoDisplayComponent videoDisplay;
    private int currentIndex = -1;
    private long positionMs;
    private long playingSinceMs = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;

    public BrightcoveVideoView(Context context) {
        this(context, null);
    }

    public BrightcoveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrightcoveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoDisplay = new ExoPlayerVideoDisplayComponent(context);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public ExoPlayerVideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public BrightcoveClosedCaptioningController getClosedCaptioningController() {
        return closedCaptioningController;
    }

    public void setClosedCaptioningEnabled(boolean enabled) {
        closedCaptioningController.setCaptioningEnabled(enabled);
    }

    /**
     * The controller is ignored in this stub, so no playback controls appear, whereas the SDK's
     * view attaches the given controller.
     */
    public void setMediaController(MediaController controller) {
    }

    public void add(Video video) {
        videos.add(video);
        if (currentIndex < 0) {
            currentIndex = 0;
            positionMs = 0;
            Map<String, Object> properties = new HashMap<>();
            properties.put(Event.VIDEO, video);
            eventEmitter.emit(EventType.DID_SET_VIDEO, properties);
        }
    }

    public Video get(int index) {
        return videos.get(index);
    }

    public List<Video> getList() {
        return videos;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Video getCurrentVideo() {
        return currentIndex >= 0 && currentIndex < videos.size() ? videos.get(currentIndex) : null;
    }

    public void clear() {
        stopPlayback();
        videos.clear();
        currentIndex = -1;
        positionMs = 0;
    }

    public boolean isPlaying() {
        return playingSinceMs >= 0;
    }

    public void start() {
        if (getCurrentVideo() == null || isPlaying()) return;
        // In this stub the view emits DID_PLAY itself right after PLAY, whereas in the SDK the
        // display component answers PLAY with DID_PLAY once playback starts.
        eventEmitter.emit(EventType.PLAY);
        playingSinceMs = SystemClock.elapsedRealtime();
        scheduleCompletion();
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.PLAYHEAD_POSITION, getCurrentPosition());
        eventEmitter.emit(EventType.DID_PLAY, properties);
    }

    /** While playing a video with a duration, it completes when the position reaches the duration. */
    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (isPlaying() && getDuration() > 0) handler.postDelayed(completion, Math.max(0, getDuration() - getCurrentPosition()));
    }

    private void complete() {
        positionMs = getDuration();
        playingSinceMs = -1;
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.VIDEO, getCurrentVideo());
        eventEmitter.emit(EventType.COMPLETED, properties);
    }

    public void pause() {
        if (!isPlaying()) return;
        positionMs = getCurrentPosition();
        playingSinceMs = -1;
        handler.removeCallbacks(completion);
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.PLAYHEAD_POSITION, (int) positionMs);
        // DID_PAUSE is emitted directly with no PAUSE event before it, unlike the SDK, where the
        // display component reports the pause.
        eventEmitter.emit(EventType.DID_PAUSE, properties);
    }

    public void stopPlayback() {
        boolean wasActive = isPlaying() || positionMs > 0;
        playingSinceMs = -1;
        handler.removeCallbacks(completion);
        positionMs = 0;
        if (wasActive) eventEmitter.emit(EventType.DID_STOP);
    }

    public void seekTo(long position) {
        boolean playing = isPlaying();
        positionMs = Math.max(0, position);
        if (playing) playingSinceMs = SystemClock.elapsedRealtime();
        scheduleCompletion();
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.SEEK_POSITION, (int) positionMs);
        // Only DID_SEEK_TO is emitted, with no SEEK_TO before it, unlike the SDK, whose view asks
        // the display component to seek.
        eventEmitter.emit(EventType.DID_SEEK_TO, properties);
    }

    public void seekToLive() {
        seekTo(getDuration());
    }

    /** In milliseconds. */
    public int getCurrentPosition() {
        // The position is counted from the clock rather than read from a player: with positionMs
        // 5000 and play begun at elapsed time 1000, it is 7500 at elapsed time 3500, capped at the
        // duration when one is known.
        long position = positionMs;
        if (playingSinceMs >= 0) position += SystemClock.elapsedRealtime() - playingSinceMs;
        int duration = getDuration();
        return (int) (duration > 0 ? Math.min(position, duration) : position);
    }

    /** In milliseconds; 0 when the current video doesn't tell. */
    public int getDuration() {
        Video video = getCurrentVideo();
        return video == null ? 0 : (int) video.getDurationLong();
    }
}
