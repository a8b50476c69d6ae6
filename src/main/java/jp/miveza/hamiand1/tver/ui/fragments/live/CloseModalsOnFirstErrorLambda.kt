package jp.miveza.hamiand1.tver.ui.fragments.live

import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent

/** Closes all modals when LiveDetailFragment handles its first error response. */
private object CloseModalsOnFirstErrorLambda : () -> Unit {
    override fun invoke() {
        // A new event instance is published on each call; nothing is remembered between calls.
        EventBus.publish(CloseAllModalEvent())
    }
}
