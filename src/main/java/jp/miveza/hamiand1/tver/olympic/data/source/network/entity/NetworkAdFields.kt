/*
 * Moshi maps four JSON keys onto these nullable strings, and an absent or null key leaves its
 * field null.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkAdFields(
    @Json(name = "medal") val medal: String?,
    @Json(name = "athlete") val athlete: String?,
    @Json(name = "japanese") val japanese: String?,
    @Json(name = "competition") val competition: String?
)
