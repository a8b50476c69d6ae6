/*
 * Logs a click on one item of a component fixed at construction, then sends a TVerLog event with
 * the adapter's screenName.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class HomeAdapterHomeViewHolderSettingViewHolder31(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val apiHomeComponentEntity: ApiHomeComponentEntity
) : Function2<Int, ApiHomeComponentEntity.ContentsEntity, Unit> {
    override fun invoke(index: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        // Uses the stored component rather than reading the adapter's list at click time.
        this.adapter.itemClickGALog(this.position, this.apiHomeComponentEntity, index, content)
        TVerLog.sendEvent(false, false, this.adapter.screenName)
    }
}
