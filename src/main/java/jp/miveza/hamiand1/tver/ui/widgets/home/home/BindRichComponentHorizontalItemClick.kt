/*
 * Handles a click on an item of a horizontal rich home component, combining the row position and
 * component fixed at construction with the clicked index and content.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.HomeRichComponent

internal class BindRichComponentHorizontalItemClick(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val entity: ApiHomeComponentEntity
) : (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit {
    override fun invoke(componentPosition: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        // Logged as a rich item with A/B testing off, so the NotTesting pattern is passed and
        // enabledAbTesting is false.
        adapter.itemClickGALogForRichComponent(
            homeComponentposition = position,
            homeComponent = entity,
            componentPosition = componentPosition,
            content = content,
            isRich = true,
            patternPattern = HomeRichComponent.RichComponentABTestingPattern.NotTesting,
            enabledAbTesting = false
        )
        TVerLog.sendEvent(false, false, adapter.screenName)
    }
}
