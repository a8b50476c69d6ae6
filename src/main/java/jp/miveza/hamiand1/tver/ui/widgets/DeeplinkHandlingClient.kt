/*
 * Routes certain WebView navigations to a subclass hook instead of letting the WebView load them.
 * shouldOverrideUrlLoading checks the URL's scheme and host against the companion constants and
 * passes matching links to handleDeeplinkUrl, whose Boolean becomes the override result; all other
 * links fall through to the default WebViewClient handling.
 */
package jp.miveza.hamiand1.tver.ui.widgets

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal abstract class DeeplinkHandlingClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request has no URL to inspect, so it goes straight to default handling.
        val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
        when (url.scheme) {
            SCHEME_HTTPS -> {
                when (url.host) {
                    HOST_TVER, HOST_ADJUST -> return handleDeeplinkUrl(url)
                }
            }
            SCHEME_TVER_APP -> {
                when (url.host) {
                    // The custom app scheme is accepted only with HOST_TVER, while https also
                    // accepts HOST_ADJUST.
                    HOST_TVER -> return handleDeeplinkUrl(url)
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * URLを処理する
     *
     * @return falseを返した場合はWebViewで標準のURLの処理が走る
     */
    protected abstract fun handleDeeplinkUrl(url: Uri): Boolean

    private companion object {
        const val SCHEME_TVER_APP = "tverapp"
        const val HOST_TVER = "renmeto.jp"
        const val SCHEME_HTTPS = "https"
        const val HOST_ADJUST = "5kun.adj.st"
    }
}
