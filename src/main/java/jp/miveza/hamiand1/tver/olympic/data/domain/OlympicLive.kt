package jp.miveza.hamiand1.tver.olympic.data.domain

/**
 * Scheduled, on-air and DVR windows are separate date strings, none parsed here.
 */
data class OlympicLive(
    val liveId: String,
    val title: String,
    val startDate: String,
    val endDate: String,
    val onAirStartDate: String,
    val onAirEndDate: String,
    val dvrStartDate: String,
    val dvrEndDate: String,
    val pictureLUrl: String,
    val pictureMUrl: String,
    val pictureSUrl: String,
    val channel: String,
    val dvrType: OlympicDVRType,
    val sourceType: OlympicLiveSourceType,
    val game: OlympicLiveGame,
    val players: List<OlympicPlayer>
)
