/*
 * Sends an SDK error to the New Relic video agent as a single custom event that combines the
 * error's code, message and any HTTP request and response details with the device's current down
 * and up network speeds.
 */
package jp.miveza.hamiand1.tver.core.common.extension

import android.content.Context
import com.newrelic.videoagent.core.tracker.NRTracker
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.common.utils.getNetworkSpeed

fun TVerSDKError.sendNRErrorAnalysis(context: Context?) {
    // Without a context no speed can be measured, so nothing is sent at all.
    context ?: return

    // Used as a pair: first is read as the download speed and second as the upload speed.
    val networkSpeed = getNetworkSpeed(context)

    // Inside apply, this is the tracker, so the error's own fields need the labelled receiver;
    // when httpError is null every HTTP entry is sent with a null value.
    NRTracker().apply {
        sendEvent(
            "TVerAppNetworkErrorAnalysis",
            "TVerAppNetworkErrorAnalysis",
            mapOf(
                "code" to this@sendNRErrorAnalysis.code,
                "message" to this@sendNRErrorAnalysis.error,
                "url" to this@sendNRErrorAnalysis.httpError?.url,
                "requestParameter" to this@sendNRErrorAnalysis.httpError?.requestParameter,
                "requestHeader" to this@sendNRErrorAnalysis.httpError?.requestHeader,
                "calledMethod" to this@sendNRErrorAnalysis.httpError?.calledMethod,
                "responseStatusCode" to this@sendNRErrorAnalysis.httpError?.responseStatusCode,
                "responseHeader" to this@sendNRErrorAnalysis.httpError?.responseHeader,
                "responseBody" to this@sendNRErrorAnalysis.httpError?.responseBody,
                "networkDownSpeed" to networkSpeed.first,
                "networkUpSpeed" to networkSpeed.second
            ),
        )
    }
}
