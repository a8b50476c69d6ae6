/*
 * Sends a new agreement version to the TVer SDK. On success it echoes the same version back to the
 * listener, and on failure it passes the SDK error through.
 */
package jp.miveza.hamiand1.tver.presenters.sdk

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.UpdateAgreementVersionCallback
import jp.co.renmeto.sdk.data.TVerSDKError
import timber.log.Timber

class SdkUpdateAgreementVersionPresenter {
    private var mListener: SdkUpdateAgreementVersionPresenterListener? = null

    fun setListener(listener: SdkUpdateAgreementVersionPresenterListener?) {
        mListener = listener
    }

    fun getUpdateAgreementVersion(version: String) {
        Timber.d("[シーケンス 起動] TVer.updateAgreementVersion() version=$version")
        TVer.updateAgreementVersion(version, object : UpdateAgreementVersionCallback {
            override fun onSuccess() {
                Timber.d("onSuccess version$version")
                // The success callback carries no data, so the listener receives the version
                // captured from the original call.
                mListener?.onSdkUpdateAgreementVersionResponse(version)
            }

            override fun onError(tverSDKError: TVerSDKError) {
                Timber.d("onError tVerSDKError$tverSDKError")
                mListener?.onSdkUpdateAgreementVersionError(tverSDKError)
            }
        })
    }
}
