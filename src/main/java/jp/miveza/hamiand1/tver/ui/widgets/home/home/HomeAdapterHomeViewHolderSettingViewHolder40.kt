/*
 * Binds a single rich component by passing the six views it receives, together with the entity and
 * position captured at construction, to the holder's bindRichComponentSingle.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.widget.ImageView
import android.widget.TextView
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView

internal class HomeAdapterHomeViewHolderSettingViewHolder40(
    private val holder: HomeAdapter.HomeViewHolder,
    private val entity: ApiHomeComponentEntity,
    private val position: Int
) : Function6<FitUpperRightImageView, ImageView, TextView, TextView, ImageView, TextView, Unit> {
    override fun invoke(
        backGroundImage: FitUpperRightImageView,
        titleImage: ImageView,
        description: TextView,
        description2: TextView,
        contentsImage: ImageView,
        title: TextView
    ) {
        // The views keep the order they were received in, so callers must supply backGroundImage,
        // titleImage, description, description2, contentsImage and title in that order.
        this.holder.bindRichComponentSingle(
            this.entity,
            this.position,
            backGroundImage,
            titleImage,
            description,
            description2,
            contentsImage,
            title
        )
    }
}
