/*
 * Exposes remote configuration values as delegated properties, each resolved through config with
 * its key and a default value.
 */
package jp.miveza.hamiand1.tver.remoteconfig

import jp.miveza.hamiand1.tver.data.remoteconfig.RemoteConfigModel
import jp.miveza.hamiand1.tver.data.remoteconfig.config

object AppRemoteConfig : RemoteConfigModel {
    object Key {
        const val NEW_FUNCTION_JSON = "new_function_ad_page"
        const val THV_WEB_VIEW_SCALE_SETTING = "thv_web_view_scale_setting"
    }

    /**
     * The default "{}" is an empty JSON object, so the text stays parseable when the key is unset.
     */
    val newFunctionJSON: String by config(
        Key.NEW_FUNCTION_JSON, "{}"
    )

    val thvWebViewScaleSetting: Boolean by config(
        Key.THV_WEB_VIEW_SCALE_SETTING, false
    )
}
