/*
 * Tracks whether TVerApp and the TVer SDK are both initialized, holds callbacks until then, and
 * publishes the combined state through a StateFlow. Actions pushed onto pendingInitTVerApp run
 * when initializedTVerApp is called. Time consumers on pendingProcessUsingCurrentTime run with a
 * timestamp from initializedTVerSDK or from updateCurrentTime's callback. Both stacks are drained
 * by popping, so the last action pushed runs first and each push runs once. Flow updates are
 * launched on Dispatchers.Default, while the draining runs on the caller's thread.
 */
package jp.miveza.hamiand1.tver.core.auth

import java.util.Stack

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.GetCurrentTimeCallback
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.renmeto.appsdk.TVerApp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object TVerInitializeManager {
    /**
     * LIFO queue: an action pushed twice runs twice.
     */
    val pendingInitTVerApp = Stack<() -> Unit>()

    @JvmName("isInitTVerApp")
    fun isInitTVerApp() = TVerApp.isInitialized()

    @JvmName("isInitTVerSdk")
    fun isInitTVerSdk() = TVer.isInitialized()

    @JvmName("isInitSdk")
    fun isInitSdk() = isInitTVerApp() && isInitTVerSdk()
    val pendingProcessUsingCurrentTime = Stack<(Long) -> Unit>()
    /**
     * Set true when a timestamp is delivered; reset to false while a refresh is in flight.
     */
    var initializedCurrentTime = false
        private set

    fun initializedTVerApp() {
        // The emit is asynchronous and reads both init states when the coroutine runs. Collectors
        // may therefore see the update after the pending actions below have already run.
        scope.launch {
            _isInitSdkFlow.emit(isInitSdk())
        }
        while (pendingInitTVerApp.size > 0) {
            pendingInitTVerApp.pop().invoke()
        }
    }

    /** TVer SDK 初期化完了時に保留中の処理を実行 */
    fun initializedTVerSDK(currentTime: Long) {
        initializedCurrentTime = true
        scope.launch {
            _isInitSdkFlow.emit(isInitSdk())
        }
        while (pendingProcessUsingCurrentTime.size > 0) {
            pendingProcessUsingCurrentTime.pop().invoke(currentTime)
        }
    }

    /**
     * 現在時刻を取得して適用
     */
    fun updateCurrentTime() {
        // When the SDK is not initialized this returns early, leaving the flag and the queued
        // consumers untouched.
        if (!isInitTVerSdk()) return
        // Stays false until the callback answers.
        initializedCurrentTime = false
        TVer.getCurrentTime(object : GetCurrentTimeCallback {
            override fun onSuccess(currentTime: Long) {
                initializedCurrentTime = true
                while (pendingProcessUsingCurrentTime.size > 0) {
                    pendingProcessUsingCurrentTime.pop().invoke(currentTime)
                }
            }

            // Refresh failed: release waiting callbacks with the SDK's clock as it stands.
            override fun onError(error: TVerSDKError) = onSuccess(TVer.getCurrentTime())
        })
    }

    var isInitializing = false

    internal val _isInitSdkFlow = MutableStateFlow(false)
    
    /**
     * Read-only view; writers must go through _isInitSdkFlow.
     */
    val isInitSdkFlow: StateFlow<Boolean> get() = _isInitSdkFlow

    private val scope = CoroutineScope(Dispatchers.Default + Job())
}
