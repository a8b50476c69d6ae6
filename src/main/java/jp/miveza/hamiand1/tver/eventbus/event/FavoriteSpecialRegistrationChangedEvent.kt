/*
 * Event announcing that a special feature's favorite state changed, carrying its id and the new
 * registration flag.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * 特集のお気に入り状態が変更されたという通知
 *
 * @param specialMainID 特集ID
 * @param isFavorite お気に入り状態。trueの場合は登録、falseの場合は解除
 */
class FavoriteSpecialRegistrationChangedEvent(
    val specialMainID: String,
    val isFavorite: Boolean
) : Event {
    /**
     * Renders the class's simple name, specialMainID and isFavorite as space-separated key=value
     * pairs.
     */
    override fun toString(): String {
        return this.javaClass.simpleName + " specialMainID=" + specialMainID + " isFavorite=" + isFavorite
    }
}
