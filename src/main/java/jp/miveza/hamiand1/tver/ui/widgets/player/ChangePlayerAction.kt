/*
 * Runs view.changePlayer() and then view.setMedia(media), so the media given at construction is
 * set only after the player change has run.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.melrovio.streaksplayer.model.STRMedia

/** LivePlaybackControllerView$playbackApiCallback$1$onGetMedia$2. */
internal class ChangePlayerAction(
    private val view: LivePlaybackControllerView,
    private val media: STRMedia,
) : () -> Unit {
    override fun invoke() {
        view.changePlayer()
        view.setMedia(media)
    }
}
