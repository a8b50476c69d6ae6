/*
 * Sets up the process-wide application object: on creation it configures the messaging,
 * attribution, remote config, video player and cast libraries, then registers activity and process
 * lifecycle observers. On every activity resume, one callback set reports night-mode changes and
 * refreshes advertising ID info, and AdjustLifecycleCallbacks handles returns from the background
 * and requests affinity data when the local store says it has not been updated. The flag
 * isLaunchFromBack links these parts: the process observer sets it on stop, and the next
 * qualifying activity start reads it while the next resume clears it. Work that needs the SDK's
 * current time either runs at once or is queued on TVerInitializeManager through
 * suitablyProcessUsingCurrentTime.
 */
package jp.miveza.hamiand1.tver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.evernote.android.state.StateSaver
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.plugins.RxJavaPlugins
import java.util.ArrayList
import java.util.Stack
import javax.inject.Inject
import jp.co.renrevia.integralcore.dtos.QuestionnaireDto
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerTag
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.applinks.AppLinksActivity
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigInteractor
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.BackToHomeEvent
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType.Companion.isCustomBrowser
import jp.miveza.hamiand1.tver.core.network.braze.BrazeInAppMessageListenerManager
import jp.miveza.hamiand1.tver.core.network.braze.TVerBraze
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domain.usecase.UpdateAdvertisingIdInfoUseCase
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnModule
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiAffinityEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.dynamicLink.AdjustDynamicLinkAndSchemeActivity
import jp.miveza.hamiand1.tver.eventbus.event.LaunchFromBackEvent
import jp.miveza.hamiand1.tver.eventbus.receiver.ScreenReceiver
import jp.miveza.hamiand1.tver.presenters.api.ApiAffinityPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiAffinityPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.fragments.setting.Theme
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import jp.miveza.hamiand1.tver.util.BrazeUtil
import timber.log.Timber

@HiltAndroidApp
open class TVerApplication : Hilt_TVerApplication() {
    /**
     * Fires for every activity, so the night-mode check and the advertising ID update repeat each
     * time any screen comes to the foreground; the other callbacks do nothing.
     */
    private val lifecycleCallback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            reportNightModeStatus()
            updateAdvertisingIdInfoUseCase.invoke()
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Called from the process-level onStop observer, which fires when the whole app leaves the
     * foreground, not when a single activity stops.
     */
    interface GoToBackgroundCallback {
        fun onGoToBackgroundCallback()
    }

    /**
     * Hilt fills this during super.onCreate(), so it is ready before any activity resumes and
     * invokes it from lifecycleCallback.
     */
    @Inject
    lateinit var updateAdvertisingIdInfoUseCase: UpdateAdvertisingIdInfoUseCase

    /**
     * Holds at most one listener: a later registration replaces the earlier one.
     */
    private var goToBackgroundCallback: GoToBackgroundCallback? = null

    val runningActivity = ArrayList<BaseActivity>()

    /**
     * Set to true by the process onStop observer and reset to false in
     * AdjustLifecycleCallbacks.onActivityResumed; onActivityStarted reads it without resetting, so
     * on a return the start callback still sees true.
     */
    private var isLaunchFromBack = false

    /**
     * Drained newest-first in onApiAffinityResponse, where each entry receives exists and
     * customParams; onApiAffinityError discards the entries without invoking them.
     */
    private val pendingSuccessAffinity: Stack<(Boolean, String) -> Unit> = Stack()

    companion object {
        private const val TAG = "TVerApplication"

        // Assigned first thing in onCreate; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var sInstance: TVerApplication

        // Set to true only when BCVideoPlayerManager reports success and never reset; after a
        // failure it stays false, so callers can check it and call initializeBCVideoPlayer again.
        private var sIsBCVideoPlayerInitialized: Boolean = false

        // The preferencesDataStore delegate gives one DataStore per process for this file name,
        // reachable from any Context.
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "tver-preference")

        fun getInstance(): TVerApplication {
            return sInstance
        }

        @Deprecated(
            message = "TVerInitializeManager.isInitSdkを利用すること",
            replaceWith = ReplaceWith(
                "TVerInitializeManager.isInitSdk",
                "jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager"
            )
        )
        fun isInitSdk(): Boolean {
            return TVerInitializeManager.isInitSdk()
        }

        fun isBCVideoPlayerInitialized(): Boolean {
            return sIsBCVideoPlayerInitialized
        }

        @Deprecated(
            message = "TVerInitializeManager.initializedTVerApp()を利用すること",
            replaceWith = ReplaceWith(
                "TVerInitializeManager.initializedTVerApp",
                "jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager"
            )
        )
        // Besides delegating, this also runs the settings storage migration afterwards.
        fun initializedTVerApp() {
            TVerInitializeManager.initializedTVerApp()
            SettingLocalStorageManager.getInstance().migration()
        }

