/*
 * Declares a mediator whose eventFlow carries SeriesEvent values. The two add methods take the
 * same parameters as the two Navigate events, and DELETED carries no data.
 */
package jp.miveza.hamiand1.tver.core.common.ui.shared

import kotlinx.coroutines.flow.Flow

interface SeriesEventMediator {
    fun addSeriesFragment(seriesId : String, version : Int)
    fun addSpecialDetailFragment(specialMainId: String, id: String?)
    val eventFlow: Flow<SeriesEvent>

    sealed class SeriesEvent {
        data class NavigateSeriesFragment(val seriesId: String, val version: Int) : SeriesEvent()
        // id is nullable, as addSpecialDetailFragment takes it.
        data class NavigateSpecialDetailFragment(val specialMainId: String, val id: String?) : SeriesEvent()
        data object DELETED : SeriesEvent()
    }
}
