/*
 * Starts the app and SDK initialization when a listed fragment class is created, unless it has
 * finished or is already running. On app-init success it marks the manager and launches the SDK
 * init service in the fragment's lifecycleScope. On failure it clears the in-progress flag and, if
 * the fragment is at least started, offers a retry that repeats the whole sequence.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.network.sdk.TVerSdkInitService
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppInitOptions

import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * TVer SDKを初期化するためのフラグメントライフサイクルコールバック
 *
 * このクラスは、指定されたターゲットフラグメントが作成される際にTVer SDKの初期化プロセスを実行します。
 * 初期化はシーケンスの起動から始まり、TVerSdkInitService経由でSDKの初期化を行います。
 */
class TVerSdkInitFragmentLifecycleCallback(
    private val versionName: String,
    private val targetFragments: List<KClass<*>> = listOf(),
    private val sdkInitService: TVerSdkInitService,
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        // Compares exact runtime classes, so a subclass of a listed fragment does not match.
        val isTarget = targetFragments.any { it == f::class }
        if (isTarget) {
            Timber.d("onCreate: ${f::class.java.canonicalName} $isTarget")
            // isInitializing stops a second target fragment from starting a parallel init while
            // the first callback is still pending.
            if (!TVerInitializeManager.isInitSdk && !TVerInitializeManager.isInitializing) {
                f.initializeSdkPlugins()
            }
        }
    }

    private fun Fragment.initializeSdkPlugins() {
        val errorHandler = ErrorHandler(this)
        // Captured here so the failure callback, which runs later, checks this fragment's current
        // lifecycle state.
        val lifecycle = this.lifecycle
        // Set before the asynchronous call. Each failure path resets it, but success leaves it
        // set.
        TVerInitializeManager.isInitializing = true

        val initOptions = TVerAppInitOptions(
            "https://s.streaming.example",
            versionName,
            TVerApp.PlatformType.ANDROID,
        )
        Timber.d("${this::class.java.name} [シーケンス 起動] TVerApp.init() initOptions=$initOptions")
        TVerApp.init(requireContext().applicationContext, initOptions, object : TVerAppCallback<TVerAppResponse, TVerAppError> {
            override fun onSuccess(response: TVerAppResponse?) {
                Timber.d("TVerApp.init onSuccess $response")
                TVerInitializeManager.initializedTVerApp()
                // The coroutine is tied to this fragment's lifecycle and is cancelled if the
                // fragment is destroyed first.
                lifecycleScope.launch {
                    sdkInitService.execute(TVerSdkInitService.InitType.FROM_BACKGROUND)
                }
            }

            override fun onFailure(throwable: TVerAppError?) {
                Timber.d("TVerApp.init onFailure $throwable")

                // When the fragment is not visible, no dialog is shown. Clearing the flag lets the
                // next target fragment creation try again.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    TVerInitializeManager.isInitializing = false
                    return
                }

                // On a session error, the SDK is logged out before the retry is offered.
                if (throwable?.isSessionError == true) {
                    TVer.logout()
                }
                TVerInitializeManager.isInitializing = false
                errorHandler.showRetryError {
                    // Retry runs this same extension on the same fragment, which sets
                    // isInitializing again before calling init.
                    initializeSdkPlugins()
                }
            }
        })
    }
}
