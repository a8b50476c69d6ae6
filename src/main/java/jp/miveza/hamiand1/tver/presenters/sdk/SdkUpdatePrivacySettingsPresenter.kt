/*
 * Passes privacy settings to the SDK and relays the asynchronous outcome to one listener. The
 * listener is read when the callback fires, not when the request starts. Setting or clearing it
 * after the request still changes who receives the result, or whether anyone does.
 */
package jp.miveza.hamiand1.tver.presenters.sdk

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.UpdatePrivacySettingsCallback
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.TVerSDKError
import timber.log.Timber

class SdkUpdatePrivacySettingsPresenter {
    /**
     * While this is null, both callbacks only log and the result is dropped.
     */
    private var mListener: SdkUpdatePrivacySettingsPresenterListener? = null

    fun setListener(listener: SdkUpdatePrivacySettingsPresenterListener?) {
        mListener = listener
    }

    fun updateSdkUpdatePrivacySettings(privacySettings: PrivacySettings) {
        Timber.d("[シーケンス 起動] TVer.updatePrivacySettings() privacySettings=${privacySettings}")
        // The SDK call returns nothing here, and the result arrives later through the anonymous
        // callback.
        return TVer.updatePrivacySettings(
            privacySettings,
            object : UpdatePrivacySettingsCallback {
                override fun onSuccess() {
                    Timber.d("onSuccess")
                    mListener?.onSdkUpdatePrivacySettingsResponse()
                }
                override fun onError(tverSDKError: TVerSDKError) {
                    Timber.d("onError tVerSDKError${tverSDKError}")
                    mListener?.onSdkUpdatePrivacySettingsError(tverSDKError)
                }
            }
        )
    }
}
