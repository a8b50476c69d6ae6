/*
 * Forwards a click on a season-episode item to the adapter's general click logger, together with
 * the bound row position and entity.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

/**
 * Position and entity are captured at bind time, so later clicks report those values even if the
 * adapter's list has since changed.
 */
internal class BindSeasonEpisodeComponentClick(
        private val adapter: V6HomeAdapter,
        private val position: Int,
        private val entity: HomeComponent
) : (Int, HomeComponent.Contents) -> Unit {
    override fun invoke(
            contentIndex: Int,
            contents: HomeComponent.Contents
    ) {
        adapter.itemClickGALog(
                position, entity,
                contentIndex,
                contents
        )
    }
}
