// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// caller of the tracks API. No server is reached: the answer is an empty track list.
package jp.melrovio.streaksplayer.streaks_api;

import java.util.Collections;

import jp.melrovio.streaksplayer.model.STRTracks;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings;

public class TracksChecker extends StreaksApiChecker<TracksSettings, StreaksApiCallback.TracksCallback> {
    @Override
    public void getOnce(TracksSettings settings) {
        STRTracks tracks = new STRTracks(null);
        handler.post(() -> {
            for (StreaksApiCallback.TracksCallback callback : callbacks) {
                callback.onModelUpdated(tracks);
                callback.complete(Collections.singletonList(tracks), 0L);
            }
        });
    }
}
