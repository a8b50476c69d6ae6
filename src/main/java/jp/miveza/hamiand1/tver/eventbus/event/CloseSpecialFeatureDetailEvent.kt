package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * 特集の詳細を閉じるためのイベント
 */
class CloseSpecialFeatureDetailEvent : Event
