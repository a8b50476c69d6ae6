// Stand-in for the Repro SDK's AddToWishlistProperties (io.repro:repro-android-sdk), which the registry doesn't
// serve: it holds what the app sets; nothing is sent.
package io.repro.android.tracking;

import java.util.Map;

public class AddToWishlistProperties {
    private Map<String, Object> extras;

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
