/*
 * Passes each playback position from the view model to handleCurrentPositionMs; collectLatest
 * cancels an unfinished handler when a newer position arrives.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.flow.collectLatest

/**
 * Observe playback position.
 */
internal suspend fun PlayerFragment.observeCurrentPositionMs() {
    playerViewModel.currentPositionMs.collectLatest { currentPositionMs ->
        handleCurrentPositionMs(currentPositionMs)
    }
}
