/*
 * Tags where an app entry came from, and turns a link's query string into a Payload that carries
 * that source's value string.
 */
package jp.miveza.hamiand1.tver.core.common.domain.notification.data

import android.net.Uri
import timber.log.Timber

enum class EntryPoint(val value: String) {

    PUSH("push"),
    APP_LINK("app_link"),
    ADJUST("adjust"),
    DEEPLINK("deeplink");

    @Suppress("unused")
    fun createPayload(
        link: String,
        referrer: String? = null,
        appPackage: String? = null
    ): Payload {

        val parameters = mutableMapOf<String, String>()
        // Any exception while parsing is logged, and the map stays empty or partly filled, so a
        // Payload is still returned.
        kotlin.runCatching {
            Uri.parse(link).let { uri ->
                uri.queryParameterNames.forEach {
                    // A name without a value maps to an empty string, and a repeated name keeps
                    // only the first value that getQueryParameter returns.
                    parameters[it] = uri.getQueryParameter(it).orEmpty()
                }
            }
        }.onFailure {
            Timber.e("Can not parse: $link. ${it.message}")
        }
        return Payload(
            sourceType = value,
            referrer = referrer,
            appPackage = appPackage,
            parameters = parameters
        )
    }
}
