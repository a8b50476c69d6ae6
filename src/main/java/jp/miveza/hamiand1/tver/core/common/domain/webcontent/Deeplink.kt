/*
 * Moshi model for one deeplink entry; @Json maps JSON keys ending in "URL" to Url properties.
 */
package jp.miveza.hamiand1.tver.core.common.domain.webcontent

import com.squareup.moshi.Json

data class Deeplink(
    @Json(name = "dynamicLinkURL")
    val dynamicLinkUrl: String,
    @Json(name = "deeplinkURL")
    val deeplinkUrl: String,
    @Json(name = "webContentsURL")
    val webContentsUrl: String
)
