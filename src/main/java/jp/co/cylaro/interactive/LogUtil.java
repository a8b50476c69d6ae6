package jp.co.cylaro.interactive;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log. A message reaches logcat only while
 * VrInteractiveTracking.isDebuggable is true; otherwise each call does nothing.
 */
class LogUtil {

    /**
     * Debug Log
     *
     * @param TAG class name for log
     * @param MSG message for log
     */
    final static public void d(String TAG, String MSG) {

        // The flag is read on every call, so changing it affects the next message at once.
        if (VrInteractiveTracking.isDebuggable) {
            Log.d(TAG, MSG);
        }
    }

    /**
     * Error Debug Log
     *
     * @param TAG class name for log
     * @param MSG message for log
     */
    final static public void e(String TAG, String MSG) {

        if (VrInteractiveTracking.isDebuggable) {
            Log.e(TAG, MSG);
        }
    }

    /**
     * Warning Debug Log
     *
     * @param TAG class name for log
     * @param MSG message for log
     */
    final static public void w(String TAG, String MSG) {

        if (VrInteractiveTracking.isDebuggable) {
            Log.w(TAG, MSG);
        }
    }

    /**
     * Information Debug Log
     *
     * @param TAG class name for log
     * @param MSG message for log
     */
    final static public void i(String TAG, String MSG) {

        if (VrInteractiveTracking.isDebuggable) {
            Log.i(TAG, MSG);
        }
    }

    /**
     * Assert Debug Log
     *
     * @param TAG class name for log
     * @param MSG message for log
     */
    final static public void wtf(String TAG, String MSG) {

        if (VrInteractiveTracking.isDebuggable) {
            Log.wtf(TAG, MSG);
        }
    }

    /**
     * V Debug Log
     *
     * @param TAG class name for log
     * @param MSG message for log
     */
    final static public void v(String TAG, String MSG) {

        if (VrInteractiveTracking.isDebuggable) {
            Log.v(TAG, MSG);
        }
    }
}
