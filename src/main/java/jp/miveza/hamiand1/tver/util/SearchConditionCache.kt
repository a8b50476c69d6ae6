/*
 * Holds one process-wide search filter response and keeps each tag's isSelected flag in step with
 * the tag ids saved through DataRepository. readDataBase copies the saved ids onto the tags off
 * the main thread, and serializeSelectedTags writes the current selection back. Observers learn of
 * updates through the two Event LiveData streams.
 */
package jp.miveza.hamiand1.tver.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.miveza.hamiand1.tver.core.common.utils.Event
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterResponseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SearchConditionCache {

    /**
     * Must be set before readDataBase runs; while it is null, no tag is marked and getSelectedTags
     * returns an empty list.
     */
    var data: ApiSearchFilterResponseEntity? = null

    val downsideModel = ApiSearchFilterContent(
        "",
        "新着順",
        true,
        emptyList()
    )

    //条件抽出完了
    val dataUpdateFinish: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    private val dataChanged_ = MutableLiveData<Event<Unit>>()
    val dataChanged: LiveData<Event<Unit>> = dataChanged_

    // DBに保存された選択状態をタグへ反映する
    fun readDataBase() {
        // This runs on GlobalScope with the IO dispatcher, so it is not tied to any lifecycle, and
        // the events use postValue because they are sent from a background thread.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val dbSelected = DataRepository.getAllSearchFilterSynchronously()
                // Any tag whose id is not in the saved list is set to false, so selections held
                // only in memory are lost.
                data?.contents?.forEach {
                    it.tags.forEach{ item ->
                        item.isSelected = dbSelected.contains(item.id)
                    }
                }
                dataUpdateFinish.postValue(Event<Unit>(Unit))
                dataHasChanged()
            }
        }
    }

    fun getSelectedTags(): List<String> {
        val selected = arrayListOf<String>()
        // Ids come out in content order, then tag order.
        data?.contents?.forEach {
            val selectedTags = it.tags.filter { item -> item.isSelected }
            selectedTags.forEach { item ->
                selected.add(item.id)
            }
        }
        return selected
    }

    fun serializeSelectedTags() {
        DataRepository.deleteThenInsertSearchFilter(getSelectedTags())
    }

    /**
     * This can be called from any thread, because it uses postValue.
     */
    fun dataHasChanged() {
        dataChanged_.postValue(Event<Unit>(Unit))
    }
}
