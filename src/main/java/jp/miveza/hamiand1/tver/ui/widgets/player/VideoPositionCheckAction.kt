/*
 * When invoked, calls view.checkVideoPosition() directly and does nothing else.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

/** LivePlaybackControllerView$mVideoPositionCheckTask$1. */
internal class VideoPositionCheckAction(private val view: LivePlaybackControllerView) : () -> Unit {
    override fun invoke() = view.checkVideoPosition()
}
