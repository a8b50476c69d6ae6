/*
 * Handles a tap on one item in a home row. It logs the tap with the row position, the row entity
 * and the item index, then asks the adapter to show the tapped content.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.ContentsEntity
import jp.miveza.hamiand1.tver.util.Exclusive

internal class ContentsTapListener(
    private val adapter: HomeAdapter,
    private val position: Int,
    private val entity: ApiHomeComponentEntity
) : (ContentsEntity, Int) -> Unit {
    override fun invoke(content: ContentsEntity, index: Int) {
        Exclusive.normal().tap {
            // The type and the inner content are both needed, and if either is null the tap does
            // nothing: no log is written and nothing is shown.
            val type = content.type ?: return@tap
            val innerContent = content.content ?: return@tap
            // The click is logged before the content is shown.
            adapter.itemClickGALog(position, entity, index, content)
            adapter.showOnItemClick(type, innerContent)
        }
    }
}
