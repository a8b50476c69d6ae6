/*
 * Wraps an optional TVerAppError as an exception and can report it to New Relic as a network error
 * event. sendNRErrorAnalysis builds the event from the wrapped error's HTTP request and response,
 * the current network speed and the caller's class name, using the query and header map helpers.
 */
package jp.miveza.hamiand1.tver.domainModel.apis

import android.content.Context
import com.newrelic.videoagent.core.tracker.NRTracker
import jp.miveza.hamiand1.tver.util.getNetworkSpeed
import jp.renmeto.appsdk.data.TVerAppError

class ApiServiceError(val err: TVerAppError? = null) : Exception() {
    companion object {
        const val ERROR_CODE_UNDER_MAINTENANCE = 70201
        const val ERROR_CODE_REQUIRED_APPLICATION_VERSION_UP = 70101
        const val ERROR_CODE_INVALID_SESSION = 10001
        const val ERROR_CODE_NOT_EXIST_USER = 10111
    }

    /**
     * Delegates to the wrapped error, so with no error this returns the text "null".
     */
    override fun toString(): String {
        return err.toString()
    }

    //#region NewRelicイベントを送信
    /**
     * NewRelicにエラー情報をイベントとして送信
     *
     * @param context Context
     * @param className String?
     */
    fun sendNRErrorAnalysis(context: Context?, className: String? = null) {
        // Nothing is sent without a context or without a wrapped error; both cases return
        // silently.
        if(context == null) {
            return
        }
        err ?: return

        val speedPair = getNetworkSpeed(context)
        val networkDownSpeed = speedPair.first
        val networkUpSpeed = speedPair.second

        val nrTracker = NRTracker()
        // Header names are lowercased by Headers.toMap, and missing request or response parts
        // leave their entries null.
        val attributes = mapOf(
            "code" to err.code,
            "message" to err.message,
            "url" to err.httpError?.request?.url,
            "requestParameter" to err.httpError?.request?.url?.toQueryMap(),
            "requestHeader" to err.httpError?.request?.headers?.toMap(),
            "calledMethod" to err.httpError?.calledMethod,
            "responseStatusCode" to err.httpError?.response?.code,
            "responseHeader" to err.httpError?.response?.headers?.toMap(),
            "responseBody" to null,
            "networkDownSpeed" to networkDownSpeed,
            "networkUpSpeed" to networkUpSpeed,
            "className" to className
        )
        nrTracker.sendEvent("TVerAppNetworkErrorAnalysis", "TVerAppNetworkErrorAnalysis", attributes)
    }
}
//#endregion NewRelicイベントを送信
