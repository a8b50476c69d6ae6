/*
 * Holds one video entry with its dates, playback time, game, three picture URLs, two game texts
 * and categories, all kept as given.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

/**
 * isCurrentVideo is the sole var, so changing it in place also changes this data class's equals
 * and hashCode.
 */
data class OlympicVod(
    var isCurrentVideo: Boolean,    // 再生中動画
    val videoId: String,
    val title: String,
    val subTitle: String,
    val startDate: String,
    val endDate: String,
    val playbackTime: String,
    val game: OlympicVodGame,
    val pictureLUrl: String,
    val pictureMUrl: String,
    val pictureSUrl: String,
    val gameTextL: String,
    val gameTextM: String,
    val categories: List<OlympicCategory>,
)
