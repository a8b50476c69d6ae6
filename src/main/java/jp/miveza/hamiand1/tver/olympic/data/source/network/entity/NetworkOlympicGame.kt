/*
 * Moshi reads one game entry's fifteen snake_case keys into nullable strings. A key that is absent
 * or null leaves its property null, and this class converts or checks no value.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

/**
 * Most codes pair with a display name: game item, game, gender, event, phase and unit.
 * gameUnitCode, phaseUnitName and medalType have no partner.
 */
data class NetworkOlympicGame(
    @Json(name = "game_item_code") val gameItemCode: String?,
    @Json(name = "game_item_name") val gameItemName: String?,
    @Json(name = "game_code") val gameCode: String?,
    @Json(name = "game_name") val gameName: String?,
    @Json(name = "gender_code") val genderCode: String?,
    @Json(name = "gender_name") val genderName: String?,
    @Json(name = "event_code") val eventCode: String?,
    @Json(name = "event_name") val eventName: String?,
    @Json(name = "game_unit_code") val gameUnitCode: String?,
    @Json(name = "phase_code") val phaseCode: String?,
    @Json(name = "phase_name") val phaseName: String?,
    @Json(name = "unit_code") val unitCode: String?,
    @Json(name = "unit_name") val unitName: String?,
    @Json(name = "phase_unit_name") val phaseUnitName: String?,
    @Json(name = "medal_type") val medalType: String?
)
