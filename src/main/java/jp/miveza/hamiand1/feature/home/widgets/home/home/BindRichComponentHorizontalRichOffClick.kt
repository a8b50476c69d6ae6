/*
 * Handles the same item click as BindRichComponentHorizontalClick and forwards it to the adapter's
 * rich-component click logger. Position and entity are fixed when the callback is created.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

internal class BindRichComponentHorizontalRichOffClick(
        private val adapter: V6HomeAdapter,
        private val position: Int,
        private val entity: HomeComponent
) : (Int, HomeComponent.Contents) -> Unit {
    override fun invoke(
            contentIndex: Int,
            contents: HomeComponent.Contents
    ) {
        // This call is identical to the plain horizontal variant except that the fifth argument is
        // false instead of true.
        adapter.itemClickGALogForRichComponent(
                position,
                entity,
                contentIndex,
                contents,
                false,
                V6HomeRichComponent.RichComponentABTestingPattern.NotTesting,
                false
        )
    }
}
