/*
 * Does the same as GetMediaConfigLambda: sends getConfigCategory() to configListener, and skips
 * the call when configListener is null.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

/** LivePlaybackControllerView$playbackApiCallback$1$onGetModelFailed$1: notifies config listener. */
internal class GetModelFailedConfigLambda(private val view: LivePlaybackControllerView) {
    suspend fun run() {
        view.configListener?.onConfigureChange(view.getConfigCategory())
    }
}
