/*
 * Event announcing that a talent was added to or removed from favorites, with its id and state.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * タレントのお気に入り状態が変更されたという通知
 *
 * @param talentId タレントID
 * @param isFavorite お気に入り状態。trueの場合は登録、falseの場合は解除
 */
class FavoriteTalentRegistrationChangedEvent(val talentId: String, val isFavorite: Boolean) : Event {
    /**
     * Produces e.g. "FavoriteTalentRegistrationChangedEvent talentId=t1 isFavorite=false".
     */
    override fun toString(): String {
        return this.javaClass.simpleName + " talentId=" + talentId + " isFavorite=" + isFavorite
    }
}
