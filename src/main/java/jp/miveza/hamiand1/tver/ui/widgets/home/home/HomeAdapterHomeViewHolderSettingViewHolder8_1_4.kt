/*
 * Failure handler that resets mLaterRegistering, refreshes the icon with isFavoriteList left as it
 * was, and passes the error on to showOnClickListener.apiLaterRegistrationError.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import androidx.appcompat.widget.AppCompatImageView
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

internal class HomeAdapterHomeViewHolderSettingViewHolder8_1_4(
    private val adapter: HomeAdapter,
    private val iconImage: AppCompatImageView
) : Function1<ApiServiceError, Unit> {
    override fun invoke(error: ApiServiceError) {
        this.adapter.mLaterRegistering = false
        this.adapter.updateFavoriteState(this.iconImage)
        this.adapter.showOnClickListener.apiLaterRegistrationError(error)
    }
}
