/*
 * Reports a play click to the player proxy as OnClickPlay, if a proxy exists.
 */
package jp.callevex.tverplayer.ui.player

internal suspend fun PlayerViewModel.handlePlay() {
    playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnClickPlay)
}
