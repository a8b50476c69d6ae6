/*
 * Receives profile updates or deletions, and SDK errors, forwarded by LoginSdkProfilePresenter.
 */
package jp.miveza.hamiand1.tver.presenters.sdk

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile

interface LoginSdkProfilePresenterListener {
    fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile)
    fun onLoginSdkProfileError(tverSDKError: TVerSDKError)
}
