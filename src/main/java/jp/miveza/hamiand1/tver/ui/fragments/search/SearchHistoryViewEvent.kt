/*
 * Logs that the search history was shown to two analytics channels, using the entry count as the
 * label.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.database.entity.SearchHistory

/**
 * 検索履歴表示のログ送信
 */
internal fun sendHistoryViewEvent(
    items: List<SearchHistory>
) {
    TVerLog.sendEvent(
        true, false, "/search", TVerLog.GAType.EVENT, "app", "view",
        "/history/" + items.size
    )
    // This call passes the screen path "/search" itself.
    TVerLog.sendTVerTagEvent(
        "/search", "app", "view",
        "/history/" + items.size
    )
}
