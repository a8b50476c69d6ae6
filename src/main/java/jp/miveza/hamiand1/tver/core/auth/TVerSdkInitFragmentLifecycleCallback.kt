package jp.miveza.hamiand1.tver.core.auth

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.extension.sendNRErrorAnalysis
import jp.miveza.hamiand1.tver.core.network.sdk.TVerSdkInitService
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppInitOptions
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs the two-stage start-up (TVerApp.init, then the SDK init service) when a fragment marked
 * with RequireSdkInit is created, and coordinates with other fragments through the shared
 * TVerInitializeManager flags.
 */
class TVerSdkInitFragmentLifecycleCallback(
    private val versionName: String,
    private val sdkInitService: TVerSdkInitService
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        // Fragments without the RequireSdkInit annotation are ignored entirely.
        if (!f.javaClass.isAnnotationPresent(RequireSdkInit::class.java)) {
            return
        }
        Timber.d("onCreate: ${f::class.java.canonicalName}")
        // Starts nothing if the SDK is already initialized or another fragment has started
        // initialization, so fragments created together do not run parallel inits.
        if (!TVerInitializeManager.isInitSdk()) {
            if (!TVerInitializeManager.isInitializing) {
                initializeSdkPlugins(f)
            }
        }
    }

    /**
     * TVerSdk の初期化
     */
    suspend fun initializeSdk(fragment: Fragment, errorHandler: ErrorHandler) {
        // A null entity means failure; in that case result.error is reported if present.
        val result = sdkInitService.execute(TVerSdkInitService.InitType.FROM_BACKGROUND)
        val sdkProfile = result.entity
        if (sdkProfile != null) {
            Timber.d("onSuccess: Sdk Init")
            TVerInitializeManager.initializedTVerSDK(TVer.getCurrentTime())
            TVerInitializeManager.isInitializing = false
            // Listeners waiting on SdkInitFinishedEvent continue only after this success path.
            EventBus.publish(SdkInitFinishedEvent())
        } else {
            Timber.d("onError: Sdk Init")
            result.error?.sendNRErrorAnalysis(fragment.context)
            errorHandler.showRetryError {
                // A retry repeats only the SDK step, not TVerApp.init, and runs in this fragment's
                // lifecycleScope.
                fragment.lifecycleScope.launch { initializeSdk(fragment, errorHandler) }
            }
            TVerInitializeManager.isInitializing = false
        }
    }

    /**
     * Sets isInitializing before the asynchronous TVerApp.init so that fragments created while it
     * is pending skip starting another one.
     */
    fun initializeSdkPlugins(fragment: Fragment) {
        val errorHandler = ErrorHandler(fragment)
        // Captured so the failure callback can check the fragment's state when the callback
        // arrives.
        val lifecycle = fragment.lifecycle
        TVerInitializeManager.isInitializing = true

        val initOptions = TVerAppInitOptions(
            "https://applink.example",
            versionName,
            TVerApp.PlatformType.ANDROID
        )
        Timber.d("${fragment.javaClass.name} [シーケンス 起動] TVerApp.init() initOptions=$initOptions")
        TVerApp.init(
            fragment.requireContext().applicationContext,
            initOptions,
            object : TVerAppCallback<TVerAppResponse, TVerAppError> {
                override fun onSuccess(entity: TVerAppResponse) {
                    Timber.d("TVerApp.init onSuccess $entity")

                    TVerInitializeManager.initializedTVerApp()

                    // invokeOnCompletion clears the flag even if the coroutine is cancelled with
                    // the fragment, so a later annotated fragment can start again.
                    fragment.lifecycleScope.launch {
                        initializeSdk(fragment, errorHandler)
                    }.invokeOnCompletion { TVerInitializeManager.isInitializing = false }
                }

                override fun onFailure(error: TVerAppError?) {
                    Timber.d("TVerApp.init onFailure $error")
                    // When the fragment is below STARTED, no retry dialog is shown; only the flag
                    // is cleared, so the next annotated fragment restarts the sequence.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        TVerInitializeManager.isInitializing = false
                        return
                    }
                    // セッションエラー時、ログアウトする
                    if (error?.isSessionError() == true) {
                        TVer.logout()
                    }

                    // Cleared before the retry dialog because a retry calls initializeSdkPlugins
                    // again, which sets the flag and repeats both stages.
                    TVerInitializeManager.isInitializing = false
                    // リトライ
                    errorHandler.showRetryError {
                        initializeSdkPlugins(fragment)
                    }
                }
            }
        )
    }
}
