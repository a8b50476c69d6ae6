/*
 * Turns the SDK's callback-based privacy settings request into a suspend function. It resumes with
 * the settings on success, or with null after reporting the error.
 */
package jp.miveza.hamiand1.tver.util

import android.content.Context
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun getPrivacySettings(context: Context) = suspendCoroutine { continuation: Continuation<PrivacySettings?> ->
    TVer.getPrivacySettings(object : GetPrivacySettingsCallback {
        override fun onSuccess(result: PrivacySettings) {
            continuation.resume(result)
        }
        // The error is reported through the caller's context before resuming. Callers therefore
        // see only null and must treat it as failure.
        override fun onError(error: TVerSDKError) {
            LoginServiceError(error).sendNRErrorAnalysis(context)
            continuation.resume(null)
        }
    })
}
