/*
 * Groups one game's dates, status, players, programs and an optional live detail into an immutable
 * value.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

data class OlympicGameSchedule(
    val startDate: String,
    val endDate: String,
    val status: OlympicLiveGameStatus,
    val game: OlympicLiveGame,
    val players: List<OlympicPlayer>,
    val programs: List<OlympicProgram>,
    val live: OlympicLiveDetail?
)
