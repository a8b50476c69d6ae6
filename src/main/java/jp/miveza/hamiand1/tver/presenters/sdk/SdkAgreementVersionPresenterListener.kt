/*
 * Receives the agreement version string ("0" when the SDK returned null or empty) or the SDK
 * error.
 */
package jp.miveza.hamiand1.tver.presenters.sdk

import jp.co.renmeto.sdk.data.TVerSDKError

interface SdkAgreementVersionPresenterListener {
    fun onSdkAgreementVersionResponse(localAgreementVersion: String?)
    fun onSdkAgreementVersionError(tverSDKError: TVerSDKError?)
}
