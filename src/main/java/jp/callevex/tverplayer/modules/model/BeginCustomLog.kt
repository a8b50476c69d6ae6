/*
 * JSON payload for a begin log, with a required autoplay flag and an optional continuity flag.
 */
package jp.callevex.tverplayer.modules.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class BeginCustomLog(
    @SerialName("is_continuous")
    val isContinuous: Boolean? = null,
    @SerialName("is_autoplay")
    val isAutoplay: Boolean,
) {
    fun toJsonString(): String {
        return json.encodeToString(this)
    }

    companion object {
        /**
         * Omits null fields, so an unset is_continuous yields {"is_autoplay":true}.
         */
        private val json = Json { explicitNulls = false }
    }
}
