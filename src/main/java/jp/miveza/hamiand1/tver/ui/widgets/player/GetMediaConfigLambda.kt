/*
 * A suspending step that passes the view's current config category to configListener; nothing
 * happens when configListener is null.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

/** LivePlaybackControllerView$playbackApiCallback$1$onGetMedia$1: notifies config listener. */
internal class GetMediaConfigLambda(private val view: LivePlaybackControllerView) {
    suspend fun run() {
        view.configListener?.onConfigureChange(view.getConfigCategory())
    }
}
