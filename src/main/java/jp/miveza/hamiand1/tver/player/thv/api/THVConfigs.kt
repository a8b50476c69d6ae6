/*
 * Deserializes JSON whose "ads_configs" object holds "ad" and "non-ad" lists of device/uri
 * entries, and picks the entry for the "Android" device from either list.
 */
package jp.miveza.hamiand1.tver.player.thv.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class THVConfigs(
    @SerialName("ads_configs")
    val configs: AdsConfigs
) {

    @Serializable
    data class AdsConfigs(
        @SerialName("ad")
        val adConfigs: List<Config>,
        @SerialName("non-ad")
        val nonAdConfigs: List<Config>
    ) {
        companion object {
            private const val ANDROID_DEVICE_ID = "Android"
        }

        /**
         * Returns the first match, ignoring later duplicates; gives null if the list is empty or
         * no device exactly equals "Android".
         */
        fun findAndroidAdConfig(): Config? = adConfigs.firstOrNull { it.device == ANDROID_DEVICE_ID }
        fun findAndroidNonAdConfig(): Config? = nonAdConfigs.firstOrNull { it.device == ANDROID_DEVICE_ID }

        @Serializable
        data class Config(
            val device: String,
            val uri: String
        )
    }
}
