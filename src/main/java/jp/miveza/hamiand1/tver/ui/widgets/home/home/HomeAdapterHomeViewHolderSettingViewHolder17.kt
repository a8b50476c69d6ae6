/*
 * Handles one content click with no arguments, passing the captured position, component and
 * content, with the fixed index 1, to the adapter's itemClickGALog.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class HomeAdapterHomeViewHolderSettingViewHolder17(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val component: ApiHomeComponentEntity,
    private val content: ApiHomeComponentEntity.ContentsEntity
) : Function0<Unit> {
    override fun invoke() {
        this.adapter.itemClickGALog(this.position, component, 1, content)
        // Runs after itemClickGALog, with both flags false and the adapter's screenName read at
        // click time.
        TVerLog.sendEvent(false, false, this.adapter.screenName)
    }
}
