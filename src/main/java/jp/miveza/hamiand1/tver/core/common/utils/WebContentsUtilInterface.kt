/*
 * Declares the contract for web-content helpers: finding and downloading typed configuration,
 * naming screens for URLs, classifying URLs as allow-listed, deep, close, dynamic, Adjust or login
 * links, resolving a dynamic link to its deep link, and building the JavaScript SDK initialisation
 * script for WebView injection.
 */
package jp.miveza.hamiand1.tver.core.common.utils

import android.net.Uri

interface WebContentsUtilInterface {
    /**
     * Webコンテンツ設定のURLを取得する
     */
    fun getWebContentsConfigUrl(): String

    /**
     * 指定URLから設定を取得し、
     * 指定のクラス型として出力する
     */
    suspend fun <T> downloadConfig(type: Class<T>, url: String): Result<T>

    /**
     * URLに対応する画面名を取得する
     */
    fun getWebScreenName(url: String): String

    /**
     * ホワイトリストに登録されたURLであるか
     */
    fun isWhiteListDomain(url: String): Boolean

    /**
     * DeepLinkであるか
     */
    fun isDeeplink(url: Uri): Boolean

    /**
     * WebViewを閉じるURLであるか
     */
    fun isWebViewCloseUrl(url: Uri): Boolean

    /**
     * DynamicLinkであるか
     */
    fun isDynamicLink(url: Uri): Boolean

    /**
     * Dynamic Linkから処理が必要なURIを取り出す
     */
    suspend fun getDeepLinkFromDynamicLink(uri: Uri): Uri?

    /**
     * Adjustのリンクか?
     */
    fun isAdjustLink(url: Uri): Boolean

    /**
     * ログイン画面へのリンクか?
     */
    fun isLoginUrl(url: Uri): Boolean

    /**
     * WebViewにinjectするJavaScript SDKの初期化script
     */
    fun getJavaScriptSDKInitializeScript(
        spaceID: String,
        platformUid: String,
        platformToken: String,
        memberSid: String?
    ): String
}
