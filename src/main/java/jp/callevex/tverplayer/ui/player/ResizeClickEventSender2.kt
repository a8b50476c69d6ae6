/*
 * Suspend function object that forwards a resize click to the player proxy held by the view model;
 * a null proxy drops it.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.CoroutineScope

class ResizeClickEventSender2(private val fragment: PlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.playerViewModel.playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnClickResize)
    }
}
