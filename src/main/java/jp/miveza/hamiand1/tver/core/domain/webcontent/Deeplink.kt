/*
 * Moshi-mapped link entry holding three URLs, each read from an uppercase "URL" JSON key.
 */
package jp.miveza.hamiand1.tver.core.domain.webcontent

import com.squareup.moshi.Json

data class Deeplink(
    @Json(name = "dynamicLinkURL") val dynamicLinkUrl: String,
    @Json(name = "deeplinkURL") val deeplinkUrl: String,
    @Json(name = "webContentsURL") val webContentsUrl: String
)
