package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * 後で見る状態が変更されたという通知
 *
 * @param episodeId エピソードID
 * @param isLater trueの場合は登録、falseの場合は解除
 */
class LaterRegistrationChangedEvent(val episodeId: String, val isLater: Boolean) : Event
