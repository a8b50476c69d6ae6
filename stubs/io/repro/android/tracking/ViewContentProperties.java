// Stand-in for the Repro SDK's ViewContentProperties (io.repro:repro-android-sdk), which the registry doesn't
// serve: it holds what the app sets; nothing is sent.
package io.repro.android.tracking;

import java.util.Map;

public class ViewContentProperties {
    private String contentCategory;
    private Map<String, Object> extras;

    public void setContentCategory(String contentCategory) {
        this.contentCategory = contentCategory;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
