/*
 * Handles a click on a recommend component item: logs it like other home items, sends a TVerLog
 * event, then sends a recommend/response tag event carrying the row's transaction id.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class SettingRecommendComponentItemClick(
    private val adapter: HomeAdapter,
    private val holder: HomeAdapter.HomeViewHolder,
    private val component: ApiHomeComponentEntity
) : (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit {
    override fun invoke(componentPosition: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        // Read by the holder's current position; an index outside transactionIdList throws before
        // anything is logged.
        val transactionId = adapter.transactionIdList[holder.position]
        adapter.itemClickGALog(
            homeComponentposition = holder.position,
            homeComponent = adapter.apiHomeComponentEntityList[holder.position],
            componentPosition = componentPosition,
            content = content
        )
        TVerLog.sendEvent(false, false, adapter.screenName)
        // A null type, content id or test id is written into the JSON as the text null.
        val body = """{"type":"${content.type}","id":"${content.content?.id}","recommend_test_id":"${component.optional?.recommendTestID}"}"""
        TVerLog.sendTVerTagEvent(
            adapter.screenName,
            "app",
            "recommend/response",
            "/$componentPosition/${component.type}/${component.componentID}/$transactionId",
            body
        )
    }
}
