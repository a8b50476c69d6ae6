/*
 * Holds one JSON object read through Moshi, where each @Json name maps a key, such as
 * max_execution_time, onto a property.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkOlympicInformation(
    @Json(name = "max_execution_time")
    val maxExecutionTime: Int,
    @Json(name = "start")
    val start: String,
    @Json(name = "end")
    val end: String,
    @Json(name = "diff")
    val diff: String,
    @Json(name = "message")
    val message: String,
)
