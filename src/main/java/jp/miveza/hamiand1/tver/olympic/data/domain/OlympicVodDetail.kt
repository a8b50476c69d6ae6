/*
 * Holds one video's full record: the OlympicVod fields plus short and long descriptions, but
 * without the current-video flag.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

/**
 * Every property is val, so changing any value means making a new instance, for example with
 * copy().
 */
data class OlympicVodDetail(
    val videoId: String,
    val title: String,
    val subTitle: String,
    val descriptionS: String,
    val descriptionL: String,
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
