/*
 * Forwards each Boolean to the player fragment as the subtitle button's visibility.
 */
package jp.callevex.tverplayer.ui.player

@Suppress("GrazieInspection")
internal class SubtitleButtonCollector(
    private val playerFragment: PlayerFragment,
) {
    suspend fun invoke(newValue: Boolean) {
        playerFragment.updateSubtitleButtonVisibility(newValue)
    }
}
