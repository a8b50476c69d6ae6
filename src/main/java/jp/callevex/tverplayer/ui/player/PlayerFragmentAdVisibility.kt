/*
 * Logs the flag, then shows or hides the ad controller root; GONE removes it from the layout
 * entirely.
 */
package jp.callevex.tverplayer.ui.player

import android.view.View
import timber.log.Timber

/**
 * 広告再生中のコントローラ独自UI部分の表示・非表示
 * @param visibility true: 表示 false: 非表示
 */
internal fun PlayerFragment.updateAdPartsVisibility(visibility: Boolean) {
  Timber.d("adPartsVisibility:$visibility")
  binding?.playbackController?.adController?.root?.visibility = if (visibility) View.VISIBLE else View.GONE
}
