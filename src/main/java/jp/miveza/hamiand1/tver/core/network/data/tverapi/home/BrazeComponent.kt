/*
 * Holds a campaign id with an optional ContentCard and an optional Braze Card; the Card is
 * @Contextual, so its serializer must come from the serializers module in use.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import com.braze.models.cards.Card
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class BrazeComponent(
    val campaignId: String,
    val contentCard: ContentCard? = null,
    @Contextual val card: Card? = null,
) {
    companion object {
        /**
         * BANNER (1) and RICH (2) are separate single bits, so they can be combined with or and
         * tested with and.
         */
        const val BANNER = 1 shl 0
        const val RICH = 1 shl 1
    }
}
