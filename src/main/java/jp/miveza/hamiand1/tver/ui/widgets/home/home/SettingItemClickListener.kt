/*
 * Handles a click on an item in a settings row. It logs the click with the row position, the row
 * entity and the item index. It then sends an event with the adapter's screen name.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.ContentsEntity

internal class SettingItemClickListener(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val entity: ApiHomeComponentEntity
) : (Int, ContentsEntity) -> Unit {
    override fun invoke(index: Int, content: ContentsEntity) {
        adapter.itemClickGALog(position, entity, index, content)
        // Both flags are false, and the event is tagged with the adapter's screen name.
        TVerLog.sendEvent(false, false, adapter.screenName)
    }
}
