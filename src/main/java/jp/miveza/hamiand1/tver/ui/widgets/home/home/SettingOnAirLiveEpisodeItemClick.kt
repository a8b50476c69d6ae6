/*
 * Click handler for an on-air live episode item that logs the click and then sends a TVerLog event
 * for the screen.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class SettingOnAirLiveEpisodeItemClick(
    private val adapter: HomeAdapter,
    private val holder: HomeAdapter.HomeViewHolder
) : (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit {
    override fun invoke(componentPosition: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        adapter.itemClickGALog(
            homeComponentposition = holder.position,
            homeComponent = adapter.apiHomeComponentEntityList[holder.position],
            componentPosition = componentPosition,
            content = content
        )
        TVerLog.sendEvent(false, false, adapter.screenName)
    }
}
