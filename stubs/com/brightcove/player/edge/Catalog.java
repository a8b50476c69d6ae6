// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// video catalog. No Brightcove server is reached: a lookup answers a video made from the id
// (its id or reference id and one HLS source naming account and video), which the stand-in view
// accepts.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.HttpRequestConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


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
        Video video = new Video(properties, collections, Collections.emptyList());
        handler.post(() -> listener.onVideo(video));
    }
}
