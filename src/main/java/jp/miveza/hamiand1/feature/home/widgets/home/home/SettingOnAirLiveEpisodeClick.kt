/*
 * Forwards a click on a live on-air episode to the adapter's general click logger.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

internal class SettingOnAirLiveEpisodeClick(
        private val adapter: V6HomeAdapter,
        private val position: Int
) : (Int, HomeComponent.Contents) -> Unit {
    override fun invoke(
            idx: Int,
            contents: HomeComponent.Contents
    ) {
        // Unlike the callbacks that capture an entity, this one reads the entity from the
        // adapter's list at click time, so it reflects whatever now sits at that position.
        adapter.itemClickGALog(
                position,
                adapter.apiHomeComponentEntityList[position],
                idx,
                contents
        )
    }
}
