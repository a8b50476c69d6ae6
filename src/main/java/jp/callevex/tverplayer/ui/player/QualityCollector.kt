/*
 * Forwards each newly selected playback quality type to the player fragment, which refreshes its
 * quality view with it.
 */
package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.modules.model.PlayerTypeDefs

@Suppress("GrazieInspection")
internal class QualityCollector(
    private val playerFragment: PlayerFragment,
) {
    suspend fun invoke(newValue: PlayerTypeDefs.TPPlaybackQualityType) {
        playerFragment.updateQualityView(newValue)
    }
}
