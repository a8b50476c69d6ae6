/*
 * Click handler for a recommended-for-you item that sends the GA item-click log and then a TVerLog
 * event for the screen.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class SettingRecommendedForYouItemClick(
    private val adapter: HomeAdapter,
    private val holder: HomeAdapter.HomeViewHolder
) : (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit {
    override fun invoke(componentPosition: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        // Position and component come from the holder at click time, so the log follows the row's
        // current place in the list.
        adapter.itemClickGALog(
            homeComponentposition = holder.position,
            homeComponent = adapter.apiHomeComponentEntityList[holder.position],
            componentPosition = componentPosition,
            content = content
        )
        TVerLog.sendEvent(false, false, adapter.screenName)
    }
}