        @Deprecated(
            message = "TVerInitializeManager.initializedTVerSDKを利用すること",
            replaceWith = ReplaceWith(
                "TVerInitializeManager.initializedTVerSDK(currentTime)",
                "jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager"
            )
        )
        fun initializedTVerSDK(currentTime: Long) {
            TVerInitializeManager.initializedTVerSDK(currentTime)
        }

        // The player info URL comes from the app.cdnEndpoint system property, or from the fallback
        // host when that is unset, with /player/player_info.xml appended. The callback fires only
        // on success; a failure is only logged, so a caller waiting on it hears nothing back.
        fun initializeBCVideoPlayer(callbackOnlyWhenSuccess: ((isSuccess: Boolean) -> Unit)? = null) {
            Timber.d("BCVideoPlayerManager initializing...")
            BCVideoPlayerManager.init(
                (System.getProperty("app.cdnEndpoint") ?: "https://player.video-service.example") + "/player/player_info.xml"
            ) { isSuccess ->
                if (isSuccess) {
                    Timber.d("BCVideoPlayerManager Initialized")
                    sIsBCVideoPlayerInitialized = true
                    callbackOnlyWhenSuccess?.invoke(isSuccess)
                } else {
                    Timber.d("BCVideoPlayerManager init Failed. Try again when needed.")
                }
            }
        }

        // If TVerInitializeManager already has the current time, process runs at once with
        // TVer.getCurrentTime(); otherwise it is pushed onto pendingProcessUsingCurrentTime to run
        // later. When app is null or not a TVerApplication, process runs immediately whether or
        // not initialization is done; for example, passing null before init still calls
        // process(TVer.getCurrentTime()).
        fun suitablyProcessUsingCurrentTime(
            app: Application?,
            process: (currentTime: Long) -> Unit
        ) {
            (app as? TVerApplication)?.let { tverApp ->
                if (TVerInitializeManager.initializedCurrentTime) {
                    process(TVer.getCurrentTime())
                } else {
                    TVerInitializeManager.pendingProcessUsingCurrentTime.push(process)
                }
            } ?: process(TVer.getCurrentTime())
        }

        // State shared by the older screens (MainTabActivity, splash, tutorial, top and setting screens).
        @JvmStatic
        fun getContext(): Context = sInstance

