/*
 * Click handler for a season episode item: it passes the fixed row position and component with the
 * clicked index and content to the adapter's GA log, then sends a TVerLog event for the screen.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class BindSeasonEpisodeItemClick(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val entity: ApiHomeComponentEntity
) : (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit {
    override fun invoke(componentPosition: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        adapter.itemClickGALog(position, entity, componentPosition, content)
        TVerLog.sendEvent(false, false, adapter.screenName)
    }
}
