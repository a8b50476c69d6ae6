/*
 * Reports a TVerAppError to New Relic as one custom event, flattening its HTTP request and
 * response details and the measured network speeds into one attribute map; two private helpers
 * turn OkHttp query parameters and headers into plain maps for it.
 */
package jp.miveza.hamiand1.tver.core.common.extension

import android.content.Context
import com.newrelic.videoagent.core.tracker.NRTracker
import java.util.Locale
import jp.miveza.hamiand1.tver.core.common.utils.getNetworkSpeed
import jp.renmeto.appsdk.data.TVerAppError
import okhttp3.Headers
import okhttp3.HttpUrl

/**
 * TVerAppErrorをNRに送信する
 */
fun TVerAppError.sendNRErrorAnalysis(context: Context?, className: String? = null) {
  // A null context skips reporting entirely.
  context ?: return
  val networkSpeed = getNetworkSpeed(context)
  val nrTracker = NRTracker()
  nrTracker.sendEvent("TVerAppNetworkErrorAnalysis", "TVerAppNetworkErrorAnalysis", mapOf(
      "code" to this.code,
      "message" to this.message,
      "url" to httpError?.request?.url,
      "requestParameter" to httpError?.request?.url?.toQueryMap(),
      "requestHeader" to httpError?.request?.headers?.toMap(),
      "calledMethod" to httpError?.calledMethod,
      "responseStatusCode" to httpError?.response?.code,
      "responseHeader" to httpError?.response?.headers?.toMap(),
      "responseBody" to null,
      "networkDownSpeed" to networkSpeed.first,
      "networkUpSpeed" to networkSpeed.second,
      "className" to className
  ))
}

private fun HttpUrl.toURLStringWithPath(): String {
  val path = pathSegments.joinToString("/")
  return "$scheme://$host/$path"
}

/**
 * A repeated query name keeps only its last value; valueless parameters map to null.
 */
private fun HttpUrl.toQueryMap(): Map<String, String?> {
  val map = mutableMapOf<String, String?>()
  (0 until querySize).forEach {
    map[queryParameterName(it)] = queryParameterValue(it)
  }
  return map
}

private fun Headers.toMap(): Map<String, String> {
  val map = mutableMapOf<String, String>()
  (0 until size).forEach {
    // Names are lowercased with Locale.US, so Content-Type and content-type merge and the later
    // value wins.
    map[name(it).lowercase(Locale.US)] = value(it)
  }
  return map
}
