/*
 * Event carrying a flag for whether the home main visual view is visible.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

class HomeMainVisualViewVisibilityEvent(
    val isVisible: Boolean
) : Event {
    /**
     * Produces e.g. "HomeMainVisualViewVisibilityEvent isVisible=true".
     */
    override fun toString(): String {
        return this.javaClass.simpleName + " isVisible=" + isVisible
    }
}
