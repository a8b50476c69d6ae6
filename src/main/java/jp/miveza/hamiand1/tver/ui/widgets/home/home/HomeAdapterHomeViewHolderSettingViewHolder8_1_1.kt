/*
 * Success callback for removing an item that logs a later/remove event, clears the adapter's
 * mLaterRegistering flag, marks the id as false in isFavoriteList and refreshes the icon.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import androidx.appcompat.widget.AppCompatImageView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

internal class HomeAdapterHomeViewHolderSettingViewHolder8_1_1(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val contentsEntity: ApiHomeComponentEntity.ContentsEntity,
    private val id: String,
    private val iconImage: AppCompatImageView
) : Function0<Unit> {
    override fun invoke() {
        // For example, position 3, a type T and content id ab1 give the label /3/card/0/T/ab1, and
        // a null content prints null as the id.
        TVerLog.sendEvent(
            true,
            false,
            this.adapter.screenName,
            TVerLog.GAType.EVENT,
            "app",
            "later/remove",
            "/${this.position}/card/0/${this.contentsEntity.type}/${this.contentsEntity.content?.id}"
        )
        this.adapter.mLaterRegistering = false
        this.adapter.isFavoriteList[this.id] = false
        this.adapter.updateFavoriteState(this.iconImage)
    }
}
