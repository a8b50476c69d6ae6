/*
 * Hosts a WebView screen that loads a URL from its arguments, keeps WebView history across
 * recreation, and decides for each navigation whether to close, open the SDK login, evaluate a
 * deep link after a 400 ms debounce, hand off to another app or tab screen, or let the WebView
 * load it. After a whitelisted page finishes loading, it opens a WebMessage channel for
 * questionnaire requests and downloads a config whose matching page entry triggers SDK script
 * injection with the stored uid, token and sid. Three flags, reset at each page start and on
 * profile updates, limit initialization to one run per load, stop further automatic transitions,
 * and gate per-URL scroll saving in the view model.
 */
package jp.miveza.hamiand1.tver.ui.fragments.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentWebviewBinding
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.domain.webcontent.WebContentsConfig
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType.Companion.isHome
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType.Companion.isOlympicLive
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType.Companion.isOlympicVideo
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import jp.miveza.hamiand1.tver.util.AddOlympicBasicAuthenticationMapper
import jp.miveza.hamiand1.tver.util.UrlMappers
import jp.miveza.hamiand1.tver.util.WebContentsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * WebViewを表示するFragment
 *
 * 現状、以下、種別が存在する
 * - TVer SDKを必要としないWebView
 * - TVer SDKで使用するWebView
 * - TVer SDKを拡張する目的で使用するWebView(WebMeessageで連携可能)
 */