        // @JvmField exposes these as plain static fields to Java callers; this class never writes
        // to them.
        @JvmField var isBackFromPlayer = false
        @JvmField var isBackFromBrowser = false
        @JvmField var isNew = false
        @JvmField var isVisibleLiveRoot = false
        @JvmField var isClearLiveData = false
        @JvmField var isTEADClosed = false
        @JvmField var mylistId: String? = null
        @JvmField var questionnaireDto: QuestionnaireDto? = null
    }

    /**
     * Set to true on every move to the background; nothing in this class resets it.
     */
    @JvmField var appBackToHomeFromBackground = false

    override fun onCreate() {
        // region Android標準系の初期設定
        super.onCreate()
        // Assigned before any library setup so that getInstance() calls later in this method, such
        // as the Braze user lookup, are valid.
        sInstance = this

        // アプリ内メッセージのリスナーを設定する
        BrazeInAppMessageManager.getInstance()
            .setCustomInAppMessageManagerListener(BrazeInAppMessageListenerManager)
        // Braze's listener is registered before lifecycleCallback and AdjustLifecycleCallbacks,
        // and Application dispatches callbacks in registration order.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        registerActivityLifecycleCallbacks(lifecycleCallback)

        // RemoteConfigの初期化
        RemoteConfigInteractor.initialize {
            // Registers AppRemoteConfig as the model that RemoteConfigInteractor manages.
            registerModels(
                AppRemoteConfig
            )
        }
        // Braze Initialization
        val brazeConfig = BrazeConfig.Builder()
            .setApiKey("YOUR_BRAZE_API_KEY")
            .setCustomEndpoint("sdk.iad-05.braze.com")
            .setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
            .build()
        // Braze must be configured before the current-user lookup and the push-event subscription
        // that follow.
        Braze.configure(this, brazeConfig)

        // Braze User Identification
        val brazeUserId =
            TVerBraze.getBrazeInstance(getInstance()).currentUser?.userId
        Timber.d("Braze currentUser.userId:$brazeUserId")

        // Brazeのプッシュ通知イベントを購読する
        BrazeUtil.subscribeToPushNotificationEvents(this)

        // RxJava Exception Handler
        RxJavaPlugins.setErrorHandler { exception ->
            Timber.e(exception, "RxJavaPlugins errorHandler $exception")
        }

        // CDNモジュールの初期化
        CdnModule.initialize()

        // endregion

        // region TVer関連初期設定

        // initializeBCVideoPlayer
        initializeBCVideoPlayer()

        // Chromecastを初期化
        ChromeCastManager.initialize()

        // Android Lifecycle時のstates-保存/復元機能初期化
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(this, true)


        //DatabaseModule injectContext
        DataRepository.injectContext(this)
        // Both injections finish before any activity resumes, so TVerLog.sendTVerTagEvent in
        // reportNightModeStatus has its context when lifecycleCallback first fires.
        TVerLog.injectContext(this)

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The tag library receives the window manager along with the application context.
        TVerTag.config(this, wm)

        // adjust のadjustConfig setting
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        Adjust.initSdk(config)
        // Registered after Adjust.initSdk; this callback also owns the background-return and
        // affinity logic.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        // ProcessLifecycleOwner reports onStop only after the app's last visible activity stops,
        // so switching between screens does not trigger it.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                // A pending push target is dropped on background unless its URL opens a custom
                // browser; such targets, and targets with a null URL, are kept so the next resume
                // can send the user home.
                val targetModel = NotificationRepository.targetPushNotification.value
                targetModel?.let {
                    val url = targetModel.url
                    if (url != null && !url.isCustomBrowser()) {
                        NotificationRepository.targetPushNotification.value = null
                    }
                }
                goToBackgroundCallback?.onGoToBackgroundCallback()
                // These flags are set after the callback runs, and both stay true until something
                // resets them on the way back.
                isLaunchFromBack = true
                appBackToHomeFromBackground = true
            }
        })

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        registerReceiver(ScreenReceiver(), filter)

        // Applies the stored theme choice before any activity is created, so the first screen
        // draws in the right mode.
        AppCompatDelegate.setDefaultNightMode(getModeNight())

        // Passes the Firebase messaging token to Adjust once the async fetch completes; a failed
        // or null result is ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                Adjust.setPushToken(task.result, applicationContext)
            }
        }
        // endregion
    }

    /**
     * The argument defaults to null, so calling this with no argument removes the current
     * listener.
     */
    fun registerGoToBackgroundCallback(callback: GoToBackgroundCallback? = null) {
        goToBackgroundCallback = callback
    }

    /**
     * Stored 0 maps to light, 1 maps to dark, and any other value, such as 2, follows the system
     * setting.
     */
    private fun getModeNight(): Int {
        val mode = SettingLocalStorageManager.getInstance().getDarkMode()
        return when (mode) {
            0 -> AppCompatDelegate.MODE_NIGHT_NO
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    }

    /**
     * ダークモードの状態が変化している場合(システムの設定が変更されている場合)は、TVERタグに書き込む
     */
    private fun reportNightModeStatus() {
        val manager = SettingLocalStorageManager.getInstance()
        // まずは、SharedPrefernces上にあるダークモードのステータスを取得する。
        val lastSetting = manager.getSystemDarkModeSetting()

        // 次に、システムの設定を取得して、0(ライト)か1(ダーク)に変換する
        val currentSetting = when (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> 0
            Configuration.UI_MODE_NIGHT_YES -> 1
            else -> null
        }

        // 判定できない場合は何もしない
        currentSetting?.let {
            // Example: stored 0 and the system is now dark, so currentSetting is 1; 1 is stored,
            // then two tag events are sent, one with the user's chosen theme and one with
            // device_theme/dark. An equal value sends nothing, so each change is reported once.
            if (lastSetting != it) {
                // 前回設定とおなじでないのであれば、設定を書き換え
                manager.putSystemDarkModeSetting(it)
                // This event reflects the user's app setting through Theme positions, not the
                // device state checked above.
                val theme = when (manager.getDarkMode()) {
                    Theme.LIGHT.position -> "light"
                    Theme.DARK.position -> "dark"
                    else -> "system"
                }
                TVerLog.sendTVerTagEvent("", "app", "theme/$theme")
                val device = when (it) {
                    1 -> "dark"
                    else -> "light"
                }
                TVerLog.sendTVerTagEvent("", "user", "device_theme/$device")
            }
        }
    }

    /**
     * An inner class so it can read and reset the outer isLaunchFromBack and drain
     * pendingSuccessAffinity; it also acts as the affinity presenter's listener.
     */
    inner class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks, ApiAffinityPresenterListener {
        private val affinityPresenter = ApiAffinityPresenter(this)

        override fun onActivityResumed(activity: Activity) {
            // Link-handling activities are skipped entirely, so they neither consume the
            // background flag nor request affinity; the flag waits for the next activity that
            // resumes.
            if (activity !is AppLinksActivity && activity !is AdjustDynamicLinkAndSchemeActivity) {
                if (isLaunchFromBack) {
                    isLaunchFromBack = false
                    EventBus.publish(LaunchFromBackEvent())
                    val mainActivity =
                        activity as? MainActivity
                    mainActivity?.let {
                        val topFragmentList =
                            it.supportFragmentManager.fragments.filterIsInstance<TabMainActivityFragment>()
                        // The home redirect applies only when MainActivity already holds a
                        // TabMainActivityFragment and the pending push target opens a custom
                        // browser.
                        if (topFragmentList.isNotEmpty()) {
                            // カスタムブラウザ向けのプッシュ通知の場合はホームへ戻す
                            val targetModel = NotificationRepository.targetPushNotification.value
                            if (targetModel != null && targetModel.url.isCustomBrowser()) {
                                EventBus.publish(BackToHomeEvent())
                            }
                        }
                    }
                    // This clear must come after the custom-browser check above, which reads the
                    // same value; it is skipped while DataRepository.needHandleDeepLink is set, so
                    // a deep link can still use the target.
                    if (!DataRepository.needHandleDeepLink) NotificationRepository.targetPushNotification.value =
                        null
                }
                // Before the app is initialized, the affinity request is queued on
                // pendingInitTVerApp instead of being dropped.
                if (TVerInitializeManager.isInitTVerApp()) {
                    getAffinityIfNeeded()
                } else {
                    Timber.d("Pending during initialization TVerApp")
                    TVerInitializeManager.pendingInitTVerApp.push {
                        getAffinityIfNeeded()
                    }
                }
            }
        }

        fun getAffinityIfNeeded() {
            suitablyProcessUsingCurrentTime(this@TVerApplication) { currentTime ->
                val localManager = SettingLocalStorageManager.getInstance()
                // A request goes out only when the store says affinity has not been updated for
                // currentTime, so repeated resumes do not refetch.
                if (!localManager.hadUpdatedAffinity(currentTime)) {
                    affinityPresenter.getAffinity()
                }
            }
        }

        /**
         * The result is stored before the waiting callbacks run, so anything they read from
         * SettingLocalStorageManager already reflects it.
         */
        override fun onApiAffinityResponse(response: ApiAffinityEntity) {
            suitablyProcessUsingCurrentTime(this@TVerApplication) { currentTime ->
                SettingLocalStorageManager.getInstance().updateAffinity(currentTime, response)
                while (pendingSuccessAffinity.size > 0) {
                    val pendingSuccess = pendingSuccessAffinity.pop()
                    pendingSuccess.invoke(response.exists, response.customParams)
                }
            }
        }

        /**
         * Reports the failure, records the error time, and discards the waiting callbacks without
         * calling them.
         */
        override fun onApiAffinityError(error: ApiServiceError) {
            error.sendNRErrorAnalysis(applicationContext, TAG)
            suitablyProcessUsingCurrentTime(this@TVerApplication) { currentTime ->
                SettingLocalStorageManager.getInstance().updateAffinityError(currentTime)
                pendingSuccessAffinity.clear()
            }
        }

        /**
         * Runs before onActivityResumed, so isLaunchFromBack is still true on a return; after the
         * boot sequence it refreshes the current time and then the privacy settings. Unlike the
         * resume callback, it does not skip link-handling activities.
         */
        override fun onActivityStarted(activity: Activity) {
            if (DataRepository.isBootSeqCompleted) {
                if (isLaunchFromBack) {
                    TVerInitializeManager.updateCurrentTime()
                    TVer.getPrivacySettings(object : GetPrivacySettingsCallback {
                        override fun onSuccess(privacySettings: PrivacySettings?) {
                            privacySettings?.let {
                                val mgr = SettingLocalStorageManager.getInstance()
                                // Boolean? === true判定
                                mgr.setAcceptPersonalizedAd(it.acceptPersonalizedAd == true)
                                // Boolean? !== true判定
                                mgr.setResearchPartnerIsLat(it.acceptProviding3rdResearchPartner != true)
                                mgr.setContentPartnerIsLat(it.acceptProviding3rdContentPartner != true)
                            }
                        }

                        override fun onError(error: TVerSDKError) {
                            // A privacy-settings failure is only reported; the previously stored
                            // ad and partner settings stay as they were.
                            LoginServiceError(error).sendNRErrorAnalysis(applicationContext)
                        }
                    })
                }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
