/*
 * Event announcing that an episode's good mark was set or cleared, carrying the episode id and
 * flag.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * 「いいね」状態が変更されたという通知
 *
 * @param episodeId エピソードID
 * @param isGood trueの場合は登録、falseの場合は解除
 */
class GoodRegistrationChangedEvent(val episodeId: String, val isGood: Boolean) : Event {
    /**
     * The class's simple name plus episodeId and isGood, for logging.
     */
    override fun toString(): String {
        return this.javaClass.simpleName + " episodeId=" + episodeId + " isGood=" + isGood
    }
}
