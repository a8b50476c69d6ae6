package jp.callevex.tverplayer.ui.player

class EnabledSeekObserver(private val fragment: PlayerFragment) {
    // Collecting a state flow never completes normally.
    suspend fun observe() {
        // Each emission rereads the fragment's binding, so recreated views get later values.
        fragment.playerViewModel.enabledSeekButton.collect(EnabledSeekFlowCollector(fragment))
    }
}
