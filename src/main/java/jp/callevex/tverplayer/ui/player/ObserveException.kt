/*
 * Sends each non-null exception from the view model to the player proxy as an OnError event; null
 * values and a missing proxy send nothing.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.flow.collectLatest

/**
 * Observe Exception
 */
internal suspend fun PlayerFragment.observeException() {
    playerViewModel.exception.collectLatest { exception ->
        exception?.also {
            playerViewModel.playerProxy?.callBackPlayerEvent(
                PlayerProxy.PlayerEvent.OnError(it)
            )
        }
    }
}
