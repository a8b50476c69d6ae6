/*
 * Extension helpers that flatten an OkHttp URL's query parameters and its headers into maps for
 * event attributes.
 */
@file:JvmName("ApiServiceErrorKt")

package jp.miveza.hamiand1.tver.domainModel.apis

import java.util.Locale
import okhttp3.Headers
import okhttp3.HttpUrl

private fun HttpUrl.toURLStringWithPath(): String {
    val path = this.pathSegments.joinToString("/")
    return "${this.scheme}://${this.host}/$path"
}

fun HttpUrl.toQueryMap(): Map<String, String?> {
    val map = mutableMapOf<String, String?>()
    for (i in 0 until this.querySize) {
        map[this.queryParameterName(i)] = this.queryParameterValue(i)
    }
    return map
}

/**
 * Names are lowercased with Locale.US, so repeated headers such as two Set-Cookie lines keep only
 * the last value.
 */
fun Headers.toMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    for (i in 0 until this.size) {
        map[this.name(i).lowercase(Locale.US)] = this.value(i)
    }
    return map
}
