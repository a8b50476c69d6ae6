/*
 * Handles a click on a card in the horizontal Braze row. It records the click on the Braze card
 * and then sends a tag event built from the card's content type and id.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.BrazeComponent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent

internal class SettingBrazeRichComponentClick(
        private val adapter: V6HomeAdapter
) : (Int, BrazeComponent) -> Unit {
    override fun invoke(
            contentIndex: Int,
            brazeComponent: BrazeComponent
    ) {
        // When card is null the Braze click is skipped, but the tag event below may still be sent.
        brazeComponent.card?.logClick()
        val campaignId = brazeComponent.campaignId
        // If contentCard is null, no tag event is sent at all.
        brazeComponent.contentCard?.also {
            // Both special types collapse to "special"; for example, "special_contents" becomes
            // "special", while any other type passes through unchanged.
            val gaType = it.contentsType.let { s ->
                if (s == "special_main" || s == "special_contents") "special" else s
            }
            val gaId = when {
                it.contentsType == "special_main" -> {
                    it.specialId
                }
                // For example, specialId "a/b/c" yields "b". An id with no "/" yields null, and
                // the string template below writes that as the text "null".
                it.contentsType == "special_contents" -> {
                    // the id is the second "/"-separated segment
                    it.specialId?.split("/")?.getOrNull(1)
                }
                else -> {
                    it.contentsId
                }
            }
            // The row segment is always -1 here. campaignId is inserted into the JSON text as it
            // is, with no escaping.
            adapter.sendTVerTagEvent(
                    "app",
                    "click",
                    "/-1/braze_horizontal/$contentIndex/$gaType/$gaId",
                    "{\"component_id\":\"braze.title\",\"braze\":{\"campaign_id\":\"$campaignId\"}}"
            )
        }
    }
}
