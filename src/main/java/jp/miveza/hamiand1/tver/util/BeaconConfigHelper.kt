/*
 * Assembles a beacon configuration for the player's beacon library: one VR-level config that holds
 * three per-type configs (LIVE, DVR, VOD), all sharing the builder's channelId, category and
 * consent flags. Callers chain the Builder's setters, each of which returns the same builder, and
 * then call build or buildVod, which read the builder's state at that moment. The two build
 * methods differ only in the VOD entry: build sends it to CONFIG_URL with the "splive" default
 * category, while buildVod sends it to VOD_BEACON_URL with the "simul" default. Both log the
 * inputs after the config is built.
 */
package jp.miveza.hamiand1.tver.util

import jp.co.renmeto.sdk.TVer
import jp.melrovio.streaksplayer.beaconlib.STRBeaconConfig
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import okhttp3.internal.toImmutableList
import timber.log.Timber

object BeaconConfigHelper {
    /**
     * Only the name string reaches the config, because category() stores category.name rather than
     * the object.
     */
    sealed class ConfigCategory(val name: String) {
        object Simul : ConfigCategory("simul")
        object Dvr : ConfigCategory("dvr")
        object SpLive : ConfigCategory("splive")
        object SpDvr : ConfigCategory("spdvr")
    }

    class Builder {
        private var applicationId: String = ""
        private var vrAccountId: String = ""
        /**
         * Starts as "" rather than null, but channelId(null) stores null; either value is passed
         * as accountId to all three type configs.
         */
        private var channelId: String? = ""
        private var category: String = ""
        private var useDefaultCategory: Boolean = false
        /**
         * null means no answer was given; createTypeConfig turns true, false and null into "0",
         * "1" and "" respectively.
         */
        private var acceptProviding3rdResearchPartner: Boolean? = null
        private var acceptProviding3rdContentPartner: Boolean? = null
        private var isLimitAdTrackingEnabled: Boolean = false

        fun applicationId(applicationId: String) = apply { this.applicationId = applicationId }
        fun vrAccountId(vrAccountId: String) = apply { this.vrAccountId = vrAccountId }
        fun channelId(channelId: String?) = apply {
            this.channelId = channelId
        }

        fun category(category: ConfigCategory) = apply { this.category = category.name }
        fun acceptProviding3rdResearchPartner(acceptProviding3rdResearchPartner: Boolean?) =
            apply { this.acceptProviding3rdResearchPartner = acceptProviding3rdResearchPartner }

        fun acceptProviding3rdContentPartner(acceptProviding3rdContentPartner: Boolean?) =
            apply { this.acceptProviding3rdContentPartner = acceptProviding3rdContentPartner }

        fun useDefaultCategory(isDefault: Boolean) =
            apply { useDefaultCategory = isDefault }

        fun isLimitAdTrackingEnabled(isLimitAdTrackingEnabled: Boolean) = apply { this.isLimitAdTrackingEnabled = isLimitAdTrackingEnabled }

        /**
         * Category choice: if useDefaultCategory is true or no category was set, each type gets
         * its own default (LIVE "simul", DVR "dvr", VOD "splive"). Otherwise all three get the
         * same user category, so category(ConfigCategory.Dvr) alone yields "dvr" for LIVE, DVR and
         * VOD alike.
         */
        fun build() = STRBeaconConfig(
            createVrConfig(
                applicationId,
                vrAccountId,
                listOf(
                    createTypeConfig(
                        STRBeaconType.LIVE,
                        channelId,
                        if (useDefaultCategory || category.isEmpty()) ConfigCategory.Simul.name else category
                    ),
                    createTypeConfig(
                        STRBeaconType.DVR,
                        channelId,
                        if (useDefaultCategory || category.isEmpty()) ConfigCategory.Dvr.name else category
                    ),
                    createTypeConfig(
                        STRBeaconType.VOD,
                        channelId,
                        if (useDefaultCategory || category.isEmpty()) ConfigCategory.SpLive.name else category
                    )
                )
            )
        ).also {
            // Runs inside also, so it only logs and the built config is returned unchanged.
            Timber.d("createTypeConfig application ID: [$applicationId]")
            Timber.d("createTypeConfig channel ID: [$channelId]")
            Timber.d("createTypeConfig use default Category: [$useDefaultCategory]")
            Timber.d("createTypeConfig user setting Category: [$category]")
        }

