/*
 * Records a keyword search stamped with the current time, pruning old history first, then calls
 * onInserted.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun saveSearchKeywordHistory(
    keyWord: String,
    onInserted: () -> Unit = noOpAction
) {
    // Returns at once; the work runs in a fresh IO scope, so onInserted is called on an IO thread.
    CoroutineScope(Dispatchers.IO).launch {
        val modal = SearchHistory.SearchKeywordHistory(
            keyWord,
            System.currentTimeMillis()
        )

        DataRepository.deleteOldHistoryIfNeeded()
        DataRepository.database.searchKeywordHistoryDao().insert(modal)
        onInserted()
    }
}
