package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * Send this event to switch tab in main screen
 */
open class ChangeTabEvent(val tab: Tab): Event {
    /**
     * TabChangedEvent reuses these values, so changes here affect both events.
     */
    enum class Tab {
        HOME,
        LIVE,
        MY_PAGE,
        SEARCH
    }
}
