/*
 * Records a series search in history: DataRepository.deleteOldHistoryIfNeeded runs first, then a
 * SearchSeriesHistory stamped with System.currentTimeMillis() is inserted, then onInserted is
 * called.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

suspend fun insertSearchSeriesHistory(
    keyWord: String,
    seriesId: String,
    version: Int,
    isShowThumbnail: Boolean,
    onInserted: () -> Unit
) {
    DataRepository.deleteOldHistoryIfNeeded()
    DataRepository.database.searchSeriesHistoryDao()
        .insert(SearchHistory.SearchSeriesHistory(
            keyWord = keyWord,
            seriesId = seriesId,
            version = version,
            isShowThumbnail = isShowThumbnail,
            System.currentTimeMillis(),
        ))
    // onInserted runs only after both suspend calls return; if either throws, it is skipped.
    onInserted.invoke()
}
