/*
 * Shows the thumb scrub frame or removes it from layout, if present.
 */
package jp.callevex.tverplayer.ui.player

import android.view.View

class ThumbScrubVisibilityUpdater(private val fragment: PlayerFragment) {
    suspend fun invoke(visible: Boolean) {
        fragment.thumbScrubFrame?.get()?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