@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment(), LoginSdkProfilePresenterListener {

    /**
     * The view model keeps per-URL scroll positions and a stack of page info, and receives
     * questionnaire answers from the web page.
     */
    private val viewModel: WebViewViewModel by viewModels()
    /**
     * Created with the fragment, not injected. Its listener is set in onViewCreated, cleared in
     * onDestroyView and in handleUpdateQuestionnaireAnswer, and set again at every
     * shouldOverrideUrlLoading call.
     */
    private val presenter = LoginSdkProfilePresenter()

    private var _binding: FragmentWebviewBinding? = null
    /**
     * Throws IllegalStateException outside the onCreateView to onDestroyView window, so callbacks
     * that reach binding must run only while the view exists.
     */
    private val binding get() = _binding ?: error("binding can only be accessed between onCreateView and onDestroyView")
    /**
     * Set by close() and onDestroyView. It makes close() run at most once and makes onPageFinished
     * skip initialization.
     */
    private var isClosed = false

    /**
     * These start from the fragment arguments and are replaced by onLoginSdkProfileResponse.
     * initWebContents injects no script while platformUid or platformToken is null.
     */
    private var platformUid: String? = null
    private var platformToken: String? = null
    private var memberSid: String? = null

    /**
     * Assigned in doUpdateVisitedHistory. Before the first history update it is null, so
     * screenName is computed from an empty string.
     */
    private var targetUrl: String? = null // 顕在化しているURL(SPAでHistory.pushStateした場合、リダイレクトした場合など)
    override val screenName: String
        get() = WebContentsUtil.getWebScreenName(targetUrl ?: "")

    // 自動遷移判定のAnalyticsイベント送信後に再度遷移するのを防ぐ
    private var isTransitioned = false

    /**
     * With no replay and one extra slot dropping the oldest, tryEmit never suspends and only the
     * newest pending event is kept. Together with debounce(400), only the last of several links
     * emitted within 400 ms is handled.
     */
    internal val lazyUrlEvalFlow = MutableSharedFlow<LazyUrlEvalEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * ページ読み込み完了後、Webコンテンツの初期化を一度だけ行うためのフラグ
     */
    private var isWebContentsInitialized = false

    /**
     * 前回のスクロール位置を取り戻すデータが準備されており、スクロール位置変更の保存が有効化されたかのフラグ
     */
    private var isFinishedRestoreScrollPosition = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are missing, all three credentials stay null until a login profile
        // arrives.
        arguments?.let {
            platformUid = it.getString(ARG_KEY_PLATFORM_UID)
            platformToken = it.getString(ARG_KEY_PLATFORM_TOKEN)
            memberSid = it.getString(ARG_KEY_MEMBER_SID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated unattached, because the FragmentManager adds it to the container.
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings and clients must be installed before the loadUrl or restoreState below, so
        // the first load already goes through the custom WebViewClient.
        initView()
        initWebView(binding.webView)
        // The listener is attached before the presenter is queried, so any callback it makes
        // reaches this fragment.
        presenter.setListener(this)
        presenter.getProfileResponse()
        presenter.getErrorProfile()
        if (savedInstanceState == null) { // 回転などの場合、WeView#restoreStateで復旧するため、.loadUrlは不要
            // The argument was already mapped by createInstance, so it is loaded as is. A missing
            // URL argument loads nothing.
            requireArguments().getString(ARG_KEY_TARGET_URL)?.let { binding.webView.loadUrl(it) }
        } else {
            // 回転では復旧せず、FragmentManagerで管理されないため、WebView#saveState/WebView#restoreStateによる復旧が必要
            binding.webView.restoreState(savedInstanceState)
        }

        // The collector is bound to the view lifecycle and stops in onDestroyView. collectLatest
        // cancels a handler that is still running when a newer debounced event arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            lazyUrlEvalFlow.debounce(400).collectLatest { event ->
                when (event) {
                    is LazyUrlEvalEvent.DeepLink -> lazyHandleDeepLink(event.url.toUri())
                    is LazyUrlEvalEvent.OtherLink -> handleOtherLink(event.url.toUri())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Scroll changes are tracked only while resumed. The same listener instance is removed in
        // onPause so they stay paired.
        binding.webView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        (getRootFragment().parentFragment as? TabMainActivityFragment)?.hideBottomContents()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This uses _binding because onSaveInstanceState can run after onDestroyView. In that case
        // no WebView state is written.
        _binding?.webView?.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting isClosed first makes any late onPageFinished return early, and close() a no-op.
        isClosed = true
        presenter.setListener(null)
        binding.closeBtn.setOnClickListener(null)
        binding.nextButton.setOnClickListener(null)
        binding.previousButton.setOnClickListener(null)
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        // Loading is stopped and the WebView destroyed before the binding is dropped. After this
        // the WebView must not be used.
        binding.webView.stopLoading()
        binding.webView.destroy()
        (getRootFragment().parentFragment as? TabMainActivityFragment)?.showBottomContents()
        _binding = null
    }


    // MARK:- Listener

    /**
     * 論理クラス向け、ログインからのコールバック
     *
     */
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        // Takes the new credentials, then clears all three per-page flags so the reload below runs
        // initWebContents again and injects the updated uid, token and sid.
        Timber.d("$TAG onLoginSdkProfileResponse tVerSDKProfile:$tVerSDKProfile")

        // NOTE: WebViewFragment用にメンバ変数に変換
        platformUid = tVerSDKProfile.platformUid
        platformToken = tVerSDKProfile.platformToken
        memberSid = tVerSDKProfile.sessionId

        // ログイン可否に対応したURLで再表示させる
        isTransitioned = false
        isWebContentsInitialized = false
        isFinishedRestoreScrollPosition = false
        // The reload keeps the current URL, so only the session data changes for the page.
        binding.webView.reload()
    }

    /**
     * 論理クラス向け、ログインからのコールバック
     *
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        // Errors are only logged and reported. The page and the stored credentials stay unchanged.
        Timber.d("$TAG onLoginSdkProfileError tverSDKError:$tverSDKError")
        // エラーをNRに送信する
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
    }

    /*
    UI更新系
     */

    fun loadUrl(targetUrl: String) {
        // Public entry point for the host. It applies the same URL mapping as createInstance, and
        // it needs the view to exist because it goes through binding.
        Timber.d("$TAG loadUrl targetUrl:$targetUrl")
        // URL変換
        val map = urlMap(targetUrl)
        Timber.d("$TAG loadUrl converted url:$map")
        binding.webView.loadUrl(map)
    }

    private fun initView() = with(binding) {
        val webView = binding.webView
        // Close logs its event after close(). Forward and back do nothing, not even logging, when
        // the WebView has no history in that direction.
        closeBtn.setOnClickListener {
            close()
            TVerLog.sendTVerTagEvent(screenName, "app", "webview/close")
        }
        nextButton.setOnClickListener {
            if (webView.canGoForward()) {
                webView.goForward()
                TVerLog.sendTVerTagEvent(screenName, "app", "webview/forward")
            }
        }
        previousButton.setOnClickListener {
            if (webView.canGoBack()) {
                // The last stored page info is removed before going back, so the entry left is the
                // one for the page being returned to.
                viewModel.removeLastPageInfo() // 最終のページ情報を破棄する。
                webView.goBack()
                TVerLog.sendTVerTagEvent(screenName, "app", "webview/back")
            }
        }
        // Pull-to-refresh only reloads. The spinner is turned off in onPageFinished.
        swipeRefreshLayout.setOnRefreshListener {
            webView.reload()
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.progress_color)
        // A click listener makes the overlay clickable, so it absorbs taps while it is visible,
        // from onPageStarted until onPageFinished hides it.
        blocking.setOnClickListener {
            Timber.d("$TAG blocking.onClick")
        }
    }

    /**
     * 以下の場合、ボタンの更新が必要
     * - WebView戻るボタン
     * - WebView進むボタン
     * - 履歴を戻す
     */
    private fun updateButtons() = with(binding) {
        // Runs from a post in doUpdateVisitedHistory, so canGoForward and canGoBack reflect the
        // entry just added.
        setNextButtonEnable(webView.canGoForward())
        setPreviousButtonEnable(webView.canGoBack())
    }

    private fun setNextButtonEnable(isEnabled: Boolean) = with(binding) {
        Timber.d("$TAG setNextButtonEnable isEnabled:$isEnabled")
        // Buttons are never disabled. Their clickability and icon are switched instead, so the
        // inactive icon marks a button that ignores taps.
        if (isEnabled) {
            nextButton.isClickable = true
            nextButton.setImageResource(
                R.mipmap.ver2_ic_24_arrow_webview_next_active
            )
        } else {
            nextButton.isClickable = false
            nextButton.setImageResource(
                R.mipmap.ver2_ic_24_arrow_webview_next_inactive
            )
        }
    }

    private fun setPreviousButtonEnable(isEnabled: Boolean) = with(binding) {
        Timber.d("$TAG setPreviousButtonEnable isEnabled:$isEnabled")
        if (isEnabled) {
            previousButton.isClickable = true
            previousButton.setImageResource(
                R.mipmap.ver2_ic_24_arrow_webview_back_active
            )
        } else {
            previousButton.isClickable = false
            previousButton.setImageResource(
                R.mipmap.ver2_ic_24_arrow_webview_back_inactive
            )
        }
    }

    /*
    WebView系
     */

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView): Unit = with(webView.settings) {
        // Pages are always fetched from the network. Zoom is allowed by gesture while the
        // on-screen zoom controls stay hidden.
        cacheMode = WebSettings.LOAD_NO_CACHE
        setSupportZoom(true)
        // JavaScript is required for evaluateJavascript and the web message replies used in this
        // class.
        javaScriptEnabled = true
        builtInZoomControls = true
        displayZoomControls = false
        layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        domStorageEnabled = true
        databaseEnabled = true
        // A fixed suffix is appended to the default agent string on every initWebView call.
        userAgentString = userAgentString + " TVer/6.13.1"
        Timber.d("$TAG userAgent=$userAgentString")
        webView.webChromeClient = getWebChromeClient()
        webView.webViewClient = getWebViewClient()
    }

    private fun getWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Console output goes to the debug log. Returning true marks the message as handled.
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.run {
                    Timber.d("$TAG ${consoleMessage.message()} -- ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}")
                }
                return true
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title clears the header text.
                binding.contentTitle.text = title ?: ""
            }
        }
    }

    /**
     * WebViewClient
     * - [doUpdateVisitedHistory]は、表示中URLの更新とボタンの更新に使用
     */
    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            /**
             * ボタンを更新
             */
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // This also fires on in-page navigations, so targetUrl is updated before
                // sendScreenViewLog reads screenName from it.
                super.doUpdateVisitedHistory(view, url, isReload)
                targetUrl = url
                // send log
                sendScreenViewLog()
                // Next/Previousボタンの活性化
                binding.root.post { updateButtons() }
            }

            /**
             * Web側のViewの初期化
             * @param view
             * @param url
             * @param favicon
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Each new load clears the per-page flags, so initialization, scroll restore and
                // auto-transition are evaluated again for that page. The overlay blocks input
                // until the load finishes.
                super.onPageStarted(view, url, favicon)
                Timber.d("$TAG onPageStarted url:$url")
                isWebContentsInitialized = false
                isTransitioned = false
                isFinishedRestoreScrollPosition = false
                binding.blocking.visibility = View.VISIBLE
            }

            /**
             * ページ終了処理
             * - Webコンテンツの初期化
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                Timber.d("$TAG onPageFinished url=$url isClosed:$isClosed isTransitioned:$isTransitioned")
                // The spinner is stopped before the early return, so it never keeps spinning. When
                // the return is taken, the blocking overlay stays visible.
                binding.swipeRefreshLayout.isRefreshing = false
                // 閉じた後、または遷移後は処理しない
                if (isClosed || isTransitioned) {
                    return
                }
                // web側へのデータ受け渡しなどを実行して、WebViewFragmentが担う役割を実行する
                val uri = view?.url?.toUri() ?: run {
                    binding.blocking.visibility = View.GONE
                    return
                }
                Timber.d("$TAG onPageFinished progress:${view.progress}")
                // 初回遷移の場合、Web側のコンテンツが初期化されていないため、実行
                if (view.progress == 100 && !isWebContentsInitialized) {
                    // onPageFinished can run more than once per load. The flag, cleared in
                    // onPageStarted and on login, allows one initWebContents per load, and only at
                    // 100% progress.
                    isWebContentsInitialized = true
                    initWebContents(uri)
                }
                binding.blocking.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            /**
             * WebViewで遷移させるか否を制御するコールバック
             * - 閉じるURLの場合、画面を閉じる
             * - TVer SDKのログイン用URLの場合、ログイン画面を開く
             * - DynamicLink/AdjustLinkは、ディープリンクに変換して遅延評価する
             * - 上記以外は[handleOtherLink]で判定する
             * @param view
             * @param request
             * @return
             */
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Re-attaches the presenter listener, undoing the detach done by
                // handleUpdateQuestionnaireAnswer.
                presenter.setListener(this@WebViewFragment)
                request?.url?.let {
                    Timber.d("$TAG shouldOverrideUrlLoading $it")
                    // The checks run in a fixed order: close, login, dynamic link, Adjust link,
                    // other link. The first match returns true, which cancels the WebView's own
                    // load.
                    if (WebContentsUtil.isWebViewCloseUrl(url = it)) {
                        close()
                        Timber.d("$TAG shouldOverrideUrlLoading close")
                        return true
                    }
                    if (WebContentsUtil.isLoginUrl(url = it)) {
                        // Login opens only while attached to an activity, but true is returned
                        // either way. isTransitioned stops the current page's onPageFinished from
                        // initializing.
                        activity?.let {
                            val isDarkMode = resources.getBoolean(R.bool.is_dark_mode)
                            TVer.login(it, isDarkMode)
                            isTransitioned = true
                        }
                        Timber.d("$TAG shouldOverrideUrlLoading login")
                        return true
                    }

                    if (WebContentsUtil.isDynamicLink(it)) {
                        // Resolution runs in a coroutine so this callback can return at once. A
                        // dynamic link with no deep link is re-evaluated as an OtherLink.
                        viewLifecycleOwner.lifecycleScope.launch {
                            val deepLinkUri = WebContentsUtil.getDeepLinkFromDynamicLink(it)
                            if (deepLinkUri == null) {
                                lazyUrlEvalFlow.tryEmit(LazyUrlEvalEvent.OtherLink(it.toString()))
                            } else {
                                Timber.d(deepLinkUri.toString())
                                lazyUrlEvalFlow.tryEmit(LazyUrlEvalEvent.DeepLink(deepLinkUri.toString()))
                            }
                        }
                        return true
                    }

                    if (WebContentsUtil.isAdjustLink(it)) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            val baseUri = "${it.scheme}:/${it.path}"
                            val droppedParamUri = it.query?.let { query -> "$baseUri?$query" } ?: baseUri
                            Timber.d("Parsed AdjustLink: $droppedParamUri")
                            // Always emitted as a DeepLink, so lazyHandleDeepLink decides between
                            // an external intent and a tab screen.
                            lazyUrlEvalFlow.tryEmit(LazyUrlEvalEvent.DeepLink(droppedParamUri))

                            Timber.d(baseUri)
                        }
                        return true
                    }

                    // A false result means no handoff happened and the WebView loads the URL
                    // itself.
                    if (handleOtherLink(it)) {
                        return true
                    }
                }
                // A null request or URL also falls through to the default behavior.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }


    fun initWebContents(url: Uri) {
        Timber.d("$TAG initWebContents url:$url")
        // The message channel and SDK script are set up only for whitelisted domains. Other pages
        // get no scroll restore, so their scroll positions are never saved.
        if (!WebContentsUtil.isWhiteListDomain(url.toString())) {
            Timber.d("$TAG TVer管理外のWebコンテンツの可能性があるのでTVer SDKは使用しない")
            return
        }
        // The channel is opened before the config download, so it is ready even when the download
        // fails.
        initWebMessagePort(url)
        viewLifecycleOwner.lifecycleScope.launch {
            val configUrl = WebContentsUtil.getWebContentsConfigUrl()
            Timber.d("$TAG Webコンテンツ設定ファイルURL= $configUrl")
            val result = WebContentsUtil.downloadConfig(
                type = WebContentsConfig::class.java,
                url = configUrl
            )
            // A failed Result is never a success, so only one of the two branches below runs.
            if (result.exceptionOrNull() != null) {
                Timber.d("$TAG 設定ファイルダウンロード失敗。TVerSDKを使わないWebコンテンツ")
                updateAndRestoreScrollPosition()
            }
            if (result.isSuccess) {
                val config = result.getOrThrow()
                Timber.d("$TAG 設定ファイルダウンロード成功。")
                val page =
                    config.pages.find { page -> url.toString().startsWith(page.urlPrefix) }
                if (page == null) {
                    Timber.d("$TAG URLが対象外。TVerSDKを使わないWebコンテンツ")
                    updateAndRestoreScrollPosition()
                } else {
                    Timber.d("$TAG URLが対象。TVerSDKを使うWebコンテンツ")
                    // A missing uid or token ends the coroutine without injecting or scheduling
                    // scroll restore, so scroll saving stays off for this page.
                    val platformUid = platformUid ?: return@launch
                    val platformToken = platformToken ?: return@launch
                    val script = WebContentsUtil.getJavaScriptSDKInitializeScript(
                        spaceID = page.spaceID,
                        platformUid = platformUid,
                        platformToken = platformToken,
                        memberSid = memberSid
                    )
                    // The script runs after the page reached 100% progress. Its result is not
                    // read.
                    binding.webView.evaluateJavascript(script, null)
                    updateAndRestoreScrollPosition()
                }
            }
        }
    }

    private fun initWebMessagePort(url: Uri) {
        Timber.d("$TAG WebMessagePort 初期化開始")
        // The WebView itself is used to create the channel, to post to the page, and to send
        // replies.
        val port = binding.webView

        val callback = object : WebMessagePort.WebMessageCallback() {
            // Expects JSON with string fields messageID and type plus an optional data field. A
            // null message, null data, bad JSON or missing keys is dropped without a reply.
            override fun onMessage(messagePort: WebMessagePort?, message: WebMessage?) {
                super.onMessage(messagePort, message)
                if (message == null) {
                    return
                }

                // Parse Message
                val msg = message.data ?: return
                val messageId: String
                val messageType: String
                val data: String?
                try {
                    val obj = JSONObject(msg)
                    messageId = obj.getString("messageID")
                    messageType = obj.getString("type")
                    // When "data" is absent, data is null. handleUpdateQuestionnaireAnswer then
                    // returns a failure.
                    data = obj.optString("data", null)
                } catch (e: JSONException) {
                    Timber.d("$TAG invalid web message: $e")
                    return
                }

                // Handle Message
                handleWebMessage(messageType, data)
                    .onSuccess {
                        // JSONObject.quote turns both values into JavaScript string literals. For
                        // example, the result {} is passed as "{}".
                        port.evaluateJavascript(
                            "window.TVer.Native.setMessageResult(${JSONObject.quote(messageId)}, ${JSONObject.quote(it)});",
                            null
                        )
                    }
                    .onFailure {
                        // Only WebContentsMessageError failures get a setError reply carrying
                        // their code and message. Other failures send nothing back.
                        if (it is WebContentsMessageError) {
                            port.evaluateJavascript(
                                "window.TVer.Native.setError(${JSONObject.quote(messageId)}, ${it.code}, ${JSONObject.quote(it.message.toString())});",
                                null
                            )
                        }
                    }
            }
        }

        val msg = port.createWebMessageChannel().apply {
            this[0].setWebMessageCallback(callback)
        }
        val targetUri = Uri.parse("${url.scheme}://${url.authority}")
        val initMsg = JSONObject().apply {
            put("type", "capturePort")
            put("platformType", "android")
        }.toString()
        msg[0].apply {
            this.setWebMessageCallback(callback)
        }
        // The capture message carries port 1 as its only port, and native code keeps port 0 with
        // the callback.
        port.postWebMessage(WebMessage(initMsg, arrayOf(msg[1])), targetUri)
    }

    private fun handleWebMessage(
        type: String,
        data: String?
    ): Result<String> {
        // Dispatches on the message type. Any unlisted type fails with UnknownMessage.
        return when (type) {
            MESSAGE_UPDATE_QUESTIONNAIRE_ANSWER -> {
                handleUpdateQuestionnaireAnswer(data)
            }
            MESSAGE_GET_QUESTIONNAIRE_ANSWER -> {
                handleGetQuestionnaireAnswerMessage()
            }
            else -> {
                Result.failure(UnknownMessage())
            }
        }
    }

    private fun handleUpdateQuestionnaireAnswer(data: String?): Result<String> {
        Timber.d("$TAG Webコンテンツからのアンケート回答要求 $data")
        // Without data there is nothing to save, so a failure is returned.
        if (data == null) {
            return Result.failure(QuestionnaireAnswerIsRequired())
        }
        val obj = JSONObject(data)
        // Missing fields become 0 for gender and empty strings for birthday and zipCode.
        val gender = obj.optInt(JSON_PROPERTY_GENDER)
        val birthday = obj.optString(JSON_PROPERTY_BIRTHDAY)
        val zipCode = obj.optString(JSON_PROPERTY_ZIP_CODE)
        // The presenter listener is detached before the answer is saved. It is set again at the
        // next shouldOverrideUrlLoading.
        presenter.setListener(null)
        viewModel.setQuestionnaireAnswer(gender, birthday, zipCode)
        // Success always replies with an empty JSON object.
        return Result.success(EMPTY_JSON_STRING)
    }

    private fun handleGetQuestionnaireAnswerMessage(): Result<String> {
        Timber.d("$TAG Webコンテンツからのアンケート回答データ取得の要求")
        // Fields missing from the profile default to -1 and "", so the reply always has all three
        // keys, for example {"gender":-1,"birthday":"","zipCode":""}.
        val profile = TVer.getCurrentProfile()
        val gender = profile.profileGender ?: -1
        val birthday = profile.profileBirthday ?: ""
        val zipCode = profile.profileZipCode ?: ""
        val jsonStr = JSONObject().apply {
            put(JSON_PROPERTY_GENDER, gender)
            put(JSON_PROPERTY_BIRTHDAY, birthday)
            put(JSON_PROPERTY_ZIP_CODE, zipCode)
        }.toString()
        return Result.success(jsonStr)
    }

    /*
    制御系
     */

    private fun close() {
        // Returns early if the fragment is already closed, so a close URL and the close button
        // never pop twice.
        if (isClosed) {
            return
        }
        isClosed = true
        popBackStack(null, false)
    }

    /**
     * プッシュ通知の遷移先として対象画面へ遷移させる
     * @param url
     */
    private fun transitionToTargetScreen(url: String) {
        // Only writes the URL into the repository's targetPushNotification value. No navigation
        // happens in this method.
        Timber.d("$TAG transitionToTargetScreen targetUrl:$url")
        // ディープリンク対応
        NotificationRepository.targetPushNotification.value =
            TargetPushNotificationInfo(
                url = url,
            )
    }

    /**
     * 一定時間後に前回のスクロール位置を復元し、スクロール位置の保存を有効化する
     */
    private fun updateAndRestoreScrollPosition() {
        // 1秒待ってから実行する
        binding.webView.postDelayed(1000) {
            // Runs 1000 ms later. Below STARTED it returns without restoring, which leaves scroll
            // saving disabled for this page.
            Timber.d("$TAG updateAndRestoreScrollPosition isStarted:${lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)}")
            // STARTED未満の場合は何もしない
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@postDelayed

            // 前に保存した位置まで移動する
            viewModel.getRestorePageInfo(binding.webView.url)?.let { info ->
                binding.webView.scrollTo(info.scrollX, info.scrollY)
            }
            // 保存処理を有効化し、現在の位置を保存
            viewModel.updateScrollPosition(binding.webView.url, binding.webView.scrollX, binding.webView.scrollY);

            // スクロールの変更の保存を有効化
            isFinishedRestoreScrollPosition = true
        }
    }

    /**
     * Public back handler for the host. It always logs, goes back in WebView history when
     * possible, and otherwise pops the fragment. Unlike the back button, it keeps the last page
     * info.
     */
    fun goBack() {
        TVerLog.sendTVerTagEvent(screenName, "app", "webview/back")
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            popBackStack(null, false)
        }
    }


    /*
    イベントに対するコールバック
     */

    /**
     * ScrollPositionを保存し、同じURLに再アクセス時に最後のスクロール位置に誘導する為のListener
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        // スクロール位置の復元が終わるまでは保存しない
        if (isFinishedRestoreScrollPosition) {
            viewModel.updateScrollPosition(
                url = binding.webView.url,
                scrollX = binding.webView.scrollX,
                scrollY = binding.webView.scrollY,
            )
        }
    }


    /*
    遅延Dynamic/DeepLink処理
     */

    internal suspend fun lazyHandleDeepLink(deepLinkUri: Uri) {
        // Non-whitelisted URLs, dynamic links and deep links go to an ACTION_VIEW intent. Only
        // whitelisted plain URLs are matched against notification types.
        if (!WebContentsUtil.isWhiteListDomain(deepLinkUri.toString()) || (WebContentsUtil.isDynamicLink(deepLinkUri) || WebContentsUtil.isDeeplink(deepLinkUri))) {
            withContext(Dispatchers.Main) {
                // isTransitioned is set before the attempt, so it stays true even when no activity
                // handles the URI.
                isTransitioned = true
                try {
                    view?.context?.startActivity(Intent(Intent.ACTION_VIEW, deepLinkUri))
                } catch (e: ActivityNotFoundException) {
                    Timber.d("$TAG no activity for $deepLinkUri")
                }
            }
            Timber.d("$TAG lazyHandleDeepLink startActivity")
            return
        }
        withContext(Dispatchers.Main) {
            val url = deepLinkUri.toString()
            val deepLinkString = deepLinkUri.path ?: ""
            // Matches when any RemoteNotificationType value appears as a substring of the path. A
            // URI without a path matches only a type whose value is empty.
            val isTabScreenUrl = RemoteNotificationType.values().any { deepLinkString.contains(it.value) }
            if (isTabScreenUrl) { // 通知種別に該当する画面
                transitionToTargetScreen(url)
            }
            // Non-matching URLs reset isTransitioned to false.
            isTransitioned = isTabScreenUrl
        }
    }

    /*
    自動遷移判定
     */

    /**
     * ホワイトリスト外のドメインまたはディープリンクの場合は外部へ遷移し、
     * それ以外はパスに応じて対象画面へ遷移する
     */
    internal fun handleOtherLink(uri: Uri): Boolean {
        // Same handoff rule as lazyHandleDeepLink, except dynamic links are not included here.
        if (!WebContentsUtil.isWhiteListDomain(uri.toString()) || (WebContentsUtil.isDeeplink(uri))) {
            isTransitioned = true
            try {
                view?.context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Timber.d("$TAG no activity for $uri")
            }
            Timber.d("$TAG handleOtherLink startActivity")
            return true
        }

        val url = uri.toString()
        val path = uri.path ?: ""
        // Only a home path counts as a tab screen. The Olympic video and live paths give false,
        // like any other path.
        val isTabScreenUrl = when {
            path.isHome() -> true
            path.isOlympicVideo() -> false
            path.isOlympicLive() -> false
            else -> false
        }

        // Calls made from the collector ignore this return value. Only shouldOverrideUrlLoading
        // uses it to cancel the load.
        if (isTabScreenUrl) {
            transitionToTargetScreen(url)
        }
        isTransitioned = isTabScreenUrl
        return isTabScreenUrl
    }

    companion object {
        /**
         * Bundle keys used by createInstance and read back in onCreate and onViewCreated.
         */
        private const val ARG_KEY_TARGET_URL = "WebViewFragmentArgKey_target_url"
        private const val ARG_KEY_PLATFORM_UID = "WebViewFragmentArgKey_platformUid"
        private const val ARG_KEY_PLATFORM_TOKEN = "WebViewFragmentArgKey_platformToken"
        private const val ARG_KEY_MEMBER_SID = "WebViewFragmentArgKey_memberSid"
        
        /**
         * Prefix added to every debug log line in this class.
         */
        val TAG: String = WebViewFragment::class.java.simpleName
        private const val MESSAGE_GET_QUESTIONNAIRE_ANSWER = "getQuestionnaireAnswer"
        private const val MESSAGE_UPDATE_QUESTIONNAIRE_ANSWER = "updateQuestionnaireAnswer"
        private const val JSON_PROPERTY_GENDER = "gender"
        private const val JSON_PROPERTY_BIRTHDAY = "birthday"
        private const val JSON_PROPERTY_ZIP_CODE = "zipCode"

        /**
         * Reply body for a successful questionnaire update.
         */
        private const val EMPTY_JSON_STRING = "{}"

        fun createInstance(
            targetUrl: String,
            platformUid: String?,
            platformToken: String?,
            memberSid: String?
        ): WebViewFragment {
            // The URL is mapped before it is stored, so onViewCreated loads the argument without
            // mapping it again.
            val url = urlMap(targetUrl)
            return WebViewFragment().apply {
                arguments = bundleOf(
                    ARG_KEY_TARGET_URL to url,
                    ARG_KEY_PLATFORM_UID to platformUid,
                    ARG_KEY_PLATFORM_TOKEN to platformToken,
                    ARG_KEY_MEMBER_SID to memberSid,
                )
            }
        }

        /**
         * URLマッパーでURLを変換する
         *
         * @param targetUrl
         * @return
         */
        private fun urlMap(targetUrl: String): String {
            // A new mapper chain with one mapper is built on every call. Its map result replaces
            // the given URL.
            val mapper = UrlMappers(
                mappers = listOf(
                    AddOlympicBasicAuthenticationMapper()
                )
            )
            return mapper.map(targetUrl)
        }
    }

    /**
     * Sealed, so the collector's when covers every case: DeepLink goes to lazyHandleDeepLink and
     * OtherLink to handleOtherLink.
     */
    internal sealed interface LazyUrlEvalEvent {
        data class DeepLink(val url: String) : LazyUrlEvalEvent
        data class OtherLink(val url: String) : LazyUrlEvalEvent
    }
}
