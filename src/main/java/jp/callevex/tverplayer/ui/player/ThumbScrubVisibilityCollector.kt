/*
 * Copies each visibility value collected from a flow into the view model's thumbnail scrub
 * visibility state, so the latest emission wins.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.flow.FlowCollector

private class ThumbScrubVisibilityCollector(
    private val model: PlayerViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model._thumbScrubVisibility.value = value
    }
}
