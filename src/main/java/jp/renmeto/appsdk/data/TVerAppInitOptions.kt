package jp.renmeto.appsdk.data

import jp.renmeto.appsdk.TVerApp

/**
 * Options of TVerApp.init.
 *
 * @property cdnEndpoint base URL that setting.json is read from
 * @property appVersion app version sent with API calls
 * @property platformType platform of the app
 */
data class TVerAppInitOptions(
    val cdnEndpoint: String,
    val appVersion: String,
    val platformType: TVerApp.PlatformType
)
