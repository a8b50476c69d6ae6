/*
 * Moshi maps a sports description whose discipline object stays a nullable, untyped map keyed by
 * string.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkOlympicSportsDescription(
    @Json(name = "discipline") val discipline: Map<String, Any>?
)
