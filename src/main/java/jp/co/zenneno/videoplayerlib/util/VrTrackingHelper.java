/*
 * Wraps one process-wide tracker from the interactive tracking library. initVrTracking creates it
 * once, and both sendBeacon forms fill numbered option slots from two parallel inputs before
 * sending a beacon. Each call reports the library's success or failure through
 * OnCompletionListener, and sending before initialization throws
 * VrTrackingNotInitializedException. The tracker is stored as soon as the library returns it, so a
 * send can start before the creation callback has reported success.
 */
package jp.co.zenneno.videoplayerlib.util;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import jp.co.cylaro.interactive.VrInteractiveData;
import jp.co.cylaro.interactive.VrInteractiveTracking;

public class VrTrackingHelper {
    /**
     * Null until initVrTracking obtains a tracker; once set, it is never replaced or cleared by
     * this class.
     */
    private static VrInteractiveTracking vrInteractiveTracking;
    public static final String EVENT_NAME_CREATE_INSTANCE = "startup";
    public static final String EVENT_NAME_PLAYING_MOVIE = "movie";
    public static final String EVENT_NAME_SEND_MONITOR_ID = "Link_panel";

    public static class VrTrackingNotInitializedException extends Exception {
    }

    /**
     * Synchronized so that concurrent first calls create only one tracker. A later call returns at
     * once and does not invoke its listener. The account id is URL-encoded before use; if encoding
     * fails, the tracker stays null and the listener is not called.
     */
    public static synchronized void initVrTracking(final Activity activity, String accountId, final OnCompletionListener listener) {
        if (vrInteractiveTracking != null) {
            return;
        }
        VrInteractiveData.getInstance();
        try {
            String encodedAccountId = URLEncoder.encode(accountId, "UTF-8");
            vrInteractiveTracking = VrInteractiveData.getTracker(activity, encodedAccountId, EVENT_NAME_CREATE_INSTANCE, "", new VrInteractiveTracking.OnConstructorListener() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onResult(true);
                    }
                }

                @Override
                public void onFailured() {
                    if (listener != null) {
                        listener.onResult(false);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each position i, slot i + 1 gets the arr2 value, unless that value is null or empty and
     * arr1 has a non-empty value there, in which case the arr1 value is used. Example: arr1 {"a",
     * ""} and arr2 {"", "b"} set slot 1 to a and slot 2 to b. Positions beyond 8 all write to slot
     * 18, one after another.
     */
    public static void sendBeacon(String category, String event_name, String msg,
                                  String[] arr1, String[] arr2,
                                  final OnCompletionListener listener) throws VrTrackingNotInitializedException {
        if (vrInteractiveTracking == null) {
            throw new VrTrackingNotInitializedException();
        } else {
            int maxCount = Math.max(arr1.length, arr2.length);
            for (int i = 0; i < maxCount; i++) {
                String str1 = (i < arr1.length) ? arr1[i] : null;
                String str2 = (i < arr2.length) ? arr2[i] : null;
                boolean isStr1Empty = (((str1 == null) || str1.isEmpty()));
                boolean isStr2Empty = (((str2 == null) || str2.isEmpty()));
                // A slot is skipped only when the chosen value is null, so an empty arr2 entry
                // paired with an empty or missing arr1 entry still writes an empty string.
                String str = (isStr1Empty || !isStr2Empty) ? str2 : str1;
                if (str != null) {
                    int num = i + 1;
                    if (num <= VrOptType.VR_OPT_TYPE8.getValue()) {
                        vrInteractiveTracking.setVrOptValue(num, str);
                    } else {
                        vrInteractiveTracking.setVrOptValue(VrOptType.VR_OPT_TYPE18.getValue(), str);
                    }
                }
            }
            // An empty or null message selects the library's overload without a message argument.
            // Both paths report through the same listener, which may be null.
            if (Util.isEmpty(msg)) {
                vrInteractiveTracking.sendBeacon(category, event_name, new VrInteractiveTracking.OnSendBeaconListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onResult(true);
                        }
                    }

                    @Override
                    public void onFailured() {
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }
                });
            } else {
                vrInteractiveTracking.sendBeacon(category, event_name, msg, new VrInteractiveTracking.OnSendBeaconListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onResult(true);
                        }
                    }

                    @Override
                    public void onFailured() {
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * The map is keyed by slot number, and slots are written as i + 1 with no cap at 8. Keys 1 to
     * the largest of the map size, the highest map key and the arr2 length are read.
     */
    public static void sendBeacon(String category, String event_name, String msg,
                                  Map<Integer, String> arr1, String[] arr2,
                                  final OnCompletionListener listener) throws VrTrackingNotInitializedException {
        if (vrInteractiveTracking == null) {
            throw new VrTrackingNotInitializedException();
        } else {

            // Loop bound example: a map {1: a, 12: b} with a three-element arr2 gives max(2, 3) =
            // 3, which the largest key raises to 12, so slots 1 to 12 are considered.
            int maxCount = Math.max(arr1.size(), arr2.length);
            for (Integer key : arr1.keySet()) {
                if (key != null && key > maxCount) {
                    maxCount = key;
                }
            }
            for (int i = 0; i < maxCount; i++) {

                // A key missing from the map counts as null, so the arr2 value at that position is
                // used as it is.
                String str1 = arr1.containsKey(i + 1) ? arr1.get(i + 1) : null;
                String str2 = (i < arr2.length) ? arr2[i] : null;
                boolean isStr1Empty = (((str1 == null) || str1.isEmpty()));
                boolean isStr2Empty = (((str2 == null) || str2.isEmpty()));
                String str = (isStr1Empty || !isStr2Empty) ? str2 : str1;
                if (str != null) {
                    vrInteractiveTracking.setVrOptValue(i + 1, str);
                }
            }

            // An empty or null message selects the overload without a message argument, as in the
            // array form.
            if (Util.isEmpty(msg)) {
                vrInteractiveTracking.sendBeacon(category, event_name, new VrInteractiveTracking.OnSendBeaconListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onResult(true);
                        }
                    }

                    @Override
                    public void onFailured() {
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }
                });
            } else {
                vrInteractiveTracking.sendBeacon(category, event_name, msg, new VrInteractiveTracking.OnSendBeaconListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onResult(true);
                        }
                    }

                    @Override
                    public void onFailured() {
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns null until initVrTracking has stored a tracker.
     */
    public static VrInteractiveTracking getVrInteractiveTracking() {
        return vrInteractiveTracking;
    }

    public interface OnCompletionListener {
        void onResult(boolean result);
    }

    /**
     * Slot numbers for option values. In the code shown, 8 is the last slot that the array form of
     * sendBeacon writes directly, and 18 receives every position past it.
     */
    public enum VrOptType {
        VR_OPT_TYPE1(1),
        VR_OPT_TYPE2(2),
        VR_OPT_TYPE3(3),
        VR_OPT_TYPE4(4),
        VR_OPT_TYPE5(5),
        VR_OPT_TYPE6(6),
        VR_OPT_TYPE7(7),
        VR_OPT_TYPE8(8),
        VR_OPT_TYPE16(16),
        VR_OPT_TYPE18(18),
        VR_OPT_TYPE21(21),
        VR_OPT_TYPE22(22),;

        private final int value;

        private VrOptType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
