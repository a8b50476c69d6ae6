package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * タブを再選択
 */
open class TabReselectedEvent(val tab: ReselectedTabEvent.Tab) : Event
