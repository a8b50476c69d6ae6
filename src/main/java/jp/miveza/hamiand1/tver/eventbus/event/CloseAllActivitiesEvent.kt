package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * 全てのアクティビティを閉じるイベント。
 */
class CloseAllActivitiesEvent : Event
