// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// playback API caller. The media it answers is made from the settings (the media id as reference
// id, one source naming project and media), which the stand-in player accepts; its length comes
// from the playback API's media lookup (GET {baseUrl path}/projects/{project}/medias/{media},
// "duration" in seconds), asked of the server stand-in (the app.cdnEndpoint setting) in place of
// the API's host. A live, a media the server doesn't know, or no server, has no length.
package jp.melrovio.streaksplayer.streaks_api;

import android.net.Uri;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;

public class PlaybackApiCaller extends StreaksApiChecker<PlaybackApiSettings, StreaksApiCallback.PlaybackApiCallback> {
    private boolean supportBackToLive;

    @Override
    public void getOnce(PlaybackApiSettings settings) {
        new Thread(() -> {
            STRMedia media = new STRMedia.Builder()
                    .refId(settings.getMediaId())
                    .addSource(new STRSource("streaks://" + settings.getProjectId() + "/" + settings.getMediaId(), false))
                    .duration(durationMs(settings))
                    .build();
            handler.post(() -> {
                for (StreaksApiCallback.PlaybackApiCallback callback : callbacks) callback.onGetMedia(media);
            });
        }).start();
    }

    /** The media's length in milliseconds, 0 when it has none or nobody answers. */
    private static long durationMs(PlaybackApiSettings settings) {
        String server = System.getProperty("app.cdnEndpoint");
        if (server == null) return 0;
        try {
            String path = settings.getBaseUrl() == null ? "/v1" : Uri.parse(settings.getBaseUrl()).getPath();
            HttpURLConnection c = (HttpURLConnection) new URL(server + path + "/projects/" + settings.getProjectId()
                    + "/medias/" + settings.getMediaId()).openConnection();
            c.setRequestProperty("X-Streaks-Api-Key", String.valueOf(settings.getApiKey()));
            if (c.getResponseCode() != 200) return 0;
            try (InputStream in = c.getInputStream()) {
                JSONObject media = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                return media.isNull("duration") ? 0 : (long) (media.getDouble("duration") * 1000);
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean supportBackToLive() {
        return supportBackToLive;
    }

    /** The stand-in has no programme guide, so there is nothing to tell. */
    public void notifyEpgCallback() {
    }
}
