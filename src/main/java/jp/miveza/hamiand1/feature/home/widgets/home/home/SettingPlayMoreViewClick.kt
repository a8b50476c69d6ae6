/*
 * Forwards a click on a play-more item to the adapter's general click logger.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

internal class SettingPlayMoreViewClick(
        private val adapter: V6HomeAdapter,
        private val position: Int
) : (Int, HomeComponent.Contents) -> Unit {
    override fun invoke(
            idx: Int,
            contents: HomeComponent.Contents
    ) {
        // The entity is looked up in the adapter's list when the click happens. A later change to
        // that list therefore changes which entity gets reported.
        adapter.itemClickGALog(
                position,
                adapter.apiHomeComponentEntityList[position],
                idx,
                contents
        )
    }
}
