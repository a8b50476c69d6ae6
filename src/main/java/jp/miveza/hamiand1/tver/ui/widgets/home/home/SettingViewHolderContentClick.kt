/*
 * No-argument click handler for a single content item; it logs the click with the captured row,
 * component and content, then sends a TVerLog event.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class SettingViewHolderContentClick(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val component: ApiHomeComponentEntity,
    private val content: ApiHomeComponentEntity.ContentsEntity
) : () -> Unit {
    override fun invoke() {
        adapter.itemClickGALog(
            homeComponentposition = position,
            homeComponent = component,
            componentPosition = 0,
            content = content
        )
        TVerLog.sendEvent(false, false, adapter.screenName)
    }
}
