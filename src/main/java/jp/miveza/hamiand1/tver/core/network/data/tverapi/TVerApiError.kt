/*
 * Private helpers that flatten an OkHttp URL into a path string or a query map, and headers into a
 * map.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi

import java.util.Locale

import okhttp3.Headers
import okhttp3.HttpUrl

private fun HttpUrl.toURLStringWithPath(): String {
    // Port, query and fragment are dropped.
    return "$scheme://$host/${pathSegments.joinToString("/")}"
}

private fun HttpUrl.toQueryMap(): Map<String, String?> {
    val result = mutableMapOf<String, String?>()
    for (i in 0 until querySize) {
        // Repeated names keep their last value, and names without a value map to null.
        result[queryParameterName(i)] = queryParameterValue(i)
    }
    return result
}

// Header names are lower-cased so lookups do not depend on their case.
private fun Headers.toMap(): Map<String, String> {
    val result = mutableMapOf<String, String>()
    for (i in 0 until size) {
        result[name(i).lowercase(Locale.US)] = value(i)
    }
    return result
}
