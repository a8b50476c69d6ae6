/*
 * Holds the current tab as a StateFlow, which always has a value, and one-off UI requests as a
 * SharedFlow whose only request type is InitTabs.
 */
package jp.miveza.hamiand1.tver.core.common.ui.shared

import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface TabContainerRepository {
    fun getCurrentTab(): StateFlow<ChangeTabEvent.Tab>
    fun setCurrentTab(tab: ChangeTabEvent.Tab)

    fun getTabContainerRequest(): SharedFlow<UiRequest>

    fun initTabs()

    sealed class UiRequest {
        data object InitTabs : UiRequest()
    }

}