        /**
         * Same as build except for the VOD entry, which uses "simul" as its default category and
         * posts to VOD_BEACON_URL instead of CONFIG_URL.
         */
        fun buildVod() = STRBeaconConfig(
            createVrConfig(
                applicationId,
                vrAccountId,
                listOf(
                    createTypeConfig(
                        STRBeaconType.LIVE,
                        channelId,
                        if (useDefaultCategory || category.isEmpty()) ConfigCategory.Simul.name else category
                    ),
                    createTypeConfig(
                        STRBeaconType.DVR,
                        channelId,
                        if (useDefaultCategory || category.isEmpty()) ConfigCategory.Dvr.name else category
                    ),
                    createTypeConfig(
                        STRBeaconType.VOD,
                        channelId,
                        if (useDefaultCategory || category.isEmpty()) ConfigCategory.Simul.name else category,
                        VOD_BEACON_URL
                    )
                )
            )
        ).also {
            Timber.d("createTypeConfig application ID: [$applicationId]")
            Timber.d("createTypeConfig channel ID: [$channelId]")
            Timber.d("createTypeConfig use default Category: [$useDefaultCategory]")
            Timber.d("createTypeConfig user setting Category: [$category]")
        }

        /**
         * Fills every per-type field from the companion constants, except type, url, accountId,
         * category and the consent and profile values. The url defaults to CONFIG_URL. u8 is read
         * from TVer.getCurrentProfile() on each call, so one build reads the profile three times.
         */
        private fun createTypeConfig(
            type: STRBeaconType,
            channelId: String?,
            category: String,
            url: String = CONFIG_URL
        ): STRBeaconVrConfig.TypeConfig = STRBeaconVrConfig.TypeConfig(
            type = type,
            url = url,
            identity = LOG_ID,
            loopInterval = LOOP_INTERVAL,
            accountId = channelId,
            category = category,
            tagType = TAG_TYPE_APPL,
            deviceType = DEVICE_TYPE,
            deviceOS = DEVICE_OS,
            platform = PLATFORM_ID,
            site = SITE_DOMAIN,
            player = PLAYER_TYPE,
            u6 = when {
                // Mapping: true gives "0", false gives "1", and null (not set) gives "".
                acceptProviding3rdResearchPartner == true -> "0"
                acceptProviding3rdResearchPartner == false -> "1"
                else -> ""
            },
            u7 = when {
                acceptProviding3rdContentPartner == true -> "0"
                acceptProviding3rdContentPartner == false -> "1"
                else -> ""
            },
            u8 = TVer.getCurrentProfile().platformVRUID
        )

        /**
         * At this level accountId is vrAccountId and platform is PLATFORM_NAME, whereas each type
         * config carries channelId as accountId and PLATFORM_ID as platform. The list is copied
         * into an immutable list before it is handed over.
         */
        private fun createVrConfig(
            applicationId: String,
            vrAccountId: String,
            typeConfigs: List<STRBeaconVrConfig.TypeConfig>
        ) = STRBeaconVrConfig(
            appName = APP_NAME,
            accountId = vrAccountId,
            tagId1 = UNUSED,   // 現時点では未使用
            tagId2 = UNUSED,   // 現時点では未使用
            tagType = TAG_TYPE_APPL,
            applicationId = applicationId,
            deviceType = DEVICE_TYPE,
            deviceOS = DEVICE_OS,
            platform = PLATFORM_NAME,
            site = SITE_DOMAIN,
            player = PLAYER_TYPE,
            typeConfigs = typeConfigs.toImmutableList()
        )

        companion object {
            private const val APP_NAME = "TVer"

            // 60 * 1000 = 60000, used as loopInterval for every type config.
            private const val LOOP_INTERVAL = 60 * 1000L
            private const val LOG_ID = "default-v"
            private const val UNUSED = ""

            private const val TAG_TYPE_APPL = "appl"
            private const val DEVICE_TYPE = "phone"
            private const val DEVICE_OS = "android"
            private const val PLATFORM_NAME = "tver"
            private const val PLATFORM_ID = "1028"
            private const val SITE_DOMAIN = "portal.example"
            private const val PLAYER_TYPE = "play"

            // Endpoint used by every type config except the VOD entry produced by buildVod.
            private const val CONFIG_URL =
                "https://v-img-mv.interactive-circle.jp/live/trackadc/"
            private const val VOD_BEACON_URL =
                "https://log7.interactive-circle.jp/data7/survey.gif"
        }
    }
}
