// Stand-in for legacy Google Analytics' Tracker (com.google.android.gms:play-services-analytics),
// which the registry doesn't serve in full. Hits are dropped.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setSessionTimeout(long sessionTimeout) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
