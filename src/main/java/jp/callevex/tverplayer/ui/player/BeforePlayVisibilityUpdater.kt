/*
 * Toggles the before-play panel by the flag, while the seek bar is hidden and disabled on every
 * call.
 */
package jp.callevex.tverplayer.ui.player

import android.view.View

class BeforePlayVisibilityUpdater(private val fragment: PlayerFragment) {
    suspend fun invoke(value: Boolean) {
        fragment.binding?.beforePlayParent?.visibility = if (value) View.VISIBLE else View.GONE
        fragment.seekBar?.get()?.apply {
            visibility = View.INVISIBLE
            isEnabled = false
        }
    }
}
