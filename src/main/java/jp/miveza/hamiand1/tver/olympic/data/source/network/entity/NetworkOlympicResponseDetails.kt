/*
 * Moshi reads a response's error details into this class: a numeric code, a file and line, and two
 * text fields.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkOlympicResponseDetails(
    @Json(name = "code") val code: Int,
    @Json(name = "file") val file: String,
    @Json(name = "line") val line: Int,
    @Json(name = "except") val except: String,
    @Json(name = "throw") val `throw`: String
)
