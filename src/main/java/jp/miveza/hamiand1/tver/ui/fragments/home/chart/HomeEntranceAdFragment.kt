/*
 * Shows a full-screen entrance ad from a URL passed in the fragment arguments, inside a WebView,
 * and logs views and clicks on it. createInstance stores the URL, onViewCreated reads it and sets
 * up the WebView, and onResume loads it again on every resume. A tap on a link inside the ad is
 * logged, stored through putIsShowEntranceAd(true), opened with customBrowser, and then the
 * fragment leaves. The check button only toggles isCheck. The close button saves that flag with
 * today's day of month, asks the listener to show important notices, and leaves. onDestroy
 * restores the default status bar color and clears the TEAD running flag.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home.chart

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import java.util.Calendar
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentEntranceAdBinding
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.widgets.customBrowser
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

class HomeEntranceAdFragment : TVerBaseFragment() {
    companion object {
        const val AD_URL = "adUrl"
        fun createInstance(adUrl: String) = HomeEntranceAdFragment().apply {
            this.arguments = Bundle().apply {
                putString(AD_URL, adUrl)
            }
        }

        /**
         * The ARGB literal is larger than Int.MAX_VALUE, so Kotlin types it as Long and toInt() is
         * needed. Alpha 0xd9 (217 of 255) gives a mostly opaque dark backdrop.
         */
        private const val BACKGROUND_COLOR_DEFAULT = 0xd90a0a0a.toInt()
    }

    override val screenName: String = "/home"

    private lateinit var mBinding: FragmentEntranceAdBinding

    private var adUrl: String? = null
    /**
     * Toggled by the check button but written to storage only when the close button is pressed.
     */
    private var isCheck: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentEntranceAdBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no arguments were given. onResume then loads nothing, and the log labels
        // become "/tead/null" through string templating.
        adUrl = arguments?.getString(AD_URL)

        setStatusBarColor(R.color.ad_status_bar_color)
        mBinding.topContainer.setBackgroundColor(BACKGROUND_COLOR_DEFAULT)
        mBinding.bottomContainer.setBackgroundColor(BACKGROUND_COLOR_DEFAULT)
        mBinding.webView.apply {
            setBackgroundColor(BACKGROUND_COLOR_DEFAULT)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setInitialScale(1)

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // Returning false lets the WebView load the URL itself, so navigations before
                    // the fragment reaches STARTED are not treated as ad clicks.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return false
                    val url = request?.url ?: return false
                    TverLog.sendEvent(
                        useGA = true,
                        useAdjust = false,
                        screenName,
                        TverLog.GAType.EVENT,
                        "app",
                        "click",
                        "/tead/$adUrl"
                    )
                    // タグ用
                    TverLog.sendTVerTagEvent(
                        screenName,
                        "app",
                        "click",
                        "/tead/$adUrl"
                    )
                    // These steps run in order: the shown flag is saved and the status bar is
                    // reset before the external browser opens and the fragment pops itself.
                    SettingLocalStorageManager.getInstance().putIsShowEntranceAd(true)
                    setStatusBarColor(R.color.default_status_bar_color)
                    customBrowser(
                        requireContext(),
                        url
                    )
                    backPressed()
                    // True stops the WebView from loading the clicked URL, because it was handed
                    // to customBrowser.
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Timber.d("TEAD page finished")
                    // Resolves to the enclosing WebView, not the client. After the page loads, the
                    // translucent dark background is dropped so the page's own content shows.
                    setBackgroundColor(Color.TRANSPARENT)
                }

            }
            settings.apply {
                javaScriptEnabled = true
                // With no cache, every call to loadUrl from onResume fetches the ad from the
                // network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                loadWithOverviewMode = true
                useWideViewPort = true
            }

        }

        mBinding.checkButton.setImageDrawable(
            ContextCompat.getDrawable(
                mBinding.root.context,
                R.mipmap.ic_32_btn_check_inactive_02
            )
        )
        mBinding.backImage.setImageDrawable(
            ContextCompat.getDrawable(mBinding.root.context, R.mipmap.ic_54_close)
        )
        onClick()

    }

    /**
     * Runs on every resume, so returning from another screen reloads the ad page from the start.
     */
    override fun onResume() {
        super.onResume()
        adUrl?.let {
            mBinding.webView.loadUrl(it)
        }
    }

    /**
     * Fires on each resume, so the view events are sent again every time the ad becomes visible.
     */
    override fun sendScreenViewLogOnResume() {
        // Entrance画面に来たときには毎回ログを送っている(GA)
        // therefore it is executed on every resume.
        TverLog.sendEvent(
            useGA = true,
            useAdjust = false,
            screenName,
            TverLog.GAType.EVENT,
            "app",
            "view",
            "/tead/$adUrl"
        )
        // タグ用
        TverLog.sendTVerTagEvent(
            screenName,
            "app",
            "view",
            "/tead/${adUrl}"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        setStatusBarColor(R.color.default_status_bar_color)
        // Clears the repository's running flag whenever the fragment is destroyed, whether it was
        // closed, clicked through or removed.
        DataRepository.setTeadIsRunning(false)
    }

    /**
     * Set On click mBinding
     */
    private fun onClick() {
        mBinding.checkButton.setOnClickListener {
            Exclusive.normal().tap {
                // Only switching the box on is logged. Switching it off only changes the icon.
                isCheck = !isCheck
                // この広告を今日中は表示しない
                if (isCheck) {
                    TverLog.sendEvent(
                        useGA = true,
                        useAdjust = false,
                        screenName,
                        TverLog.GAType.EVENT,
                        "app",
                        "click",
                        "/tead/deny_today"
                    )
                    // タグ用
                    TverLog.sendTVerTagEvent(
                        screenName,
                        "app",
                        "click",
                        "/tead/deny_today"
                    )
                }
                mBinding.checkButton.setImageResource(
                    if (isCheck) R.mipmap.ic_32_btn_check_active else R.mipmap.ic_32_btn_check_inactive_02
                )
            }
        }

        mBinding.backImage.setOnClickListener {
            Exclusive.normal().tap {
                // タグ用
                TverLog.sendTVerTagEvent(
                    screenName,
                    "app",
                    "click",
                    "/tead/${adUrl}/close"
                )
                // The saved value is whatever isCheck holds at close time, so an unchecked box
                // stores false.
                SettingLocalStorageManager.getInstance().putIsCheckShowEntranceAd(isCheck)

                // Only the day of the month is kept. For example, the 15th of any month stores 15,
                // with no month or year.
                val day = DateUtil.createCalendar(TVer.getCurrentTime()).get(Calendar.DATE)
                SettingLocalStorageManager.getInstance().putDateIsCheckShowEntranceAd(day)

                // With no listener set, nothing is asked of the host, but the fragment still pops.
                homeEntranceAdFragmentListener?.showImportantNoticesFragment()
                backPressed()
            }
        }
    }

    /**
     * Listener for activity
     */
    interface HomeEntranceAdFragmentListener {
        /**
         * Called only from the close button, before the fragment pops itself.
         */
        fun showImportantNoticesFragment()
    }

    /**
     * Set by the host. It stays null unless assigned, in which case closing skips the notice step.
     */
    var homeEntranceAdFragmentListener: HomeEntranceAdFragmentListener? = null
}
