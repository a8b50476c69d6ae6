/*
 * Keeps a row position and home component so that a special feature item click, given as index and
 * contents, can be passed to the adapter's itemClickGALog.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

private class SpecialFeatureItemClickLambda(
    private val adapter: V6HomeAdapter,
    private val position: Int,
    private val apiHomeComponent: HomeComponent,
) : Function2<Int, HomeComponent.Contents, Unit> {
    override fun invoke(itemIndex: Int, content: HomeComponent.Contents) {
        adapter.itemClickGALog(position, apiHomeComponent, itemIndex, content)
    }
}
