/*
 * Handles a click on an item of a horizontal rich component shown with rich display off, logging
 * it through the same rich-component call and then sending a TVerLog event.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.HomeRichComponent

internal class BindRichComponentHorizontalRichOffItemClick(
    private val adapter: HomeAdapter,
    private val holder: HomeAdapter.HomeViewHolder,
    private val entity: ApiHomeComponentEntity
) : (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit {
    override fun invoke(componentPosition: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        // Row position is read from the holder at click time; isRich is false and the trailing
        // unnamed false fills enabledAbTesting.
        adapter.itemClickGALogForRichComponent(
            homeComponentposition = holder.position,
            homeComponent = entity,
            componentPosition = componentPosition,
            content = content,
            isRich = false,
            patternPattern = HomeRichComponent.RichComponentABTestingPattern.NotTesting, false
        )
        TVerLog.sendEvent(false, false, adapter.screenName)
    }
}
