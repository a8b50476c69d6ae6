/*
 * Runs with the item the spike ranking list snapped to and loads that item's content into the
 * row's back and front background images. It takes the context from the holder's item view.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.widget.ImageView
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingBackgroundImageLoader
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

/**
 * [V6HomeAdapter.HomeViewHolder]のsettingSpikeRankingで使うスクロール時の処理
 * @param snappedContent Snapされたコンテンツ
 */
private class SpikeRankingScrollListenerLambda(
    private val holder: V6HomeAdapter.HomeViewHolder,
    private val backgroundBackImage: ImageView,
    private val backgroundFrontImage: ImageView,
) : Function1<HomeComponent.Contents, Unit> {
    override fun invoke(snappedContent: HomeComponent.Contents) {
        // Contents with a null content are ignored, so the backgrounds keep their previous images.
        val content = snappedContent.content ?: return

        val context = holder.itemView.context
        // A new loader is built on every call, with false as its last argument, and load runs
        // once.
        V6HomeSpikeRankingBackgroundImageLoader(
            context,
            backgroundBackImage,
            backgroundFrontImage,
            false
        ).load(content)
    }
}
