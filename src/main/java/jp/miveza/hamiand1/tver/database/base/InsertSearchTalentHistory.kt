/*
 * Records a talent search in history: DataRepository.deleteOldHistoryIfNeeded runs first, then a
 * SearchTalentHistory stamped with System.currentTimeMillis() is inserted, then onInserted is
 * called.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

suspend fun insertSearchTalentHistory(
    keyWord: String,
    talentId: String,
    version: Int,
    isShowThumbnail: Boolean,
    onInserted: () -> Unit
) {
    DataRepository.deleteOldHistoryIfNeeded()
    DataRepository.database.searchTalentHistoryDao()
        .insert(SearchHistory.SearchTalentHistory(
            keyWord = keyWord,
            talentId = talentId,
            version = version,
            isShowThumbnail = isShowThumbnail,
            System.currentTimeMillis(),
        ))
    // onInserted runs only after both suspend calls return; if either throws, it is skipped.
    onInserted.invoke()
}
