/*
 * Handles a banner tap. It records the click on the Braze card when one exists, then sends a tag
 * event that carries the row position and the campaign id.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import com.braze.models.cards.Card
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent

internal class SettingHorizonViewBannerClick(
    private val card: Card?,
    private val adapter: V6HomeAdapter,
    private val position: Int,
    private val campaignId: String
) : () -> Unit {
    override fun invoke() {
        // A null card skips only the Braze click log; the tag event is sent regardless.
        card?.logClick()
        // The path fixes the item index at 0 and ends with an empty id segment, for example
        // "/3/banner/0/banner/".
        adapter.sendTVerTagEvent(
            "app",
            "click",
            "/$position/banner/0/banner/",
            "{\"component_id\":\"braze.banner\",\"braze\":{\"campaign_id\":\"${campaignId}\"}}"
        )
    }
}
