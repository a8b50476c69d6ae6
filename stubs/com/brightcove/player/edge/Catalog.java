// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// video catalog. A lookup answers a video made from the id (its id or reference id and one HLS
// source naming account and video), which the stand-in view accepts; its duration comes from the
// playback API's video lookup (GET /playback/v1/accounts/{account}/videos/{id | ref:{reference id}},
// "duration" in milliseconds), asked of the server stand-in (the app.cdnEndpoint setting) in place of
// the API's host. A video the server doesn't know, or no server, has no duration.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.HttpRequestConfig;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;


public class Catalog {
    private final EventEmitter eventEmitter;
    private final String accountId;
    private final String policyKey;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Catalog(EventEmitter eventEmitter, String accountId, String policyKey) {
        this.eventEmitter = eventEmitter;
        this.accountId = accountId;
        this.policyKey = policyKey;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        answer(Video.Fields.ID, videoId, listener);
    }

    public void findVideoByID(String videoId, HttpRequestConfig config, VideoListener listener) {
        answer(Video.Fields.ID, videoId, listener);
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        answer(Video.Fields.REFERENCE_ID, referenceId, listener);
    }

    public void findVideoByReferenceID(String referenceId, HttpRequestConfig config, VideoListener listener) {
        answer(Video.Fields.REFERENCE_ID, referenceId, listener);
    }

    private void answer(String field, String id, VideoListener listener) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(field, id);
        properties.put(Video.Fields.NAME, "");
        List<Source> sources = new ArrayList<>();
        sources.add(new Source("stand-in://" + accountId + "/" + id, 0, null));
        Map<DeliveryType, SourceCollection> collections = new HashMap<>();
        collections.put(DeliveryType.HLS, new SourceCollection(DeliveryType.HLS, sources));
        new Thread(() -> {
            long duration = durationMs(Video.Fields.ID.equals(field) ? id : "ref:" + id);
            if (duration > 0) properties.put(Video.Fields.DURATION, (int) duration);
            Video video = new Video(properties, collections, Collections.emptyList());
            handler.post(() -> listener.onVideo(video));
        }).start();
    }

    /** The video's duration in milliseconds, 0 when it has none or nobody answers. */
    private long durationMs(String videoPath) {
        String server = System.getProperty("app.cdnEndpoint");
        if (server == null) return 0;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + "/playback/v1/accounts/" + accountId + "/videos/" + videoPath).openConnection();
            c.setRequestProperty("Accept", "application/json;pk=" + policyKey);
            if (c.getResponseCode() != 200) return 0;
            try (InputStream in = c.getInputStream()) {
                JSONObject video = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                return video.optLong("duration", 0);
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
