/*
 * Triggers play through the view model using the fragment's player proxy, but only if that proxy
 * exists and the view model reports that it is ready.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.CoroutineScope

class PlayClickHandler(private val fragment: PlayerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.tpPlayerProxy?.run {
            if (fragment.playerViewModel.isReadyToPlay()) {
                fragment.playerViewModel.handlePlay(this)
            }
        }
    }
}
