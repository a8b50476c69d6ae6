// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// playback API caller. No Streaks server is reached: the media it answers is made from the
// settings (the media id as reference id, one source naming project and media), which the
// stand-in player accepts.
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;

public class PlaybackApiCaller extends StreaksApiChecker<PlaybackApiSettings, StreaksApiCallback.PlaybackApiCallback> {
    private boolean supportBackToLive;

    @Override
    public void getOnce(PlaybackApiSettings settings) {
        STRMedia media = new STRMedia.Builder()
                .refId(settings.getMediaId())
                .addSource(new STRSource("streaks://" + settings.getProjectId() + "/" + settings.getMediaId(), false))
                .build();
        handler.post(() -> {
            for (StreaksApiCallback.PlaybackApiCallback callback : callbacks) callback.onGetMedia(media);
        });
    }

    public boolean supportBackToLive() {
        return supportBackToLive;
    }

    /** The stand-in has no programme guide, so there is nothing to tell. */
    public void notifyEpgCallback() {
    }
}
