/*
 * Reports the cast session stop to the player proxy, if any, then calls startVideo.
 */
package jp.callevex.tverplayer.ui.player

suspend fun PlayerFragment.stopCastAndRestartVideo() {
    val proxy = playerViewModel.playerProxy
    proxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnStopCastSession)
    startVideo(false, false)
}
