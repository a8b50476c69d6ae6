/*
 * One broadcast program as decoded by Moshi from the API's snake_case JSON keys.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a JSON null in any field decodes without failing, and callers
 * must check each value before use.
 */
data class NetworkOlympicProgram(
    @Json(name = "contents_id") val contentsId: Int?,
    @Json(name = "channel_id") val channelId: String?,
    @Json(name = "channel_name") val channelName: String?,
    @Json(name = "broadcast_type") val broadcastType: String?,
    @Json(name = "start_date") val startDate: String?,
    @Json(name = "end_date") val endDate: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "title_s") val titleS: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "status") val status: Int?
)
