/*
 * Turns the SDK's callback-based privacy-settings request into a suspending call, which resumes
 * with the settings on success, or reports the error and resumes with null on failure.
 */
package jp.miveza.hamiand1.tver.core.common.utils

import android.content.Context
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.common.extension.sendNRErrorAnalysis
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PrivacySettingUtils {
    /**
     * SDKからプライバシー設定を取得する
     */
    suspend fun getPrivacySettings(context: Context): PrivacySettings? = suspendCoroutine { continuation ->
        TVer.getPrivacySettings(object : GetPrivacySettingsCallback {
            override fun onSuccess(result: PrivacySettings) {
                continuation.resume(result)
            }

            // A null error skips reporting, but the coroutine still resumes with null so the
            // caller does not stay suspended; suspendCoroutine throws if it is resumed more than
            // once.
            override fun onError(error: TVerSDKError?) {
                error?.let {
                    error.sendNRErrorAnalysis(context)
                }
                // エラー時は null を返す。
                continuation.resume(null)
            }
        })
    }
}
