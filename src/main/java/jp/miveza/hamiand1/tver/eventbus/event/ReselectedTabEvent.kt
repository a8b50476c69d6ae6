package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * Send this event when a tab in main screen is reselected
 */
open class ReselectedTabEvent(val tab: Tab): Event {
    /**
     * Same names as ChangeTabEvent.Tab but a separate type; TabReselectedEvent uses this one.
     */
    enum class Tab {
        HOME,
        LIVE,
        MY_PAGE,
        SEARCH
    }
}
