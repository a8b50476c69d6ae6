/*
 * Collects the view model's current media type for as long as the calling coroutine stays active.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CurrentMediaTypeCollector(private val fragment: PlayerFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a LatestMediaTypeAction that is still running when a newer media
        // type arrives.
        fragment.playerViewModel.currentMediaType.collectLatest(LatestMediaTypeAction(fragment))
    }
}
