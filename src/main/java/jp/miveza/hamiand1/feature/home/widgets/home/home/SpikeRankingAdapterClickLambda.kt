/*
 * Handles a click on a spike ranking item by logging it and asking the adapter to show it, both
 * inside V6HomeExclusive.normal().tap. Unlike the other click lambdas here, it takes contents
 * first and index second.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

/**
 * [V6HomeAdapter.HomeViewHolder]のsettingSpikeRankingで使うアイテムクリック時の処理
 * @param itemIndex item index
 */
private class SpikeRankingAdapterClickLambda(
    private val adapter: V6HomeAdapter,
    private val position: Int,
    private val apiHomeComponentEntity: HomeComponent,
) : Function2<HomeComponent.Contents, Int, Unit> {
    override fun invoke(contentsEntity: HomeComponent.Contents, itemIndex: Int) {
        V6HomeExclusive.normal().tap {
            // An item with no type or no content is skipped entirely, so it is neither logged nor
            // shown.
            val type = contentsEntity.type ?: return@tap
            val content = contentsEntity.content ?: return@tap
            adapter.itemClickGALog(position, apiHomeComponentEntity, itemIndex, contentsEntity)
            adapter.showOnItemClick(type.type, content)
        }
    }
}
