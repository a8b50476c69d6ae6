// Stand-in for the Brightcove IMA plugin (com.brightcove.ima), which no registry serves: it
// joins IMA to the video view. No ad is requested: the ad requests stay empty.
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BrightcoveVideoView;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.util.ArrayList;
import java.util.List;

public class GoogleIMAComponent {
    private final GoogleIMAVideoAdPlayer videoAdPlayer = new GoogleIMAVideoAdPlayer();
    private final List<AdsRequest> currentAdsRequests = new ArrayList<>();

    public GoogleIMAComponent(BrightcoveVideoView videoView, EventEmitter eventEmitter, boolean useAdRules,
                              ImaSdkSettings imaSdkSettings, AdsRenderingSettings adsRenderingSettings) {
    }

    public GoogleIMAVideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
    }

    public List<AdsRequest> getCurrentAdsRequests() {
        return currentAdsRequests;
    }

    public int getCurrentAdIndex() {
        return -1;
    }

    public void skipCurrentAds() {
    }
}
