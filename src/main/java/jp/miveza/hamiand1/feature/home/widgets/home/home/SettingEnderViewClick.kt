/*
 * Forwards a click on an item in this row to the adapter's general click logger, together with the
 * row position and entity.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

/**
 * Entity and position are captured when the callback is created, not read back from the adapter on
 * each click.
 */
internal class SettingEnderViewClick(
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
