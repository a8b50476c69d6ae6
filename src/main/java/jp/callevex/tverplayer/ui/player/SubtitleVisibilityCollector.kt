/*
 * Forwards each Boolean to the player fragment, which updates its subtitle view from it.
 */
package jp.callevex.tverplayer.ui.player

@Suppress("GrazieInspection")
internal class SubtitleVisibilityCollector(
    private val playerFragment: PlayerFragment,
) {
    suspend fun invoke(newValue: Boolean) {
        playerFragment.updateSubtitleView(newValue)
    }
}
