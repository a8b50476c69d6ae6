/*
 * Event naming a tab with the ReselectedTabEvent enum, open for subclassing.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

open class TabReselectedEvent(
    val tab: ReselectedTabEvent.Tab
): Event
