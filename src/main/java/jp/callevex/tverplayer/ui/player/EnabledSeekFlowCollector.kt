/*
 * Collects a boolean flow and applies each value to the rewind and forward buttons and their
 * repeatable twins at once.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.flow.FlowCollector

class EnabledSeekFlowCollector(
    private val playerFragment: PlayerFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Skipped when the binding is null.
        playerFragment.binding?.playbackController?.run {
            videoController.rewind.isEnabled = value
            videoController.forward.isEnabled = value
            rewindRepeatable.isEnabled = value
            forwardRepeatable.isEnabled = value
        }
    }
}
