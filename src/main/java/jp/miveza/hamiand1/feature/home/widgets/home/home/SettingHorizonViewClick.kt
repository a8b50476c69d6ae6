/*
 * Forwards a click on an item in a horizontal row to the adapter's general click logger, together
 * with the bound position and entity.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

/**
 * Both values are fixed when the callback is created, so each click reports the row as it was
 * bound.
 */
internal class SettingHorizonViewClick(
    private val adapter: V6HomeAdapter,
    private val position: Int,
    private val apiHomeComponentEntity: HomeComponent
) : (Int, HomeComponent.Contents) -> Unit {
    override fun invoke(idx: Int, contents: HomeComponent.Contents) {
        adapter.itemClickGALog(
            position,
            apiHomeComponentEntity,
            idx,
            contents
        )
    }
}
