/*
 * Passes each emitted screen mode to the player fragment, which applies it through updateScreen.
 */
package jp.callevex.tverplayer.ui.player

@Suppress("GrazieInspection")
internal class ScreenModeCollector(
    private val playerFragment: PlayerFragment,
) {
    suspend fun invoke(it: PlayerProxy.ScreenMode) {
        playerFragment.updateScreen(it)
    }
}
