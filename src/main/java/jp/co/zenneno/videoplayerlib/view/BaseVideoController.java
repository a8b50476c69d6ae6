/*
 * Base for overlay controls over a Brightcove video view. It shows and hides itself, with an
 * auto-hide timer on the main thread, and forwards start, pause, seek and volume commands to the
 * attached view. Each visibility change is reported to the listener the subclass supplies. A real
 * change of video type, controller type or channel calls the subclass's updateUiState. Playback
 * commands do nothing until setVideoView attaches a view, or after release. setEnabled(false)
 * hides the controls and turns show and hide into no-ops.
 */
package jp.co.zenneno.videoplayerlib.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BrightcoveVideoView;

import java.util.HashMap;
import java.util.Map;

import jp.co.zenneno.videoplayerlib.model.VideoControllerType;
import jp.co.zenneno.videoplayerlib.model.VideoType;

/**
 * BrightcovePlayerのController
 */
public abstract class BaseVideoController extends RelativeLayout implements EventListener {

    /**
     * Milliseconds that postHide waits before hiding the controller.
     */
    private static final int INVISIBLE_DELAY = 3000; // コントローラを消すまでの時間
    /**
     * Milliseconds taken off a seek target that lands at or past the duration.
     */
    private static final int MAX_FORWARD_SEEK_ADJUST_SEC = 3000; // シークするときに早送りしすぎないように調整する秒数
    /**
     * Offsets are in milliseconds, so rewind moves back 10000 ms from the current position.
     */
    private static final int REWIND_SEC = 10000; // 10秒戻る
    private static final int FAST_FORWARD_SEC = 10000; // 10秒進む
    protected static final String TYPE_CHANNEL_GORIN = "gorin"; // チャンネルの種類(五輪)

    protected Context context;
    private Handler handler;
    /**
     * Kept separately from View's own enabled state. isEnabled is overridden to read this flag.
     */
    private boolean enabled;
    /**
     * Read when the hide timer fires, so setting it after postHide still blocks that pending hide.
     */
    private boolean hideLock;
    /**
     * The pending auto-hide callback, or null when none is scheduled.
     */
    private Runnable hideRunnable;
    protected BrightcoveVideoView videoView;
    protected VideoType videoType;
    protected VideoControllerType controllerType;
    private String channelId;

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // A main-looper handler, so the hide callback runs on the UI thread whichever thread calls
        // postHide.
        handler = new Handler(Looper.getMainLooper());
        enabled = true;
        hideLock = false;
        // Starts empty, and setChannelId can only change it to "gorin".
        channelId = "";
    }

    /**
     * 解放処理
     */
    public void release() {
        // Cancelling first keeps a pending hide from running after release.
        abortHide();
        videoView = null;
    }

    @Override
    public void setVisibility(int visibility) {
        int prevVisibility = getVisibility();
        super.setVisibility(visibility);

        // Listeners hear only real changes. For example, hiding a controller that is already GONE
        // sends no onHide.
        if (visibility != prevVisibility) {
            notifyShownEvent(visibility == View.VISIBLE);
        }
    }

    public VideoControllerType getControllerType() {
        return controllerType;
    }

    public void setControllerType(VideoControllerType type) {
        if (type == controllerType) {
            return;
        }
        controllerType = type;
        updateUiState();
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        // Only "gorin" is accepted. Any other value is ignored and the previous ID is kept. A null
        // argument throws on this call.
        if (!channelId.equals(TYPE_CHANNEL_GORIN)) {
            return;
        }
        this.channelId = channelId;
        updateUiState();
    }

    public void setVideoView(BrightcoveVideoView videoView) {
        this.videoView = videoView;
    }

    public void setVideoType(VideoType type) {
        if (type == videoType) {
            return;
        }
        videoType = type;
        updateUiState();
    }

    public VideoType getVideoType() {
        return videoType;
    }

    public void switchShow() {
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    public void show() {
        show(true);
    }

    public void show(boolean postHide) {
        if (!isEnabled()) {
            return;
        }

        // Any pending hide is cancelled before showing. With postHide true, the 3000 ms count
        // restarts from this call; with false, the controls stay until something hides them.
        abortHide();
        setVisibility(VISIBLE);
        if (postHide) {
            postHide();
        }
    }

    public void hide() {
        if (!isEnabled()) {
            return;
        }

        abortHide();
        setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // hide runs before the flag is cleared, because hide returns early once the controller is
        // disabled.
        if (!enabled) {
            hide();
        }
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setHideLock(boolean hideLock) {
        this.hideLock = hideLock;
    }

    protected void start() {
        if (videoView != null) {
            videoView.start();

            // After starting, a live stream jumps to the live edge.
            if (videoType == VideoType.LIVE) {
                videoView.seekToLive();
            }
        }
    }

    protected void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    protected void fastForward() {
        seekBy(FAST_FORWARD_SEC);
    }

    protected void rewind() {
        seekBy(-REWIND_SEC);
    }

    protected void seekTo(int pos) {
        if (videoView == null) {
            return;
        }

        // 動画の終端に近づくときに終端近くで更に早送りしないように調整する
        if (pos >= videoView.getDuration()) {
            pos -= MAX_FORWARD_SEEK_ADJUST_SEC;
        }

        videoView.seekTo(pos);

    }

    protected void seekBy(int msec) {
        if (videoView == null) {
            return;
        }

        // Adds the offset to the current position, so a negative offset rewinds. seekTo then
        // applies the end-of-video adjustment.
        int pos = videoView.getCurrentPosition();
        seekTo(pos + msec);
    }

    protected void postHide() {
        // Replacing any earlier callback means at most one hide is pending at a time.
        abortHide();

        hideRunnable = new Runnable() {
            @Override
            public void run() {
                if (!hideLock) {
                    hide();
                }
            }
        };

        handler.postDelayed(hideRunnable, INVISIBLE_DELAY);
    }

    protected void abortHide() {
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }
    }

    /**
     * 音量設定
     *
     * @param vol 0.0～1.0
     */
    protected void setVolume(float vol) {
        // Values outside 0.0 to 1.0 are ignored, and so is any call made while no video view is
        // attached.
        if (videoView == null || vol < 0.0 || vol > 1.0) {
            return;
        }

        Map<String, Object> props = new HashMap<String, Object>();
        props.put("volume", vol);
        // The level reaches the player as a setVolume event whose properties hold it under the key
        // volume.
        videoView.getEventEmitter().emit("setVolume", props);
    }

    protected void setViewShowing(View view, boolean showing) {
        // INVISIBLE keeps the view's layout space, unlike the GONE that hide uses for the
        // controller itself.
        view.setVisibility(showing ? VISIBLE : INVISIBLE);
    }

    private void notifyShownEvent(boolean showing) {
        BaseControllerListener listener = getControllerListener();
        // A subclass may return null, in which case no notification is sent.
        if (listener == null) {
            return;
        }

        if (showing) {
            listener.onShow(this);
        } else {
            listener.onHide(this);
        }
    }

    protected abstract BaseControllerListener getControllerListener();

    @Override
    public abstract void processEvent(Event event);

    /**
     * Called only after the video type, controller type or channel actually changes.
     */
    protected abstract void updateUiState();

    /**
     * Its callbacks do nothing by default. Override only the ones you need.
     */
    public static class BaseControllerListener {

        public void onShow(BaseVideoController controller) {
        }

        public void onHide(BaseVideoController controller) {
        }

    }

}
