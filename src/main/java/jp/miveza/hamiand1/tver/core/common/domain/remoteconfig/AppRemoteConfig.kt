/*
 * Exposes remote settings as read-only properties on a singleton. Each property is delegated to
 * config with one key string from Key and a literal of the matching type as its second argument.
 * Reading and storing the values happens inside config, not here.
 */
package jp.miveza.hamiand1.tver.core.common.domain.remoteconfig

import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigModel
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.config

object AppRemoteConfig : RemoteConfigModel {

    /**
     * There are eleven key constants, and each one is used by exactly one property below.
     */
    object Key {
        const val NEW_FUNCTION_JSON = "new_function_ad_page"
        const val THV_WEB_VIEW_SCALE_SETTING = "thv_web_view_scale_setting"
        const val GORIN_PREROLL_INTERVAL = "gorin_preroll_interval"
        const val GORIN_LIVE_END_JSON = "new_function_obslive_status"
        const val V6_FEATURE_FLAG_THV_PLAYER = "v6_feature_flag_thv_player"
        const val AB_TESTING_RICH_COMPONENT = "android_rich_component_ab_testing"
        const val AB_TESTING_RICH_COMPONENT_AFTER_PATTERN = "android_rich_component_pattern_after_ab_testing"
        const val AB_TESTING_RICH_COMPONENT_ENABLED = "enabled_rich_component_ab_testing"
        const val FEATURE_FLAG_STREAKS_PLAYER = "feature_flag_streaks_player"
        const val FEATURE_FLAG_MY_PAGE = "feature_flag_my_page"
        const val V6_FEATURE_FLAG_HOME = "v6_feature_flag_home"
    }

    /**
     * Both JSON-text entries pass "{}", an empty JSON object, as their literal.
     */
    val newFunctionJSON by config(Key.NEW_FUNCTION_JSON, "{}")

    /**
     * Every Boolean entry in this object passes false as its literal.
     */
    val thvWebViewScaleSetting by config(Key.THV_WEB_VIEW_SCALE_SETTING, false)

    /**
     * This is the only Int-valued entry, and its literal is 300.
     */
    val gorinPrerollInterval by config(Key.GORIN_PREROLL_INTERVAL, 300)

    val gorinLiveEndJson by config(Key.GORIN_LIVE_END_JSON, "{}")

    val v6FeatureFlagTHVPlayer by config(Key.V6_FEATURE_FLAG_THV_PLAYER, false)

    /**
     * These three entries share the rich component key prefix: two String entries and one Boolean
     * switch.
     */
    val richComponentPattern by config(Key.AB_TESTING_RICH_COMPONENT, "")
    val enabledRichComponentAbTesting by config(Key.AB_TESTING_RICH_COMPONENT_ENABLED, false)
    val richComponentAfterPattern by config(Key.AB_TESTING_RICH_COMPONENT_AFTER_PATTERN, "")

    val featureFlagStreaksPlayer by config(Key.FEATURE_FLAG_STREAKS_PLAYER, false)

    val featureFlagMyPage by config(Key.FEATURE_FLAG_MY_PAGE, false)

    val v6FeatureFlagHome by config(Key.V6_FEATURE_FLAG_HOME, false)
}
