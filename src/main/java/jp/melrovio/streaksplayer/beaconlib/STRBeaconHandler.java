/*
 * Wraps a BeaconHandler and forwards playback calls to it: prepare, update, seek, program id and
 * clearing the offset flag. It also passes uuid changes reported by the BeaconManager on to a
 * BeaconListener on the main thread. Once destory clears the wrapped handler, prepare throws and
 * the other forwarding calls do nothing. The latest uuid is kept in a field, so a listener set
 * later still receives it.
 */
package jp.melrovio.streaksplayer.beaconlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconHandler;
import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconManagerListener;
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo;
import jp.melrovio.streaksplayer.player.STRPlayBackController;

public class STRBeaconHandler implements BeaconManagerListener {

    public static final String TAG = "STRBeaconHandler";

    private final STRBeaconConfig config;
    private BeaconHandler handler;
    private final Handler uiHandler;
    private BeaconListener listener;
    /**
     * Last uuid passed to onUuidChanged; it stays null until the first report, so a listener set
     * before then gets nothing on registration.
     */
    private String uuid = null;

    STRBeaconHandler(STRBeaconConfig config, BeaconHandler handler) {
        this.config = config;
        this.handler = handler;
        this.uiHandler = new Handler(Looper.getMainLooper());
    }

    public void prepare(BeaconVideo beaconVideo, STRPlayBackController streakPlayBack) {
        prepare(beaconVideo, streakPlayBack, false);
    }

    /**
     * The controller's rate is read once here and handed to the wrapped handler alongside the
     * controller itself.
     */
    public void prepare(BeaconVideo beaconVideo, STRPlayBackController streakPlayBack, Boolean adViewEnabled) {
        if (handler == null) {
            throw new IllegalStateException("STRBeaconHandler: Released");
        }
        handler.prepare(beaconVideo, streakPlayBack, streakPlayBack.getRate(), adViewEnabled);
    }

    public void release() {
        if (handler == null) {
            return;
        }
        handler.release();
    }

    /**
     * After this, prepare throws IllegalStateException; release alone keeps the wrapped handler,
     * so a later prepare still reaches it.
     */
    public void destory() {
        release();
        handler = null;
    }

    public void update() {
        if (handler == null) {
            return;
        }
        handler.update();
    }

    public void seekTo(long position) {
        if (handler == null) {
            return;
        }
        handler.seekTo(position);
    }

    public void updateProgramId(String programId) {
        if (handler == null) {
            return;
        }
        handler.updateProgramEventId(programId);
    }

    public void clearIsOffsetTime() {
        if (handler == null) {
            return;
        }
        handler.clearIsOffsetTime();
    }

    public void setBeaconListener(BeaconListener listener) {
        // a newly set listener immediately receives the already known uuid
        final boolean callImmediate = listener != null && this.listener != listener;
        this.listener = listener;
        if (callImmediate) {
            postUuidChanged();
        }
    }

    public interface BeaconListener {
        void onUuidChanged(String uuid);
    }

    /**
     * Reached through the BeaconManager once STRBeaconManager passes this wrapper to its
     * setListener.
     */
    @Override
    public void onUuidChanged(String uuid) {
        this.uuid = uuid;
        postUuidChanged();
    }

    /**
     * Null or empty uuids are never posted. The listener is read when the posted task runs on the
     * main looper, so one cleared in between receives nothing.
     */
    private void postUuidChanged() {
        if (uuid != null && !TextUtils.isEmpty(uuid)) {
            uiHandler.post(() -> {
                if (listener != null) {
                    listener.onUuidChanged(uuid);
                }
            });
        }
    }
}
