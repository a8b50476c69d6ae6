// Stand-in for the Repro SDK's SearchProperties (io.repro:repro-android-sdk), which the registry doesn't
// serve: it holds what the app sets; nothing is sent.
package io.repro.android.tracking;

import java.util.Map;

public class SearchProperties {
    private String searchString;
    private Map<String, Object> extras;

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
