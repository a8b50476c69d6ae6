/*
 * Item click handler that logs the clicked index and content against the row position and
 * component captured when it was built.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class SettingViewHolderItemClick14(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val component: ApiHomeComponentEntity
) : (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit {
    override fun invoke(componentPosition: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        adapter.itemClickGALog(
            homeComponentposition = position,
            homeComponent = component,
            componentPosition = componentPosition,
            content = content
        )
        // Follows every logged click with a TVerLog event for the adapter's screen, both flags
        // false.
        TVerLog.sendEvent(false, false, adapter.screenName)
    }
}
