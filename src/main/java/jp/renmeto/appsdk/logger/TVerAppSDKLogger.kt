package jp.renmeto.appsdk.logger

import android.util.Log

/**
 * Debug log of the SDK.
 */
object TVerAppSDKLogger {
    private const val TAG = "TVerAppSDK"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }
}
