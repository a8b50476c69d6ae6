// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: a
// caller of its web API that answers registered callbacks.
package jp.melrovio.streaksplayer.streaks_api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;

public abstract class StreaksApiChecker<S, C extends StreaksApiCallback> {
    protected final CopyOnWriteArrayList<C> callbacks = new CopyOnWriteArrayList<>();
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public void addCallback(C callback) {
        if (callback != null) callbacks.addIfAbsent(callback);
    }

    public void removeCallback(C callback) {
        callbacks.remove(callback);
    }

    /** Asks once with [settings]; the answer reaches the callbacks on the main thread. */
    public abstract void getOnce(S settings);

    public void destroy() {
        callbacks.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
