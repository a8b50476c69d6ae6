package jp.miveza.hamiand1.tver.ui.widgets.player

/** LivePlaybackControllerView$launchIoCoroutine$1: runs the given suspend callback. */
private class LaunchIoCoroutineLambda(private val callback: suspend () -> Unit) {
    /**
     * Suspends for as long as the callback does, and any exception it throws reaches the caller.
     */
    suspend fun run() = callback()
}
