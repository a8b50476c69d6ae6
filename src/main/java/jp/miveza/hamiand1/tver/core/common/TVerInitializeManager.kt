/*
 * Tracks, in process-wide flags, whether the app layer and the SDK have finished starting and
 * whether a fresh current time is held, and queues callbacks waiting on either. initializedTVerApp
 * and initializedTVerSDK set their flags and drain their stacks. updateCurrentTime clears the time
 * flag, asks the SDK for the time and drains the time stack on the reply. Callers push onto the
 * public stacks before the matching call arrives.
 */
package jp.miveza.hamiand1.tver.core.common

import java.util.Stack

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.GetCurrentTimeCallback
import jp.co.renmeto.sdk.data.TVerSDKError

object TVerInitializeManager {
    var isInitTVerApp = false
        private set
    var isInitTVerSdk = false
        private set
    var initializedCurrentTime = false
        private set
    /**
     * Publicly writable so the fragment callback can mark an init in flight and stop a second one
     * starting.
     */
    var isInitializing = false

    val pendingInitTVerApp: Stack<() -> Unit> = Stack()
    val pendingProcessUsingCurrentTime: Stack<(currentTime: Long) -> Unit> = Stack()

    val isInitSdk: Boolean
        get() = isInitTVerApp && isInitTVerSdk

    fun initializedTVerApp()  {
        isInitTVerApp = true
        // Stack pops last-in first, so callbacks pushed A then B run B then A. Looping on size
        // also runs any callback pushed while draining.
        while (pendingInitTVerApp.size > 0) {
            pendingInitTVerApp.pop().invoke()
        }
    }

    fun initializedTVerSDK(currentTime: Long) {
        isInitTVerSdk = true
        initializedCurrentTime = true
        while (pendingProcessUsingCurrentTime.size > 0) {
            pendingProcessUsingCurrentTime.pop().invoke(currentTime)
        }
    }

    fun updateCurrentTime() {
        // Before the SDK is up, nothing is fetched and the flag keeps its value.
        if (!isInitTVerSdk) return

        // Cleared so readers can tell a refresh is in flight until one of the callbacks below sets
        // it again.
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
}
