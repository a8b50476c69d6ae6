/*
 * Logs clearing the whole search history to two analytics channels, using the number of cleared
 * entries as the label.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.database.entity.SearchHistory

/**
 * 履歴全削除のログ送信
 */
internal fun sendHistoryClearAllEvent(
    fragment: SearchFragment,
    items: List<SearchHistory>
) {
    // Three items give the label "/history/3", and an empty list gives "/history/0".
    TVerLog.sendEvent(
        true, false, "/search", TVerLog.GAType.EVENT, "app",
        "history/clear/all", "/history/" + items.size
    )
    fragment.sendTVerTagEvent(
        "app", "history/clear/all",
        "/history/" + items.size
    )
}
