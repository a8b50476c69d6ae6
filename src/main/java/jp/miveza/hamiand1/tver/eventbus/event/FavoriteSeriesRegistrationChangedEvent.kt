/*
 * Event announcing that a series favorite was registered or removed, with the series id and the
 * new state.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * シリーズ番組のお気に入り状態が変更されたという通知
 *
 * @param seriesId シリーズID
 * @param isFavorite お気に入り状態。trueの場合は登録、falseの場合は解除
 */
class FavoriteSeriesRegistrationChangedEvent(
    val seriesId: String,
    val isFavorite: Boolean
) : Event {
    /**
     * Readable log form: the class's simple name followed by both fields.
     */
    override fun toString(): String {
        return this.javaClass.simpleName + " seriesId=" + seriesId + " isFavorite=" + isFavorite
    }
}
