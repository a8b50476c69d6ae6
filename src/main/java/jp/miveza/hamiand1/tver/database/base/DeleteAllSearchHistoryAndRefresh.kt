/*
 * Clears every keyword, series and talent search history in one pass. The current history is first
 * handed to beforeDelete through getAllHistory, then the three tables are emptied concurrently in
 * the receiver scope, and finally the history is reloaded.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 複数の検索履歴をまとめて削除して最新状態を反映させる
 */
suspend fun CoroutineScope.deleteAllSearchHistoryAndRefresh(
    beforeDelete: (suspend (histories: List<SearchHistory>) -> Unit)
) {
    // 先に履歴一覧を取得して破棄前のタイミングを作る
    DataRepository.getAllHistory(beforeDelete)
    // The reload runs only after all three deletions finish, so it never sees a partial wipe; if
    // one delete throws, awaitAll rethrows and the reload is skipped.
    awaitAll(
        async { DataRepository.database.searchKeywordHistoryDao().deleteAll() },
        async { DataRepository.database.searchSeriesHistoryDao().deleteAll() },
        async { DataRepository.database.searchTalentHistoryDao().deleteAll() }
    )
    // 最後に削除後の履歴を再取得する
    DataRepository.getAllSearchHistory()
}
