/*
 * Holds the selected tab as a state flow that starts at HOME, and passes one-off tab container
 * requests through a buffered shared flow. setCurrentTab overwrites the state that getCurrentTab
 * collectors see. initTabs emits InitTabs on the injected scope, so callers never suspend.
 */
package jp.miveza.hamiand1.tver.ui.shared

import javax.inject.Inject

import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent.Tab
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository.UiRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TabContainerRepositoryImpl @Inject constructor(
    private val coroutineScope: CoroutineScope
) : TabContainerRepository {

    private val _currentTab = MutableStateFlow(Tab.HOME)
    override fun getCurrentTab(): StateFlow<Tab> =
        _currentTab

    override fun setCurrentTab(tab: Tab) {
        _currentTab.value = tab
    }

    /**
     * Up to 10 requests are buffered, so emit does not suspend while collectors are slow; with no
     * subscriber, an emitted request is dropped.
     */
    private val _tabContainerRequest = MutableSharedFlow<UiRequest>(extraBufferCapacity = 10)
    override fun getTabContainerRequest(): SharedFlow<UiRequest> =
        _tabContainerRequest

    override fun initTabs() {
        coroutineScope.launch {
            _tabContainerRequest.emit(UiRequest.InitTabs)
        }
    }
}
