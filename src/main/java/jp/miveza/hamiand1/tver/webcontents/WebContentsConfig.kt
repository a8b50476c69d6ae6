/*
 * Holds the value Moshi parses from the space_id JSON field.
 */
package jp.miveza.hamiand1.tver.webcontents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebContentsConfig(
    @Json(name = "space_id")
    val spaceID: String,
)
