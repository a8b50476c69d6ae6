package jp.callevex.tverplayer.ui.player

import android.view.View
import kotlinx.coroutines.flow.collectLatest

/**
 * Observe playing ad situation and hide controller parts.
 */
internal suspend fun PlayerFragment.observePlayingAd() {
    // Every emitted ad state is forwarded to the proxy, whether an ad starts or stops.
    playerViewModel.isPlayingAd.collectLatest { isPlayingAd ->
        tpPlayerProxy?.updatePlayingAd(isPlayingAd)
        seekBar?.get()?.run {
            visibility = View.INVISIBLE
            isEnabled = false
        }
        embedResizeFrame?.get()?.run {
            visibility = View.GONE
        }
    }
}
