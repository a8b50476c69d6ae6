/*
 * Click handler for items in one home row: logs each click with the row position and component
 * fixed at construction, then sends a TVerLog event.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class SettingViewHolderItemClick12(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val entity: ApiHomeComponentEntity
) : (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit {
    override fun invoke(componentPosition: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        adapter.itemClickGALog(
            homeComponentposition = position,
            homeComponent = entity,
            componentPosition = componentPosition,
            content = content
        )
        // Sent after the GA log, with both flags false and the adapter's screen name.
        TVerLog.sendEvent(false, false, adapter.screenName)
    }
}
