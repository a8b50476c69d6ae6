/*
 * Moshi reads the top-level JSON here, pairing the response object with the contents object.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkOlympicResponseWrapper(
    @Json(name = "response") val response: NetworkOlympicResponse,
    @Json(name = "contents") val contents: NetworkOlympicContent
)
