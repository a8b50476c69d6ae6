/*
 * Reloads the background art each time the horizontal list snaps onto an item. The snapped item's
 * inner content goes to a loader that draws into two stacked image views, using the item view's
 * context and a false flag.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.widget.ImageView

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.ContentsEntity
import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.SpikeRankingBackgroundImageLoader

internal class BackgroundScrollListener(
    private val holder: HomeAdapter.HomeViewHolder,
    private val backgroundBackImage: ImageView,
    private val backgroundFrontImage: ImageView,
) : (ContentsEntity) -> Unit {
    override fun invoke(snappedContent: ContentsEntity) {
        // Snapping onto an entry with no inner content leaves the current background unchanged.
        snappedContent.content ?: return
        val imageLoader = SpikeRankingBackgroundImageLoader(
            holder.itemView.context,
            backgroundBackImage,
            backgroundFrontImage,
            false,
        )
        imageLoader.load(snappedContent.content)
    }
}
