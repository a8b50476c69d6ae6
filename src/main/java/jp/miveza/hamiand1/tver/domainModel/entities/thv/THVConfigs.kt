/*
 * Deserializes a JSON ads configuration holding separate "ad" and "non-ad" lists of device/URI
 * entries, and picks the Android entry from either list.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.thv

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class THVConfigs(
    @SerialName(value = "ads_configs")
    val configs: AdsConfigs,
) {

    @Serializable
    data class AdsConfigs(
        @SerialName(value = "ad")
        val adConfigs: List<Config>,
        @SerialName(value = "non-ad")
        val nonAdConfigs: List<Config>,
    ) {

        @Serializable
        data class Config(
            val device: String,
            val uri: String,
        )

        fun findAndroidAdConfig(): Config? {
            /**
             * Returns the first entry whose device equals "Android" exactly, matching case, so
             * later duplicates are ignored; null if none matches.
             */
            return adConfigs.find { it.device == ANDROID_DEVICE_ID }
        }

        fun findAndroidNonAdConfig(): Config? {
            return nonAdConfigs.find { it.device == ANDROID_DEVICE_ID }
        }

        companion object {
            private const val ANDROID_DEVICE_ID = "Android"
        }
    }
}
