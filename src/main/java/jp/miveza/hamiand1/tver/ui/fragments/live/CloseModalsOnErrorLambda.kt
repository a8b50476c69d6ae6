package jp.miveza.hamiand1.tver.ui.fragments.live

import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent

/** Closes all modals when LiveDetailFragment shows a playback controller error. */
private object CloseModalsOnErrorLambda : () -> Unit {
    override fun invoke() {
        // Publishes the same event as CloseModalsOnFirstErrorLambda, with a new instance per call.
        EventBus.publish(CloseAllModalEvent())
    }
}
