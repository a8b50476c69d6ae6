/*
 * Invoked as a suspend lambda, it reports a close click to the player proxy held by the view
 * model, if one exists.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.CoroutineScope

class CloseClickEventSender3(private val fragment: PlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.playerViewModel.playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnClickClose)
    }
}
