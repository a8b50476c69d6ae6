package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * タブを切り替える
 */
open class TabChangedEvent(val tab: ChangeTabEvent.Tab) : Event
