/*
 * Turns a click on a special contents item, given as item index and contents, into a call to the
 * adapter's itemClickGALog.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

/**
 * [V6HomeAdapter.HomeViewHolder]のsettingSpecialContentsViewで使うアイテムクリック時の処理
 * @param itemIndex item index
 */
private class SpecialContentsItemClickLambda(
    private val adapter: V6HomeAdapter,
    private val position: Int,
    private val apiHomeComponentEntity: HomeComponent,
) : Function2<Int, HomeComponent.Contents, Unit> {
    override fun invoke(itemIndex: Int, content: HomeComponent.Contents) {
        // Position and component are fixed when the object is built, so one instance serves every
        // item in one row.
        adapter.itemClickGALog(position, apiHomeComponentEntity, itemIndex, content)
    }
}
