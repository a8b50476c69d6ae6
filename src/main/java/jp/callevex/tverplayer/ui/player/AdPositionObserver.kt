/*
 * Copies each ad position the view model emits into the ad label, dropping values while the
 * binding is null.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.flow.collectLatest

class AdPositionObserver(private val fragment: PlayerFragment) {
    suspend fun observe() {
        fragment.playerViewModel.adPosition.collectLatest {
            fragment.binding?.playbackController?.adController?.position?.text = it
        }
    }
}
