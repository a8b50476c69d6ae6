/*
 * Turns requests to open series and special detail screens into events on a shared flow that
 * collectors see read-only through eventFlow.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

import javax.inject.Inject

import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SeriesEventMediatorImpl @Inject constructor() : SeriesEventMediator {
    /**
     * No replay and one extra buffer slot: tryEmit succeeds while a slot is free, and events
     * emitted with no active collector are lost.
     */
    private val _eventFlow = MutableSharedFlow<SeriesEventMediator.SeriesEvent>(
        extraBufferCapacity = 1
    )

    override val eventFlow: Flow<SeriesEventMediator.SeriesEvent> = _eventFlow.asSharedFlow()

    override fun addSeriesFragment(seriesId: String, version: Int) {
        // The result of tryEmit is not checked, so an event that cannot be buffered is dropped
        // silently.
        _eventFlow.tryEmit(SeriesEventMediator.SeriesEvent.NavigateSeriesFragment(seriesId, version))
    }

    override fun addSpecialDetailFragment(specialMainId: String, id: String?) {
        _eventFlow.tryEmit(SeriesEventMediator.SeriesEvent.NavigateSpecialDetailFragment(specialMainId, id))
    }
}
