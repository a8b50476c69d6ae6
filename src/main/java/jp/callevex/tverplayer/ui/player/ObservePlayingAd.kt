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
        // Out of an ad, the parts show again as showControllers sets them: only while the
        // controllers show, and the embedded resize frame not in full screen.
        val shown = !isPlayingAd &&
            binding?.playbackController?.controllers?.visibility == View.VISIBLE
        seekBar?.get()?.run {
            visibility = if (shown) View.VISIBLE else View.INVISIBLE
            isEnabled = !isPlayingAd
        }
        embedResizeFrame?.get()?.run {
            visibility = if (shown && !isFullScreen) View.VISIBLE else View.GONE
        }
    }
}
