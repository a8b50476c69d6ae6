/*
 * When invoked, calls view.updateVideoProgress() directly and does nothing else.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

/** LivePlaybackControllerView$mVideoProgressUpdateTask$1. */
internal class VideoProgressUpdateAction(private val view: LivePlaybackControllerView) : () -> Unit {
    override fun invoke() = view.updateVideoProgress()
}
