// Stand-in for androidx ads-identifier's AdvertisingIdInfo (androidx.ads:ads-identifier), which the
// registry doesn't serve.
package androidx.ads.identifier;

public class AdvertisingIdInfo {
    private final String id;
    private final boolean limitAdTrackingEnabled;

    public AdvertisingIdInfo(String id, boolean limitAdTrackingEnabled) {
        this.id = id;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getId() {
        return id;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }
}
