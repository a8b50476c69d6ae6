// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: an
// ad event the player reports.
package jp.melrovio.streaksplayer.model;

public class STRAd {
    public enum STRAdEventType {
        LOADED,
        CONTENT_PAUSE_REQUESTED,
        STARTED,
        IMPRESSION,
        AD_PROGRESS,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        PAUSED,
        RESUMED,
        CLICKED,
        COMPLETED,
        SKIPPED,
        CONTENT_RESUME_REQUESTED,
        ALL_ADS_COMPLETED
    }

    public enum STRAdRoll {
        PRE_ROLL,
        MID_ROLL,
        POST_ROLL
    }

    public static class AdPodInfo {
        private final int adPosition;
        private final int totalAds;
        private final double maxDuration;

        public AdPodInfo(int adPosition, int totalAds, double maxDuration) {
            this.adPosition = adPosition;
            this.totalAds = totalAds;
            this.maxDuration = maxDuration;
        }

        public int getAdPosition() {
            return adPosition;
        }

        public int getTotalAds() {
            return totalAds;
        }

        public double getMaxDuration() {
            return maxDuration;
        }
    }

    private final STRAdEventType eventType;
    private final STRAdRoll role;
    private final String adId;
    private final String creativeId;
    private final String creativeAdId;
    private final String title;
    private final double duration;
    private final AdPodInfo adPodInfo;
    private final boolean simidAd;

    public STRAd(STRAdEventType eventType, STRAdRoll role, String adId, String creativeId, String creativeAdId,
                 String title, double duration, AdPodInfo adPodInfo, boolean simidAd) {
        this.eventType = eventType;
        this.role = role;
        this.adId = adId;
        this.creativeId = creativeId;
        this.creativeAdId = creativeAdId;
        this.title = title;
        this.duration = duration;
        this.adPodInfo = adPodInfo;
        this.simidAd = simidAd;
    }

    public STRAdEventType getEventType() {
        return eventType;
    }

    public STRAdRoll getRole() {
        return role;
    }

    public String getAdId() {
        return adId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getCreativeAdId() {
        return creativeAdId;
    }

    public String getTitle() {
        return title;
    }

    public double getDuration() {
        return duration;
    }

    public AdPodInfo getAdPodInfo() {
        return adPodInfo;
    }

    public boolean isSIMIDAd() {
        return simidAd;
    }

    /** The ad described as one string, as the callers parse it. */
    public String getAdString() {
        return "[adId=" + adId + ", creativeId=" + creativeId + ", creativeAdId=" + creativeAdId
                + ", title=" + title + ", duration=" + duration + "]";
    }
}
