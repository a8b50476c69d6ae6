/*
 * Wraps the JSON deeplink array as a list of Deeplink entries for Moshi.
 */
package jp.miveza.hamiand1.tver.webcontents

import com.squareup.moshi.Json

data class WebContentsDeeplinkConfig(
    @Json(name = "deeplink") val deeplink: List<Deeplink>
)
