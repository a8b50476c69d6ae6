// Stand-in for the Repro SDK (io.repro:repro-android-sdk), which the registry doesn't serve. It
// sends nothing: events and profiles are dropped; it only remembers which push messages the app
// marked as received, so a message isn't shown twice.
package io.repro.android;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.repro.android.tracking.AddToWishlistProperties;
import io.repro.android.tracking.SearchProperties;
import io.repro.android.tracking.ViewContentProperties;

public final class Repro {
    private static final Set<Map<String, String>> receivedPushes = new HashSet<>();

    private Repro() {
    }

    public static void setUserID(String userId) {
    }

    public static void setStringUserProfile(String key, String value) {
    }

    public static void setIntUserProfile(String key, int value) {
    }

    public static void track(String eventName) {
    }

    public static void track(String eventName, Map<String, Object> properties) {
    }

    public static void trackAddToWishlist(AddToWishlistProperties properties) {
    }

    public static void trackSearch(SearchProperties properties) {
    }

    public static void trackViewContent(String contentId, ViewContentProperties properties) {
    }

    public static void enablePushNotification() {
    }

    public static void optIn(boolean endUserOptedIn) {
    }

    public static void setPushRegistrationID(String registrationId) {
    }

    /** There is no SDK to show a message, so the app always handles it. */
    public static boolean applicationShouldHandlePushNotification(Context context, Map<String, String> data) {
        return true;
    }

    public static synchronized boolean isAlreadyReceivedPushNotification(Context context, Map<String, String> data) {
        return receivedPushes.contains(data);
    }

    public static synchronized void markPushNotificationReceived(Context context, Map<String, String> data) {
        receivedPushes.add(data);
    }
}
