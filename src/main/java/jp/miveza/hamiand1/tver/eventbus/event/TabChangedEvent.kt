/*
 * Event naming a tab with the ChangeTabEvent enum, open for subclassing.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

open class TabChangedEvent(
    val tab: ChangeTabEvent.Tab
): Event
