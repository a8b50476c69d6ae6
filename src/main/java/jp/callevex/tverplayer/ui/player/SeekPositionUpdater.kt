/*
 * Sets the seek bar's position; nothing happens if it is absent.
 */
package jp.callevex.tverplayer.ui.player

class SeekPositionUpdater(private val fragment: PlayerFragment) {
    suspend fun invoke(position: Long) {
        fragment.seekBar?.get()?.setPosition(position)
    }
}
