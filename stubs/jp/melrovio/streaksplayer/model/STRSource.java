// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: one
// playable source of a media.
package jp.melrovio.streaksplayer.model;

import java.util.ArrayList;
import java.util.List;

public class STRSource {
    private final String videoUrl;
    private final List<Object> csaiAds = new ArrayList<>();
    private final boolean ssaiTrackingEnabled;

    public STRSource(String videoUrl, boolean ssaiTrackingEnabled) {
        this.videoUrl = videoUrl;
        this.ssaiTrackingEnabled = ssaiTrackingEnabled;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** Client-side ads of the source; the stand-in's sources carry none. */
    public List<Object> getCsaiAds() {
        return csaiAds;
    }

    public boolean isSsaiTrackingEnabled() {
        return ssaiTrackingEnabled;
    }
}
