/*
 * Sends a close-click event through the view model's player proxy when invoked, and does nothing
 * if the proxy is null.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.CoroutineScope

class CloseClickEventSender(private val fragment: PlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playerViewModel.playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnClickClose)
    }
}
