/*
 * Turns a click on one item of a horizontal rich component into a call to the adapter's
 * rich-component click logger. The row position and component entity are fixed when the callback
 * is created.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

internal class BindRichComponentHorizontalClick(
        private val adapter: V6HomeAdapter,
        private val position: Int,
        private val entity: HomeComponent
) : (Int, HomeComponent.Contents) -> Unit {
    override fun invoke(
            contentIndex: Int,
            contents: HomeComponent.Contents
    ) {
        // The fifth argument is true, the pattern is NotTesting and the last flag is false. The
        // RichOff variant differs only in that fifth argument.
        adapter.itemClickGALogForRichComponent(
                position,
                entity,
                contentIndex,
                contents,
                true,
                V6HomeRichComponent.RichComponentABTestingPattern.NotTesting,
                false
        )
    }
}
