/*
 * Shows the settings top screen: a user header, three lists of setting rows and a logout button,
 * with contents that depend on whether the SDK reports a logged-in user. Nothing account-related
 * is built until the SDK is ready. At that point, either right away or on SdkInitFinishedEvent,
 * initSdkAfterProcess asks the presenter for the profile, rebuilds the screen and builds the help
 * URL. Row taps come back through the adapter listener and open SDK settings pages, browser pages
 * or other fragments. The profile callback compares the SDK's login state with the one saved by
 * updateScreenState and restarts the app when they differ.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSettingTopBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.rebootApp
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireFragment
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.customBrowser
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.setting.SettingTopRecyclerAdapter
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

/**
 * Hilt injects fragmentResolver when the fragment attaches, so it is available in click handling.
 * The fragment also acts as the presenter's listener and as the click listener passed to all three
 * row adapters.
 */
@AndroidEntryPoint
class SettingTopFragment : Hilt_SettingTopFragment(), LoginSdkProfilePresenterListener,
    SettingTopRecyclerAdapter.OnClickListener {
    companion object {
        /**
         * Prefix for the debug log written when the theme changes.
         */
        private const val TAG: String = "SettingTopFragment"
        fun createInstance(): SettingTopFragment = SettingTopFragment()
    }

    @Inject
    lateinit var fragmentResolver: FragmentResolver

    lateinit var mBinding: FragmentSettingTopBinding
    /**
     * Base path for the screen-view log and for the auto-play switch tag.
     */
    override val screenName: String = "/config"

    /**
     * Owned by this fragment; its listener is set in onViewCreated and cleared in onDestroyView,
     * so callbacks reach only a live view.
     */
    private val mPresenter: LoginSdkProfilePresenter = LoginSdkProfilePresenter()
    private val mDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and the
     * theme observed here.
     */
    private val settingDarkModeViewModel: SettingDarkModeViewModel by activityViewModels { SettingDarkModeViewModelFactoryProvider() }
    private val questionnaireViewModel: SettingQuestionnaireViewModel by viewModels()
    private val settingViewModel: SettingTopViewModel by viewModels()
    private val autoPlaySettingViewModel: AutoPlaySettingViewModel by viewModels()

    /**
     * Login state last recorded by updateScreenState; the profile callback compares it with the
     * SDK profile to decide whether to restart the app.
     */
    private var loginState = false

    private var mErrorProfile: TVerSDKError? = null

    /**
     * Assigned only in getCommonQuestionUrl, so the FAQ row needs initSdkAfterProcess to have run
     * before it is tapped.
     */
    private lateinit var commonQuestionUrl: String

    /**
     * Row types for the three lists. A SimpleActionType carries only its title and is matched by
     * identity in onClickSettingTopItem. A SwitchActionType also carries the switch state that the
     * adapter shows.
     */
    sealed class ActionType {
        sealed class SimpleActionType(val titleRes: Int) : ActionType() {
            data object RE_ANSWER_QUESTIONNAIRE : SimpleActionType(R.string.re_answer_questionnaire)
            data object PRIVACY_MANAGEMENT : SimpleActionType(R.string.privacy_management)
            data object PRIVACY_GUIDE : SimpleActionType(R.string.privacy_guide)
            data object MAIL_MAGAZINE : SimpleActionType(R.string.mail_magazine)
            data object APP_COORDINATION : SimpleActionType(R.string.app_coordination)
            data object FAQ : SimpleActionType(R.string.faq)
            data object APP_HOW_TOW_USE : SimpleActionType(R.string.app_how_to_use)
            data object PIN_CODE : SimpleActionType(R.string.pin_code)
            data object TV_APP : SimpleActionType(R.string.tv_app)
            data object TERMS_OF_USE : SimpleActionType(R.string.terms_of_use)
            data object SETTING_PRIVACY_POLICY : SimpleActionType(R.string.setting_privacy_policy)
            data object EXTERNAL_TRANSMISSION_RULES : SimpleActionType(R.string.external_transmission_rules)
            data object LICENSE : SimpleActionType(R.string.license)
            data object DARK_MODE : SimpleActionType(R.string.dark_mode)
            data object DEBUG: SimpleActionType(R.string.debug_option)
        }

        sealed class SwitchActionType(val titleRes: Int, val isChecked: Boolean) : ActionType(){
            /**
             * A new instance is made on each list rebuild, holding the auto-play value current at
             * that moment.
             */
            class AUTO_PLAY(isChecked: Boolean) : SwitchActionType(R.string.auto_play, isChecked)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSettingTopBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before any SDK work starts, so presenter responses arriving after
        // initSdkAfterProcess find the listener set.
        mPresenter.setListener(this)

        // 区切り線表示
        mBinding.userInformation.dividers.visibility = View.VISIBLE

        // ToolBar関連
        mBinding.toolBar.setOnToolBarClickListener(CustomToolBar.OnCloseIconClickListener(::finishFragment))

        // アプリバージョンの表示
        mBinding.appVersion.text = getString(R.string.app_version, "6.13.1")
        val appVersionString = getString(R.string.app_version, "6.13.1")
        mBinding.appVersion.setText(appVersionString)
        val baseView = mBinding.loginSdkLoading
        // The loading view is registered here so showLoading and hideLoading have a view to
        // toggle.
        setLoginSdkLoadingView(baseView)

        // If the SDK is already up, the account parts are built now. Otherwise the
        // SdkInitFinishedEvent subscription below does it once initialization ends.
        if (TVerApplication.isInitSdk()){
            initSdkAfterProcess()
        }

        // Both subscriptions go into mDisposables, which onDestroyView clears, so events stop
        // touching the binding once the view is gone.
        mDisposables.addAll(
            EventBus.subscribe(ProfileUpdateEvent::class.java) {
                updateScreenState()
            },
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                initSdkAfterProcess()
            }
        )

        // Only the middle list holds the dark-mode row, so only it is refreshed. A null theme, or
        // an adapter not yet set because the SDK has not finished, skips the refresh.
        settingDarkModeViewModel.theme.observe(viewLifecycleOwner) {
            Timber.d("$TAG theme: $it")
            if (it == null) return@observe
            if (mBinding.settingTopRecyclerMiddle.adapter !is SettingTopRecyclerAdapter) return@observe
            (mBinding.settingTopRecyclerMiddle.adapter as SettingTopRecyclerAdapter).refresh()
        }
    }

    override fun sendScreenViewLogOnResume() {
        val entryPoint = popEntryPoint()
        val paramsJson = popQueryParams()
        // Appends the popped query params to the path. For example, params "a=1" log
        // "/config?a=1", and null params log plain "/config".
        val sendLogScreenName = paramsJson?.let { "$screenName?$it" } ?: screenName
        TVerLog.sendTVerTagView(screenName = sendLogScreenName, custom = entryPoint)
    }

    private fun finishFragment() {
        backPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.setListener(null)
        // clear disposes the subscriptions but keeps the container usable, so a later
        // onViewCreated on the same instance can add new ones.
        mDisposables.clear()
        mBinding.toolBar.setOnToolBarClickListener(null)
        // Listener removal and release run after super.onDestroyView, while mBinding still refers
        // to the old view.
        mBinding.toolBar.release()
    }

    // SDKの各APIの成功と失敗のコールバック //

    // GetProfileApi
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        // On a profile response, privacy settings are fetched next. Both success and error paths
        // end in onFinish, so a privacy failure does not block the login-change check.
        TVer.getPrivacySettings(object : GetPrivacySettingsCallback{
            override fun onSuccess(privacy: PrivacySettings?) {
                // A missing privacy object or missing flag stores personalized ads as not accepted
                // and both partner flags as true, the same as an explicit refusal.
                SettingLocalStorageManager.getInstance().apply {
                    setAcceptPersonalizedAd(privacy?.acceptPersonalizedAd?.takeIf { true } ?: false)
                    setResearchPartnerIsLat(privacy?.acceptProviding3rdResearchPartner != true)
                    setContentPartnerIsLat(privacy?.acceptProviding3rdContentPartner != true)
                }
                Timber.d("set optout setting")
                onFinish()
            }

            override fun onError(error: TVerSDKError?) {
                LoginServiceError(error).sendNRErrorAnalysis(context)
                Timber.d("set optout setting failed")
                onFinish()
            }

            private fun onFinish() {
                // Example: updateScreenState saw logged-out, so loginState is false; the profile
                // now reports logged-in, so loginState becomes true and the app restarts. If the
                // states match, nothing happens.
                if (loginState != tVerSDKProfile.isLoggedIn()) {
                    // ログイン状態の変化があった場合アプリリブートする
                    loginState = tVerSDKProfile.isLoggedIn()
                    // loginState is updated before this check, so a detached fragment skips the
                    // restart but still records the new state.
                    val activity = this@SettingTopFragment.activity ?: return
                    // The SDK callback thread is not assumed; the restart is posted to the UI
                    // thread.
                    activity.runOnUiThread {
                        activity.rebootApp()
                    }
                }
            }
        })

    }

    // GetProfileService取得失敗時のcallback
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        hideLoading()
        showCommonError(tverSDKError)
        // Kept for later use; updateScreenState does not read it.
        this.mErrorProfile = tverSDKError
        Timber.d("onLoginSdkProfileError $tverSDKError")
    }

    // 設定トップ画面のRecyclerView内の項目をクリックされた時の処理
    override fun onClickSettingTopItem(actionType: ActionType) {
        // Every SimpleActionType has its own branch, so the else branch is reached only by
        // SwitchActionType values, which onSwitchSettingTopItem handles.
        when (actionType) {
            ActionType.SimpleActionType.RE_ANSWER_QUESTIONNAIRE -> {
                sendTVerTagEvent("app", "view", "/attr/survey")
                replaceFragment(QuestionnaireFragment.createInstance("/config/threeuserdata", true, true))
            }

            ActionType.SimpleActionType.PRIVACY_MANAGEMENT -> {
                // The SDK settings calls pass a page key together with the current dark-mode
                // resource flag, so the SDK page can follow the app theme.
                TVer.settings("privacy", resources.getBoolean(R.bool.is_dark_mode), requireActivity())
            }

            ActionType.SimpleActionType.MAIL_MAGAZINE -> {
                TVer.settings("notification", resources.getBoolean(R.bool.is_dark_mode), requireActivity())
            }

            ActionType.SimpleActionType.APP_COORDINATION -> {
                TVer.settings("authorized_projects", resources.getBoolean(R.bool.is_dark_mode), requireActivity())
            }

            ActionType.SimpleActionType.FAQ -> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // commonQuestionUrl must already be assigned by getCommonQuestionUrl; the URL is
                // opened by whatever app handles ACTION_VIEW.
                intent.data = Uri.parse(commonQuestionUrl)
                startActivity(intent)
            }

            ActionType.SimpleActionType.APP_HOW_TOW_USE -> {
                customBrowser(requireContext(), "https://video-portal.example/_s/campaign/account_promotion/index.html")
            }

            ActionType.SimpleActionType.PIN_CODE -> {
                TVer.settings("pin_code", resources.getBoolean(R.bool.is_dark_mode), requireActivity())
            }

            ActionType.SimpleActionType.TV_APP -> {
                customBrowser(requireContext(), "http://video-portal.example/_s/campaign/tvapp_promotion/index.html")
            }

            ActionType.SimpleActionType.TERMS_OF_USE -> {
                TVerLog.sendTVerTagView("/config/tos")
                customBrowser(requireContext(), "http://video-portal.example/tos")
            }

            ActionType.SimpleActionType.SETTING_PRIVACY_POLICY -> {
                TVerLog.sendTVerTagView("/config/privacypolicy")
                customBrowser(requireContext(), "http://video-portal.example/privacypolicy")
            }

            ActionType.SimpleActionType.PRIVACY_GUIDE -> {
                TVerLog.sendTVerTagView("/privacyguide")
                customBrowser(requireContext(), "https://privacy.video-portal.example")
            }

            ActionType.SimpleActionType.EXTERNAL_TRANSMISSION_RULES -> {
                TVerLog.sendTVerTagView("/external-transmission-rules")
                customBrowser(requireContext(), "https://privacy.video-portal.example/external-transmission-rules/")

            }

            ActionType.SimpleActionType.LICENSE -> {
                // The title is set before starting the activity so the licenses list shows the
                // app's own string.
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.license))
                startActivity(Intent(context, OssLicensesMenuActivity::class.java))
            }

            ActionType.SimpleActionType.DARK_MODE -> {
                addFragment(SettingDarkModeFragment.createInstance(), IFragmentTransition.eTransition.SLIDE_RIGHT)
            }
            ActionType.SimpleActionType.DEBUG -> {
                // createDebugMenu may return null, in which case the tap does nothing. DEBUG is
                // not placed in any list by setSettingTopRecyclerView.
                fragmentResolver.createDebugMenu()?.run {
                    addFragment(this, IFragmentTransition.eTransition.SLIDE_RIGHT)
                }
            }
            else -> {}
        }
    }

    override fun onSwitchSettingTopItem(actionType: ActionType, isChecked: Boolean) {
        when (actionType) {
            is ActionType.SwitchActionType.AUTO_PLAY -> {
                autoPlaySettingViewModel.setAutoPlay(isChecked)
                autoPlaySettingViewModel.sendSwitchAutoPlayTVerTag(screenName, isChecked)
            }
            else -> {}
        }
    }

    /**
     * Builds fresh adapters for all three lists on each call. Logged-in users get four SDK account
     * rows on top; others get the questionnaire and privacy-management rows. The middle and bottom
     * lists are the same in both states.
     */
    private fun setSettingTopRecyclerView() {
        val topItem: List<ActionType.SimpleActionType>
        val middleItem: List<ActionType>
        val bottomItem: List<ActionType.SimpleActionType>
        // Reads login state from the SDK directly rather than from loginState, although
        // updateScreenState sets both from the same call.
        if (TVer.isLoggedIn()){
            topItem = listOf(
                ActionType.SimpleActionType.PRIVACY_MANAGEMENT,
                ActionType.SimpleActionType.MAIL_MAGAZINE,
                ActionType.SimpleActionType.APP_COORDINATION,
                ActionType.SimpleActionType.PIN_CODE,
            )
            middleItem = listOf(ActionType.SimpleActionType.DARK_MODE, ActionType.SwitchActionType.AUTO_PLAY(autoPlaySettingViewModel.isAutoPlay()))
            bottomItem = listOf(
                ActionType.SimpleActionType.FAQ,
                ActionType.SimpleActionType.APP_HOW_TOW_USE,
                ActionType.SimpleActionType.TV_APP,
                ActionType.SimpleActionType.TERMS_OF_USE,
                ActionType.SimpleActionType.SETTING_PRIVACY_POLICY,
                ActionType.SimpleActionType.PRIVACY_GUIDE,
                ActionType.SimpleActionType.EXTERNAL_TRANSMISSION_RULES,
                ActionType.SimpleActionType.LICENSE,)
        }else{
            topItem = listOf(
                ActionType.SimpleActionType.RE_ANSWER_QUESTIONNAIRE,
                ActionType.SimpleActionType.PRIVACY_MANAGEMENT,
                )
            middleItem = listOf(ActionType.SimpleActionType.DARK_MODE, ActionType.SwitchActionType.AUTO_PLAY(autoPlaySettingViewModel.isAutoPlay()))
            bottomItem = listOf(
                ActionType.SimpleActionType.FAQ,
                ActionType.SimpleActionType.APP_HOW_TOW_USE,
                ActionType.SimpleActionType.TV_APP,
                ActionType.SimpleActionType.TERMS_OF_USE,
                ActionType.SimpleActionType.SETTING_PRIVACY_POLICY,
                ActionType.SimpleActionType.PRIVACY_GUIDE,
                ActionType.SimpleActionType.EXTERNAL_TRANSMISSION_RULES,
                ActionType.SimpleActionType.LICENSE,
            )
        }
        val storage = SettingLocalStorageManager.getInstance()

        mBinding.settingTopRecyclerTop.adapter =
            SettingTopRecyclerAdapter(contents = topItem, listener = this)
        // Only the middle list, which holds the dark-mode and auto-play rows, gets the local
        // storage manager.
        mBinding.settingTopRecyclerMiddle.adapter =
            SettingTopRecyclerAdapter(contents = middleItem, listener = this, localStorageManager = storage)
        mBinding.settingTopRecyclerBottom.adapter =
            SettingTopRecyclerAdapter(contents = bottomItem, listener = this)
    }

    private fun updateScreenState() {
        // Refreshes loginState before the lists are rebuilt, which is the value the profile
        // callback later compares against.
        loginState = TVer.isLoggedIn()
        setSettingTopRecyclerView()
        if (loginState) {
            mBinding.userInformation.userName.text = TVer.getCurrentProfile().userName
            mBinding.userInformation.userId.text = TVer.getCurrentProfile().tverId

            // Memory and disk caching are both off, so a changed profile image is fetched again
            // rather than shown from cache. The default login icon covers both loading and
            // failure.
            GlideApp.with(mBinding.root).load(TVer.getCurrentProfile().profileImageUrl)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_user_login_default)
                .error(R.mipmap.img_user_login_default).into(mBinding.userInformation.userIcon)

            mBinding.userInformation.loggedInGroup.visibility = View.VISIBLE
            mBinding.userInformation.notLoggedInGroup.visibility = View.GONE
            mBinding.logout.visibility = View.VISIBLE
            // ログイン中はLoginBtnのリスナーをリリース
            mBinding.userInformation.loginBtn.setOnClickListener(null)

            // アカウント設定画面への遷移設定
            mBinding.userInformation.userInformationCell.setOnClickListener {
                Exclusive.normal().tap {
                    addModalFragment(
                        SettingAccountFragment.createInstance(),
                        IFragmentTransition.eTransition.SLIDE_RIGHT
                    )
                }
            }
            // ログアウト
            mBinding.logout.setOnClickListener {
                // Registered on each tap with this view's lifecycle, so the result is dropped once
                // the view is destroyed. A missing "IsLogout" value counts as no logout.
                parentFragmentManager.setFragmentResultListener("LogoutDialogFragment", viewLifecycleOwner) { key, bundle ->
                    when (key) {
                        "LogoutDialogFragment" -> onLogout(isLogout = bundle.getBoolean("IsLogout", false))
                    }
                }
                val dialog = LogoutDialogFragment.createInstance()
                dialog.show(parentFragmentManager, null)
            }

        }else if (!loginState){
            // 未ログイン状態の時の表示
            mBinding.userInformation.userId.text = null
            mBinding.userInformation.userName.text = null
            mBinding.userInformation.userIcon.setImageResource(R.mipmap.img_user_default_mypage)
            mBinding.userInformation.notLoggedInGroup.visibility = View.VISIBLE
            mBinding.userInformation.loggedInGroup.visibility = View.GONE
            mBinding.logout.visibility = View.GONE

            mBinding.userInformation.userInformationCell.setOnClickListener(null)

            //ログイン押下時
            mBinding.userInformation.loginBtn.setOnClickListener{
                Exclusive.normal().tap {
                    // The login screen is opened with the current theme flag, matching the SDK
                    // settings calls.
                    val isDarkMode = resources.getBoolean(R.bool.is_dark_mode)
                    TVer.login(requireActivity(), isDarkMode)
                }
            }

        }
    }

    private fun onLogout(isLogout: Boolean) {
        // Only a confirmed dialog result proceeds; a cancel leaves everything unchanged.
        if (!isLogout) return

        // The loading indicator is shown before the SDK logout, and nothing in this method hides
        // it.
        showLoading()
        TVer.logout()
        // ログアウト時はUIDを変更
        SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
        settingViewModel.sendSyncLog()
        questionnaireViewModel.setQuestionnaireWhenLogout()
    }

    //よくある質問のURLを作成
    private fun getCommonQuestionUrl(){
        // The device model is URL-encoded because it may contain spaces.
        val modelStr = "devicename=" + Uri.encode(Build.MODEL)
        //osバージョン
        val osverStr = "&ver=" + Build.VERSION.RELEASE

        //ネットワーク状態
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, capabilities is null and the value is "None". Wi-Fi is checked
        // first, so a network with both transports reports "WiFi".
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val networkStr = "&network=" + if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            "WiFi"
        } else if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
            "Cellular"
        } else {
            "None"
        }

        //キャリア
        val telephonyManager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The operator name can be empty, for example without a SIM, which gives an empty carrier
        // value.
        val carrierStr = "&carrier=" + Uri.encode(telephonyManager.networkOperatorName)

        //platform_uid取得
        val platformUid = "&platform_uid=" + TVer.getCurrentProfile().platformUid

        // The result looks like
        // "…?devicename=<model>&platform=android&ver=<release>&appver=6.13.1&network=WiFi&carrier=<name>&platform_uid=<uid>".
        // The model and carrier name are URL-encoded; other values are appended as returned.
        commonQuestionUrl = "https://help.video-portal.example/hc/ja?" + modelStr + "&platform=android" +
                osverStr + "&appver=6.13.1" +
                networkStr + carrierStr + platformUid
        Timber.d("commonQuestionUrl$commonQuestionUrl")
    }

    /**
     * Order matters: the presenter requests go out first, updateScreenState then records
     * loginState for the profile callback to compare against, and the help URL is built last
     * because it reads the current profile's platform UID.
     */
    private fun initSdkAfterProcess(){
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
        updateScreenState()
        // 共通質問用URLを取得
        getCommonQuestionUrl()
    }
}
