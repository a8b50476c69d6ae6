/*
 * Opens a campaign site for a deeplink target. It downloads the web contents config, finds the
 * entry whose deeplink or dynamic link URL contains the target's path, and opens that entry's web
 * contents URL in a web view. Without a match it opens the raw target, and only an empty target
 * shows a not-found dialog. A failed config download is only logged and leads to no navigation.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import android.net.Uri
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.domain.webcontent.WebContentsConfig
import jp.miveza.hamiand1.tver.util.WebContentsUtil
import timber.log.Timber

internal suspend fun TabMainActivityFragment.runCampaignSiteCheck(target: String) {
    val configFileUrl = WebContentsUtil.getWebContentsConfigUrl()

    // config.json ダウンロード
    val configResult = WebContentsUtil.downloadConfig(
        WebContentsConfig::class.java,
        configFileUrl
    )
    configResult
        .onFailure { e ->
            Timber.d("${TabMainActivityFragment.TAG} config.jsonダウンロード失敗 configFileUrl:$configFileUrl")
        }
        .onSuccess { config ->
            Timber.d("${TabMainActivityFragment.TAG} config.json:$config")

            // config.jsonのdeeplinkを基にwebviewに遷移（キャンペーンサイト表示）
            val path = Uri.parse(target).path ?: ""
            // A null path becomes "", which every string contains, so the first config entry
            // matches; the same happens for a target with an empty path, such as a bare scheme and
            // host.
            val webContentsUrl = config.deeplink.find { deeplink ->
                deeplink.deeplinkUrl.contains(path) || deeplink.dynamicLinkUrl.contains(path)
            }?.webContentsUrl
            // The order is the matched config URL, then the target itself, then the error dialog.
            if (null != webContentsUrl) {
                transitionToWebView(webContentsUrl)
            } else if (target.isNotEmpty()) {
                transitionToWebView(target)
            } else {
                showTransferErrorDialog(R.string.transfer_not_found)
            }
        }
}
