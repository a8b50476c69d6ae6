/*
 * Receives the result of a privacy settings update, with one method for each outcome.
 */
package jp.miveza.hamiand1.tver.presenters.sdk

import jp.co.renmeto.sdk.data.TVerSDKError

interface SdkUpdatePrivacySettingsPresenterListener {
    fun onSdkUpdatePrivacySettingsResponse()
    fun onSdkUpdatePrivacySettingsError(tverSDKError: TVerSDKError)
}
