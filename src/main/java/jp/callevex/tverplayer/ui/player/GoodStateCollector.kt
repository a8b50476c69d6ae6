/*
 * Hands each emitted good state to the player fragment to update its good view.
 */
package jp.callevex.tverplayer.ui.player

@Suppress("GrazieInspection")
internal class GoodStateCollector(
    private val playerFragment: PlayerFragment,
) {
    suspend fun invoke(goodState: PlayerProxy.GoodState) {
        playerFragment.updateGoodView(goodState)
    }
}
