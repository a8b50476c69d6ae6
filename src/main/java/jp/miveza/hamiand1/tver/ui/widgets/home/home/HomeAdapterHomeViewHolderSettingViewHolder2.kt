/*
 * Two-argument click callback that logs whichever index and content the caller reports, then sends
 * a TVerLog event with the adapter's screenName.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class HomeAdapterHomeViewHolderSettingViewHolder2(
    private val adapter: HomeAdapter,
    private val position: Int
) : Function2<Int, ApiHomeComponentEntity.ContentsEntity, Unit> {
    override fun invoke(index: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        // The component is fetched from apiHomeComponentEntityList by position when the click
        // happens, not stored when the callback is built.
        this.adapter.itemClickGALog(this.position, this.adapter.apiHomeComponentEntityList[this.position], index, content)
        TVerLog.sendEvent(false, false, this.adapter.screenName)
    }
}
