package jp.miveza.hamiand1.tver.olympic.data.domain

/**
 * オリンピックライブ詳細ドメインモデル
 */
data class OlympicLiveDetail(
    val liveId: String,
    val title: String,
    val description: String,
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
    val videoId: String,
    val videoType: OlympicLiveVideoType,
    val sourceType: OlympicLiveSourceType,
    val game: OlympicLiveGame,
    val games: List<OlympicLiveGame>,
    val players: List<OlympicPlayer>,
    val gameSchedules: List<OlympicGameSchedule>
)
