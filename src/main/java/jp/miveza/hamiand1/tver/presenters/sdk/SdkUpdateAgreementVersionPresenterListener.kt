/*
 * Receives the version the SDK just accepted, or the error that rejected the update.
 */
package jp.miveza.hamiand1.tver.presenters.sdk

import jp.co.renmeto.sdk.data.TVerSDKError

interface SdkUpdateAgreementVersionPresenterListener {
    fun onSdkUpdateAgreementVersionResponse(version: String)
    fun onSdkUpdateAgreementVersionError(tverSDKError: TVerSDKError)
}
