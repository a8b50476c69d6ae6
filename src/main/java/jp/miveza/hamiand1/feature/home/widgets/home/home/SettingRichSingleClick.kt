/*
 * Despite the class name, this callback runs no click logic; it receives six views and asks the
 * view holder to bind the rich single component into them. The entity and position are fixed when
 * the callback is created.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.widget.ImageView
import android.widget.TextView
import jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

internal class SettingRichSingleClick(
    private val holder: V6HomeAdapter.HomeViewHolder,
    private val entity: HomeComponent,
    private val position: Int
) : (
        FitUpperRightImageView,
        ImageView,
        TextView,
        TextView,
        ImageView,
        TextView
) -> Unit {
    /**
     * The parameters include two ImageViews and three TextViews, so swapping any of them would
     * still compile. Their order must match the order bindRichComponentSingle expects after entity
     * and position.
     */
    override fun invoke(
        backGroundImage: FitUpperRightImageView,
        titleImage: ImageView,
        description: TextView,
        description2: TextView,
        contentsImage: ImageView,
        title: TextView
    ) {
        holder.bindRichComponentSingle(
            entity,
            position,
            backGroundImage,
            titleImage,
            description,
            description2,
            contentsImage,
            title
        )
    }
}
