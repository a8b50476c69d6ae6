/*
 * Handles a click on an Olympic horizontal item: picks the clicked content, builds a caption,
 * sends a tag event for it, then has the adapter open the item.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.util.Exclusive

internal class SettingOlympicHorizontalItemClick(
    private val adapter: HomeAdapter,
    private val position: Int
) : (ApiHomeComponentEntity, Int) -> Unit {
    override fun invoke(component: ApiHomeComponentEntity, contentsPosition: Int) {
        // Throws if contentsPosition is outside the component's contents list.
        val content = component.contents[contentsPosition]
        Exclusive.normal().tap {
            val c = content.content ?: return@tap
            val type = content.type ?: return@tap
            val cType = ApiContentEntity.Type.getType(type)
            val caption =
                when (cType) {
                    ApiContentEntity.Type.LIVE ->
                        c.gameUnitCode
                    ApiContentEntity.Type.EPISODE ->
                        c.id
                    else ->
                        return@tap
                }
            adapter.sendTVerTagEvent(
                "app",
                "click",
                "/$position/${component.type}/$contentsPosition/$type/$caption",
                """{"component_id": "${component.componentID}"}"""
            )
            adapter.showOnItemClick(
                contentType = type,
                content = c,
                componentType = component.type
            )
        }
    }
}
