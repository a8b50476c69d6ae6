/*
 * Abstract base for screens that shows error dialogs, starts app SDK initialization, completes the
 * boot flow and sends screen-view logs. Every dialog request made while the fragment is not
 * resumed is stored in mPendingCommonErrorDialog and replayed by onResume. Only one request is
 * held, so a later deferred request replaces an earlier one. Overlapping error dialogs are
 * suppressed by isShowingErrorDialog together with a lookup of the class-name tag. SDK start-up
 * runs TVerApp.init, then SdkInitPresenter, which reports back through onSdkInitResponse or
 * onSdkInitError; the shared TVerInitializeManager.isInitializing flag keeps a second fragment
 * from starting it concurrently.
 */
package jp.miveza.hamiand1.tver.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerTag
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.co.cylaro.interactive.domain.UUID
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.BackToHomeEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.usecase.PendingPushNotificationUseCase
import jp.miveza.hamiand1.tver.eventbus.event.ShowPrivacyPolicyEvent
import jp.miveza.hamiand1.tver.presenters.sdk.SdkInitPresenter
import jp.miveza.hamiand1.tver.presenters.sdk.SdkInitPresenterListener
import jp.miveza.hamiand1.tver.ui.TVerSyncLogFragmentLifecycleCallback
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonErrorDialog
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppInitOptions

import timber.log.Timber

