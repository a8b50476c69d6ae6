/*
 * Moshi maps a response result here: a message, optional error details and the information object.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkOlympicResponseResult(
    @Json(name = "message") val message: String,
    @Json(name = "details") val details: NetworkOlympicResponseDetails?,
    @Json(name = "information") val information: NetworkOlympicInformation
)
