/*
 * Wraps an optional SDK error so it can be printed and, through a deprecated path, sent to a
 * tracker as one event holding the error's code and message, its HTTP request and response
 * details, and the device's current down and up network speeds.
 */
package jp.miveza.hamiand1.tver.domainModel

import android.content.Context

import com.newrelic.videoagent.core.tracker.NRTracker

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.util.getNetworkSpeed

class LoginServiceError(
    val err: TVerSDKError? = null
) {
    override fun toString(): String {
        // With no wrapped error this returns the text "null" instead of throwing, because Kotlin
        // defines toString on a null receiver.
        return err.toString()
    }

    @Deprecated("TVerSDKErrorの拡張関数を直接ご利用ください")
    fun sendNRErrorAnalysis(context: Context?) {
        // Network speed is read from the context, so a null context sends nothing, as does a null
        // error.
        if (context == null) {
            return
        }
        err?.let { err ->
            val (downSpeed, upSpeed) = getNetworkSpeed(context)
            val tracker = NRTracker()

            // Each HTTP field uses a safe call, so an error without HTTP details still sends the
            // event with those entries null.
            val httpError = err.httpError
            tracker.sendEvent(
                "TVerAppNetworkErrorAnalysis",
                "TVerAppNetworkErrorAnalysis",
                mapOf(
                    "code" to err.code,
                    "message" to err.error,
                    "url" to httpError?.url,
                    "requestParameter" to httpError?.requestParameter,
                    "requestHeader" to httpError?.requestHeader,
                    "calledMethod" to httpError?.calledMethod,
                    "responseStatusCode" to httpError?.responseStatusCode,
                    "responseHeader" to httpError?.responseHeader,
                    "responseBody" to httpError?.responseBody,
                    "networkDownSpeed" to downSpeed,
                    "networkUpSpeed" to upSpeed
                )
            )
        }
    }
}
