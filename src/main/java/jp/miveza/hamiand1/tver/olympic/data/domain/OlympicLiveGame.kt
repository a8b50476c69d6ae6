/*
 * Holds one game's codes and display names for its item, game, gender, event, phase and unit, plus
 * its medal type as an enum.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

data class OlympicLiveGame (
    val gameItemCode: String,
    val gameItemName: String,
    val gameCode: String,
    val gameName: String,
    val genderCode: String,
    val genderName: String,
    val eventCode: String,
    val eventName: String,
    val gameUnitCode: String,
    val phaseCode: String,
    val phaseName: String,
    val unitCode: String,
    val unitName: String,
    val phaseUnitName: String,
    val medalType: OlympicLiveMedalType,
)
