/*
 * Success callback for adding an item that logs a later/add event, clears mLaterRegistering, sets
 * the id to true in isFavoriteList and refreshes the icon.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import androidx.appcompat.widget.AppCompatImageView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class HomeAdapterHomeViewHolderSettingViewHolder8_1_3(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val contentsEntity: ApiHomeComponentEntity.ContentsEntity,
    private val id: String,
    private val iconImage: AppCompatImageView
) : Function0<Unit> {
    override fun invoke() {
        TVerLog.sendEvent(
            true,
            false,
            this.adapter.screenName,
            TVerLog.GAType.EVENT,
            "app",
            "later/add",
            "/${this.position}/card/0/${this.contentsEntity.type}/${this.contentsEntity.content?.id}"
        )
        // The flag and the map entry are both updated before updateFavoriteState, so the refresh
        // is called only after the new state is stored.
        this.adapter.mLaterRegistering = false
        this.adapter.isFavoriteList[this.id] = true
        this.adapter.updateFavoriteState(this.iconImage)
    }
}
