/*
 * Sends a resize-click event through the view model's player proxy when invoked, and does nothing
 * if the proxy is null.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.CoroutineScope

class ResizeClickEventSender(private val fragment: PlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.playerViewModel.playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnClickResize)
    }
}
