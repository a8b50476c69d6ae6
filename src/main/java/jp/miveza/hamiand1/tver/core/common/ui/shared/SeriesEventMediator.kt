package jp.miveza.hamiand1.tver.core.common.ui.shared

import kotlinx.coroutines.flow.Flow

interface SeriesEventMediator {
    fun addSeriesFragment(seriesId : String, version : Int)
    fun addSpecialDetailFragment(specialMainId: String, id: String)
    val eventFlow: Flow<SeriesEvent>

    sealed class SeriesEvent {
        data class NavigateSeriesFragment(val seriesId: String, val version: Int) : SeriesEvent()
        // id is nullable here even though addSpecialDetailFragment takes a non-null id.
        data class NavigateSpecialDetailFragment(val specialMainId: String, val id: String?) : SeriesEvent()
    }
}
