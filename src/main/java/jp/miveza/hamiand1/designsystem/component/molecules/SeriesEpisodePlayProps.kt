/*
 * Bundles an episode's title, date, thumbnail, duration and play callback.
 */
package jp.miveza.hamiand1.designsystem.component.molecules

data class SeriesEpisodePlayProps(
    val episodeTitle: String,
    val episodeDate: String,
    val episodeThumbnail: Any,
    val episodeDuration: String,
    val episodePlay: () -> Unit,
)
