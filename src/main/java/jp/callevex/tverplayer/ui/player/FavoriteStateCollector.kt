/*
 * Forwards each emitted favorite state to the player fragment, which redraws its favorite view
 * from it.
 */
package jp.callevex.tverplayer.ui.player

@Suppress("GrazieInspection")
internal class FavoriteStateCollector(
    private val playerFragment: PlayerFragment,
) {
    suspend fun invoke(favoriteState: PlayerProxy.FavoriteState) {
        playerFragment.updateFavoriteView(favoriteState)
    }
}
