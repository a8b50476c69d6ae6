/*
 * Passes null to onConfigureChange instead of a config category; the call is skipped when
 * configListener is null.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

/** LivePlaybackControllerView$releasePlayerAndShowMessage$1$1: notifies config listener. */
private class ReleasePlayerConfigLambda(private val view: LivePlaybackControllerView) {
    suspend fun run() {
        view.configListener?.onConfigureChange(null)
    }
}
