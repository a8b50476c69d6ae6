package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * 全てのモーダルを閉じるイベント.
 */
class CloseAllModalEvent : Event
