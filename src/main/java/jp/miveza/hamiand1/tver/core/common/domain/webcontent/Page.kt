/*
 * Moshi model of a page entry, pairing a URL prefix with a space ID.
 */
package jp.miveza.hamiand1.tver.core.common.domain.webcontent

import com.squareup.moshi.Json

data class Page(
    @Json(name = "urlPrefix")
    val urlPrefix: String,
    @Json(name = "spaceID")
    val spaceID: String
)
