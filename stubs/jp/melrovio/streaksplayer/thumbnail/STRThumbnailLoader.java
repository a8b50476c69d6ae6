// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// loader of a thumbnail file. The file's format is the vendor's and isn't rebuilt here, so every
// load ends in the listeners' failure callbacks and the player shows no scrub thumbnails.
package jp.melrovio.streaksplayer.thumbnail;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class STRThumbnailLoader {
    private final CopyOnWriteArrayList<STRThumbnailListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addListener(STRThumbnailListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void execute(String url) {
        handler.post(() -> {
            Exception e = new UnsupportedOperationException("thumbnail files are not read by this player");
            for (STRThumbnailListener listener : listeners) {
                listener.onParseFailed(e, url);
                listener.onFail(e.getMessage());
            }
        });
    }

    public interface STRThumbnailListener {
        default void onSuccess(STRThumbnail thumbnail) {}

        default void onSuccess(STRThumbnail[] thumbnails) {}

        default void onFail(String message) {}

        default void onParseFinished(STRThumbnail thumbnail) {}

        default void onParseFailed(Exception exception, String url) {}
    }
}
