/*
 * Keeps search history bounded by deleting at most one entry per call: the entry with the smallest
 * searchTime across all three history kinds.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

/**
 * 履歴が10件以上ある場合に最も古い SearchHistory を削除する
 */
suspend fun deleteOldHistoryIfNeeded(
    list: List<SearchHistory>
) {
    // A list of 10 loses one entry and leaves 9; a list of 15 still loses only one, and the list
    // itself is never modified.
    if (list.size >= 10) {
        // 検索時刻が最も小さいものを古い履歴として削除する
        val toDeleteData = list.minByOrNull { it.searchTime }
        // Rows are removed by keyWord rather than by entity, and the else branch deletes nothing.
        when (toDeleteData) {
            is SearchHistory.SearchKeywordHistory -> {
                DataRepository.database.searchKeywordHistoryDao().delete(toDeleteData.keyWord)
            }
            is SearchHistory.SearchSeriesHistory -> {
                DataRepository.database.searchSeriesHistoryDao().delete(toDeleteData.keyWord)
            }
            is SearchHistory.SearchTalentHistory -> {
                DataRepository.database.searchTalentHistoryDao().delete(toDeleteData.keyWord)
            }
            else -> {}
        }
    }
}
