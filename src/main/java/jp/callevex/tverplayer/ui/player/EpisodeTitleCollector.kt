/*
 * Writes each emitted episode title string straight into the portrait playback controller's
 * episode title view, replacing the text it showed before.
 */
package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.vodplayer.mobile.databinding.LibViewVodVideoPlaybackControllerPortBinding

@Suppress("GrazieInspection")
internal class EpisodeTitleCollector(
    private val videoController: LibViewVodVideoPlaybackControllerPortBinding,
) {
    suspend fun invoke(el: String) {
        videoController.episodeTitle.text = el
    }
}
