/*
 * Passes the play/pause button and a boolean state to the fragment's convertStateToIcon; the
 * controller binding is fixed at construction.
 */
package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.vodplayer.mobile.databinding.LibViewVodVideoPlaybackControllerPortBinding

class PlayIconUpdater(
    private val fragment: PlayerFragment,
    private val videoController: LibViewVodVideoPlaybackControllerPortBinding,
) {
    suspend fun invoke(state: Boolean) {
        fragment.convertStateToIcon(videoController.playPause, state)
    }
}
