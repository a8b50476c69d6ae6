/*
 * Forwards each new playback rate to the player fragment so that its speed view reflects it.
 */
package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.modules.model.PlayerTypeDefs

@Suppress("GrazieInspection")
internal class SpeedRateCollector(
    private val playerFragment: PlayerFragment,
) {
    suspend fun invoke(newValue: PlayerTypeDefs.TPPlaybackRate) {
        playerFragment.updateSpeedView(newValue)
    }
}
