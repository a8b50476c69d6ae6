/*
 * Exposes app settings from Firebase Remote Config as read-only properties on one object. Each
 * property is delegated through config with a server key and a default.
 */
package jp.miveza.hamiand1.tver.core.domain.remoteconfig

import jp.miveza.hamiand1.tver.core.domain.remoteconfig.data.RemoteConfigModel
import jp.miveza.hamiand1.tver.core.domain.remoteconfig.data.config

@Suppress("PropertyName")
object AppRemoteConfig : RemoteConfigModel {
    // 新機能用のJSON文字列
    val newFunctionJSON: String by config(
        Key.NEW_FUNCTION_JSON,
        "{}"
    )

    val thvWebViewScaleSetting: Boolean by config(
        Key.THV_WEB_VIEW_SCALE_SETTING,
        false
    )

    // プリロールの実行間隔（デフォルト300）
    val gorinPrerollInterval: Int by config(
        Key.GORIN_PREROLL_INTERVAL,
        300
    )

    // ライブ終了状態のJSON文字列
    val gorinLiveEndJson: String by config(
        Key.GORIN_LIVE_END_JSON,
        "{}"
    )

    /**
     * These constants are the parameter names looked up on the server, and they need not match the
     * property names. Changing one makes the property read a different parameter.
     */
    object Key {
        const val THV_WEB_VIEW_SCALE_SETTING = "thv_web_view_scale_setting"
        const val GORIN_PREROLL_INTERVAL = "gorin_preroll_interval"

        const val NEW_FUNCTION_JSON = "new_function_ad_page"

        const val GORIN_LIVE_END_JSON = "new_function_obslive_status"
    }
}