@Deprecated(
    "Compose化の際にcore/commonにあるFragmentLifecycleCallbackやErrorHandler等を利用すること"
)
abstract class TVerBaseFragment : BaseFragment(), IHasScreenName,
    CommonErrorDialog.Callback,
    LoginSdkLoadingView.OnClickRetryListener,
    TVerApplication.GoToBackgroundCallback,
    SdkInitPresenterListener {

    companion object

    private val mSdkInitPresenter = SdkInitPresenter()
    private val pendingPushNotificationUseCase = PendingPushNotificationUseCase()
    private var mLoginSdkLoadingView: LoginSdkLoadingView? = null
    private var mParentView: View? = null
    /**
     * Holds one deferred dialog request. onResume invokes it and then clears it, and any newer
     * deferred request overwrites it.
     */
    private var mPendingCommonErrorDialog: (() -> Unit)? = null
    private val disposables = CompositeDisposable()
    /**
     * Set to true while a dialog from the central showErrorDialog is on screen, and cleared when
     * that dialog is dismissed. The flag is public, so other code can read it or reset it.
     */
    var isShowingErrorDialog: Boolean = false

    /**
     * Walks up the parent chain to the nearest TabMainActivityFragment. The result is null if
     * there is no such ancestor, for example when this fragment is attached directly to an
     * activity.
     */
    val currentTab: ChangeTabEvent.Tab?
        get() {
            var fragment = parentFragment
            while (fragment != null && fragment !is TabMainActivityFragment) {
                fragment = fragment.parentFragment
            }
            return (fragment as? TabMainActivityFragment)?.currentTab
        }

    fun showCommonError(onDismiss: () -> Unit = {}) {
        Timber.d("showCommonError")
        showErrorDialog(onDismiss)
    }

    protected fun showRetryCommonError(onDismiss: () -> Unit = {}) {
        Timber.d("showCommonError")
        showRetryErrorDialog(onDismiss)
    }

    /**
     * Maps the API error code to the message, button and dismiss action. For 70101 and 70201 only
     * the button changes, and the server message is kept. For 10001 and 10111 the session message
     * is shown, and the caller's onDismiss is replaced by publishing ShowPrivacyPolicyEvent. A
     * code of -8500 gives "PF-8500\n<message>". A null code or -1 gives the common title and
     * message. Any other code, such as 404, gives "[404] <message>". A message that is still blank
     * falls back to the common message.
     */
    fun showCommonError(
        apiServerError: ApiServiceError,
        onDismiss: () -> Unit = {}
    ) {
        var dismissCallback = onDismiss
        // When not resumed, the same arguments are kept for replay, and the method runs again from
        // the start in onResume.
        if (!isResumed) {
            mPendingCommonErrorDialog = {
                showCommonError(apiServerError, dismissCallback)
            }
            return
        }
        Timber.d("showCommonError api $apiServerError ${apiServerError.err?.code} ${apiServerError.err?.message}")
        val errCode = apiServerError.err?.code
        var errMsg = apiServerError.err?.message
        var titleText: String? = null
        val buttonTextId: Int
        if (errCode == 70101) {
            // TVer アプリアップデート促し
            buttonTextId = R.string.err_needs_update
        } else if (errCode == 70201) {
            // API終息
            buttonTextId = R.string.err_needs_finish
        } else if (errCode == 10001) {
            errMsg = getString(R.string.err_session_message)?.let { it }
            buttonTextId = R.string.close
            dismissCallback = { EventBus.publish(ShowPrivacyPolicyEvent()) }
        } else if (errCode == 10111) {
            errMsg = getString(R.string.err_session_message)?.let { it }
            buttonTextId = R.string.close
            dismissCallback = { EventBus.publish(ShowPrivacyPolicyEvent()) }
        } else if (errCode in (-9999..-8000)) {
            errMsg = "PF${errCode}\n${errMsg}"
            buttonTextId = R.string.close
        } else if (errCode == null || errCode == -1) {
            titleText = getString(R.string.err_common_title)
            errMsg = getString(R.string.err_common_message)
            buttonTextId = R.string.close
        } else {
            errMsg = "[$errCode] $errMsg"
            buttonTextId = R.string.close
        }
        showErrorDialog(
            titleText = titleText,
            messageText = if (errMsg.isNullOrBlank()) getString(R.string.err_common_message) else errMsg,
            dialogPositiveButtonTextId = buttonTextId,
            onDismiss = dismissCallback
        )
    }

    /**
     * Only logs the error; no dialog is shown for CDN errors.
     */
    protected fun showCommonError(cdnServerError: CdnServiceError) {
        Timber.d("showCommonError cdn $cdnServerError")
    }

    fun showCommonError(tverSDKError: TVerSDKError) {
        Timber.d("showCommonError loginSdk $tverSDKError ${tverSDKError.code} ${tverSDKError.error}")
        // The dialog title is "PF " followed by the SDK error code, and the message is the error's
        // string form.
        val msg = "PF ${tverSDKError.code}"
        showErrorDialog(
            titleText = msg,
            messageText = tverSDKError.error.toString(),
            dialogPositiveButtonTextId = R.string.close
        )
    }

    // ダイアログは表示しない
    private fun showErrorDialog(errorCode: Int? = null, errorMessage: String? = null) {
        val err = "ステータスコード："
        var msg = errorCode?.let { "$err$it\n" }
        when (errorCode) {
            70001 -> {
                msg = null
            }
        }
        when {
            errorMessage.isNullOrBlank().not() -> {
            }

            else -> {
            }
        }
    }

    /**
     * Shows the common title and message with a close button, deferring the request until resumed.
     */
    private fun showErrorDialog(onDismiss: () -> Unit = {}) {
        if (!isResumed) {
            mPendingCommonErrorDialog = {
                showErrorDialog(onDismiss)
            }
            return
        }

        val titleText = getString(R.string.err_common_title)
        val messageText = getString(R.string.err_common_message)
        val dialogPositiveButtonTextId = R.string.close
        showErrorDialog(
            titleText = titleText,
            messageText = messageText,
            dialogPositiveButtonTextId = dialogPositiveButtonTextId,
            onDismiss = onDismiss
        )
    }

    /**
     * Same as the generic error dialog, but the button reads retry. Tapping it dismisses the
     * dialog, so whatever retry happens is up to onDismiss.
     */
    private fun showRetryErrorDialog(onDismiss: () -> Unit = {}) {
        if (!isResumed) {
            mPendingCommonErrorDialog = {
                showRetryErrorDialog(onDismiss)
            }
            return
        }

        val titleText = getString(R.string.err_common_title)
        val messageText = getString(R.string.err_common_message)
        val dialogPositiveButtonTextId = R.string.retry
        showErrorDialog(
            titleText = titleText,
            messageText = messageText,
            dialogPositiveButtonTextId = dialogPositiveButtonTextId,
            onDismiss = onDismiss
        )
    }

    /**
     * Every error dialog in this class ends up here. A request is dropped, with only a warning
     * logged, when a dialog with this class's tag is already attached or the flag is set. So the
     * first error during a screen change is shown and later ones are not.
     */
    private fun showErrorDialog(
        titleText: String?,
        messageText: String?,
        dialogPositiveButtonTextId: Int,
        onDismiss: () -> Unit = {}
    ) {
        // 画面遷移時のエラーがかぶらないようにする。（1回目は出すけど、2回目は出さない）
        if (isShowingCommonErrorDialog() || isShowingErrorDialog) {
            Timber.w("Overlapping errors")
            return
        } else {
            // This flag is cleared by the dismiss listener below, or when the request waits for
            // onResume, so the replayed request is not dropped as overlapping.
            isShowingErrorDialog = true
        }

        if (!isResumed) {
            isShowingErrorDialog = false
            mPendingCommonErrorDialog = {
                showErrorDialog(
                    titleText = titleText,
                    messageText = messageText,
                    dialogPositiveButtonTextId = dialogPositiveButtonTextId,
                    onDismiss = onDismiss
                )
            }
            return
        }
        // The tag is this class's name, which is what isShowingCommonErrorDialog looks for.
        CommonErrorDialog.createInstance(
            titleText,
            messageText.orEmpty(),
            dialogPositiveButtonTextId,
        )
            .setOnDismissListener {
                // onDismiss runs before the flag is cleared. Any error dialog that onDismiss
                // requests synchronously is therefore dropped as overlapping.
                onDismiss.invoke()
                isShowingErrorDialog = false
            }
            .show(childFragmentManager, this.javaClass.name)
    }

    /**
     * Shows a cancelable message dialog with the transfer close button. BackToHomeEvent is
     * published right after the dialog is shown, not when it is dismissed. This path does not go
     * through the overlap guard.
     */
    fun showTransferErrorDialog(@StringRes resId: Int) {
        if (!isResumed) {
            mPendingCommonErrorDialog = { showTransferErrorDialog(resId) }
            return
        }
        val dialog = CommonDialog()
            .message(getString(resId))
            .isCancelable(true)
            .positiveTitle(getString(R.string.transfer_close))
        dialog.showDialog(childFragmentManager)
        EventBus.publish(BackToHomeEvent())
    }

    /**
     * Same dialog as showTransferErrorDialog, without the home event. The optional tag is passed
     * to showDialog.
     */
    protected fun showCustomErrorDialog(@StringRes resId: Int, tag: String? = null) {
        if (!isResumed) {
            mPendingCommonErrorDialog = { showCustomErrorDialog(resId, tag) }
            return
        }
        val dialog = CommonDialog()
            .message(getString(resId))
            .isCancelable(true)
            .positiveTitle(getString(R.string.transfer_close))
        dialog.showDialog(childFragmentManager, tag)
    }

    /**
     * Finds only dialogs shown by the central showErrorDialog, because those use the class name as
     * their tag.
     */
    fun isShowingCommonErrorDialog(): Boolean {
        return childFragmentManager.findFragmentByTag(javaClass.name) != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate ${javaClass.name}")
        // SplashFragment skips both listener registration and SDK initialization.
        if (this is SplashFragment) {
            return
        } else {
            mSdkInitPresenter.setListener(this)
        }
        // Starts initialization only when the SDK is not initialized and no other fragment has
        // already started it.
        if (!TVerInitializeManager.isInitSdk() && !TVerInitializeManager.isInitializing) {
            initializeSdkPlugins()
        }
    }

    override fun onResume() {
        super.onResume()
        TVerApplication.getInstance().registerGoToBackgroundCallback(this)

        // Replays the deferred dialog now that isResumed is true, so the replay shows the dialog
        // rather than deferring it again.
        mPendingCommonErrorDialog?.invoke()
        mPendingCommonErrorDialog = null

        // Fragments with an empty screenName send no automatic screen-view log.
        if (screenName.isNotEmpty()) {
            sendScreenViewLogOnResume()
        }
    }

    override fun onDestroy() {
        // Detaches the presenter listener so that init results are not delivered to a destroyed
        // fragment.
        mSdkInitPresenter.setListener(null)
        TVerApplication.getInstance().registerGoToBackgroundCallback(null)
        super.onDestroy()
    }

    override fun onClickRetry() {}
    /**
     * Inside VideoActivity the whole activity finishes. A fragment in the modal_contents
     * container, or one with a back stack of at least one entry, goes back. Otherwise nothing
     * happens.
     */
    override fun onBackClickedOnErrorDialog() {
        val activity = this.activity
        val isModal = this.id == R.id.modal_contents
        val backStackCount = parentFragmentManager.backStackEntryCount

        Timber.d("onBackClickedOnErrorDialog ${this.activity?.javaClass?.simpleName} ${javaClass.simpleName} isModal=$isModal backStackCount=$backStackCount")

        if (activity is VideoActivity) {
            activity.finish()
        } else if (isModal) {
            backPressed()
        } else if (backStackCount >= 1) {
            backPressed()
        }
    }

    /**
     * Records the SDK time and notifies listeners through SdkInitFinishedEvent. Only then is the
     * shared in-progress flag cleared.
     */
    override fun onSdkInitResponse(tVerSDKProfile: TVerSDKProfile) {
        TVerApplication.initializedTVerSDK(TVer.getCurrentTime())
        EventBus.publish(SdkInitFinishedEvent())
        TVerInitializeManager.isInitializing = false
    }

    /**
     * Reports the error, then shows a retry dialog in the parent fragment manager. Retry repeats
     * only the presenter request, not TVerApp.init. The in-progress flag is cleared at once,
     * without waiting for the retry.
     */
    override fun onSdkInitError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(this.context)
        val errorDialog = ShowCustomMessageErrorDialog.createInstance(
            getString(R.string.err_common_title),
            getString(R.string.err_common_message),
        )
        errorDialog.listener = (object :
            ShowCustomMessageErrorDialog.OnCustomMessageDlgClickListener {
            override fun onClickRetry() {
                mSdkInitPresenter.getInitResponse(SdkInitPresenter.InitType.FROM_BACKGROUND)
            }
        })
        errorDialog.show(parentFragmentManager, null)
        TVerInitializeManager.isInitializing = false
    }

    fun bootFlowFinish() {
        // Uses an empty vrid when nothing has been stored.
        val vrid = UUID(requireContext()).load() ?: ""
        bootFlowFinish(vrid)
    }

    /**
     * Sends the sync log with uuid, vrid and gaid. It then marks the boot flow finished in the
     * lifecycle callback and in local storage. Navigation home happens only if the lifecycle is at
     * least CREATED; otherwise the flags stay set but no navigation happens.
     */
    protected fun bootFlowFinish(vrid: String) {
        Timber.d("[シーケンス 起動] uuid,gaidを取得")
        val tverApiUUID = SettingLocalStorageManager.getInstance().getTverApiUUID()
        val gaid = SettingLocalStorageManager.getInstance().getGaid()

        Timber.d("ーーーーーーーTVerTagログ　開始ーーーーーーー")
        Timber.d("[シーケンス 起動] TVerTag.sendSyncLog() uuid=$tverApiUUID, vrid=$vrid")
        TVerTag.sendSyncLog(
            mapOf(
                "uuid" to tverApiUUID,
                "vrid" to vrid,
                "gaid" to gaid
            )
        )
        Timber.d("ーーーーーーーTVerTagログ　終了ーーーーーーー")

        Timber.d("bootFlowFinish")
        TVerSyncLogFragmentLifecycleCallback.changeBootFlowFinished(true)
        SettingLocalStorageManager.getInstance()
            .putStartUpFlowState(SettingLocalStorageManager.State.Finish.state)
        SettingLocalStorageManager.getInstance().putFinishFlow(true)

        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            toHome()
        } else {
            Timber.d("[シーケンス 起動] Lifecycle state is not CREATED.")
        }
    }

    /**
     * Hook called from onResume; subclasses override it to change or suppress the automatic
     * screen-view log.
     */
    protected open fun sendScreenViewLogOnResume() {
        sendScreenViewLog()
    }

    /**
     * Sends a GA view event for screenName, then a TVerTag view event with the optional label and
     * custom value.
     */
    protected fun sendScreenViewLog(label: String = "", custom: String? = null) {
        Timber.d("send screen_view log: ${this.javaClass.simpleName} \"$screenName\"")
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.VIEW,
            "app",
            "screen_view"
        )
        sendTVerTagView(label, custom)
    }

    /**
     * The default argument casts the host activity, so the fragment must be attached to a
     * MainActivity when the default is used. The steps mark the boot sequence complete, build the
     * tabs, run any pending push notification and then clear the back stack.
     */
    protected fun toHome(mainActivity: MainActivity = activity as MainActivity) {
        Timber.d("toHome")
        DataRepository.isBootSeqCompleted = true
        mainActivity.initTabs()
        pendingPushNotificationUseCase.execute()
        clearBackStack()
    }

    /**
     * Registers this fragment for the loading view's retry click; with this overload no parent
     * view is hidden.
     */
    fun setLoginSdkLoadingView(loginSdkLoadingView: LoginSdkLoadingView) {
        mLoginSdkLoadingView = loginSdkLoadingView
        loginSdkLoadingView.setOnOnClickRetryListener(this)
    }

    /**
     * Also stores parentView, which showLoading hides and hideLoading shows again.
     */
    fun setLoginSdkLoadingView(loginSdkLoadingView: LoginSdkLoadingView, parentView: View) {
        mLoginSdkLoadingView = loginSdkLoadingView
        mParentView = parentView
        loginSdkLoadingView.setOnOnClickRetryListener(this)
    }

    fun showLoading() {
        // INVISIBLE keeps the parent's layout space while the loading view covers it.
        mParentView?.visibility = View.INVISIBLE
        mLoginSdkLoadingView?.showLoadingView()
    }

    fun hideLoading() {
        mParentView?.visibility = View.VISIBLE
        mLoginSdkLoadingView?.hideLoadingView()
    }

    fun isShowingLoadingView(): Boolean {
        // Returns false when no loading view has been set.
        return mLoginSdkLoadingView?.isShowingLoadingView() ?: false
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    fun setStatusBarColor(@ColorRes colorId: Int) {
        val tmpActivity = activity
        if (tmpActivity != null) {
            val window = tmpActivity.window
            window.statusBarColor =
                ContextCompat.getColor(tmpActivity, colorId)
        }
    }

    /**
     * Asks the app SDK what liveId currently is. If the result is an episode, that episode plays,
     * using the id and version from the response. Any other type opens live detail with the
     * caller's liveId and version. An error response calls onError, which by default shows the
     * transfer error dialog and returns home.
     */
    protected fun checkLiveEpisodeStatus(
        liveId: String,
        version: Int,
        onError: () -> Unit = {
            showTransferErrorDialog(R.string.content_not_available)
        },
    ) {
        TVerApp.callEpisodeStatusCheck(
            liveId,
            ApiContentEntity.Type.LIVE.type,
        ) { response: TVerAppResponse ->

            Timber.d("checkLiveEpisodeStatus " + "response:" + response)
            if (response.error == null) {
                // The response can arrive after detachment; returning early avoids requireContext
                // failing. The error path has no such check.
                if (!isAdded) return@callEpisodeStatusCheck
                val gson = Gson()
                val res = gson.fromJson(
                    response.result,
                    ApiContentAndTypeEntity::class.java
                )
                if (res.type == ApiContentEntity.Type.EPISODE.type) {
                    // エピソードの場合、動画を再生する
                    startActivity(
                        VideoActivity.createEpisodeIntent(
                            requireContext(),
                            res.content.id,
                            res.content.version
                        )
                    )
                    activity?.overridePendingTransition(
                        R.anim.slide_in_bottom,
                        android.R.anim.fade_out
                    )
                } else {
                    // エピソード以外の場合、ライブ詳細に遷移させる
                    startActivity(
                        VideoActivity.createLiveDetailIntent(
                            requireContext(),
                            liveId,
                            version
                        )
                    )
                }
            } else {
                onError.invoke()
            }
        }
    }

    override fun onGoToBackgroundCallback() {}
    /**
     * Sets the shared in-progress flag before the asynchronous init. On success the app is marked
     * initialized, and then the presenter request is made, which ends in onSdkInitResponse or
     * onSdkInitError.
     */
    private fun initializeSdkPlugins() {
        TVerInitializeManager.isInitializing = true
        // The CDN endpoint comes from the app.cdnEndpoint system property, with a fixed fallback,
        // and is passed along with a version string and the Android platform type.
        val options = TVerAppInitOptions(
            System.getProperty("app.cdnEndpoint") ?: "https://s.video-service.example",
            "6.13.1",
            TVerApp.PlatformType.ANDROID,
        )
        Timber.d("${javaClass.name} [シーケンス 起動] TVerApp.init() initOptions=$options")
        TVerApp.init(
            requireContext().applicationContext,
            options,
            object : TVerAppCallback<TVerAppResponse, TVerAppError> {
                override fun onSuccess(response: TVerAppResponse) {
                    Timber.d("TVerApp.init onSuccess $response")
                    TVerApplication.initializedTVerApp()
                    mSdkInitPresenter.getInitResponse(SdkInitPresenter.InitType.FROM_BACKGROUND)
                }

                override fun onFailure(error: TVerAppError?) {
                    Timber.d("TVerApp.init onFailure $error")
                    // Below STARTED no dialog is shown; the flag is cleared so a later fragment
                    // can start init again.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        TVerInitializeManager.isInitializing = false
                        return
                    }
                    // On a session error the SDK user is logged out, and the platform-uid-changed
                    // flag is stored before the retry dialog is shown.
                    if (error != null && error.isSessionError()) {
                        TVer.logout()
                        SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                    }
                    TVerInitializeManager.isInitializing = false
                    val errorDialog = ShowCustomMessageErrorDialog.createInstance(
                        getString(R.string.err_common_title),
                        getString(R.string.err_common_message),
                    )
                    errorDialog.listener = (object :
                        ShowCustomMessageErrorDialog.OnCustomMessageDlgClickListener {
                        override fun onClickRetry() {
                            // Retry runs the whole init again, which sets the in-progress flag
                            // once more.
                            initializeSdkPlugins()
                        }
                    })
                    errorDialog.show(parentFragmentManager, null)
                }
            }
        )
    }
}
