/*
 * Deletes one search history entry by checking its subtype and passing the entity to the DAO of
 * the matching table.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

/**
 * SearchHistory のインスタンスから対応した検索履歴を削除する
 */
suspend fun deleteSearchHistory(
    history: SearchHistory
) {
    // データ種別ごとに対応した DAO を呼び出し、対象レコードを削除する
    when (history) {
        is SearchHistory.SearchKeywordHistory -> {
            // The whole entity is passed here, whereas deleteOldHistoryIfNeeded deletes by
            // keyWord.
            DataRepository.database.searchKeywordHistoryDao().delete(history)
        }
        is SearchHistory.SearchSeriesHistory -> {
            DataRepository.database.searchSeriesHistoryDao().delete(history)
        }
        is SearchHistory.SearchTalentHistory -> {
            DataRepository.database.searchTalentHistoryDao().delete(history)
        }
        else -> {}
    }
}
