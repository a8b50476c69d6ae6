/*
 * Asks the TVer SDK for the stored terms-of-use agreement version and passes either the answer or
 * the SDK error to the listener.
 */
package jp.miveza.hamiand1.tver.presenters.sdk

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback
import jp.co.renmeto.sdk.data.TVerSDKError
import timber.log.Timber

class SdkAgreementVersionPresenter {
    private var mListener: SdkAgreementVersionPresenterListener? = null

    fun setListener(listener: SdkAgreementVersionPresenterListener?) {
        mListener = listener
    }

    /**
     * 利用規約バージョンを取得
     */
    fun getAgreementVersion() {
        Timber.d("[シーケンス 起動] TVer.getAgreementVersion()")
        TVer.getAgreementVersion(object : GetAgreementVersionCallback {
            override fun onSuccess(agreementVersion: String?) {
                Timber.d("onSuccess agreementVersion $agreementVersion")
                // A null or empty version is reported as "0", so on success the listener always
                // gets a non-empty string; for example, null gives "0" and "3" gives "3".
                if (agreementVersion.isNullOrEmpty()) {
                    mListener?.onSdkAgreementVersionResponse("0")
                } else {
                    mListener?.onSdkAgreementVersionResponse(agreementVersion)
                }
            }

            override fun onError(tverSDKError: TVerSDKError) {
                Timber.d("onError tVerSDKError$tverSDKError")
                mListener?.onSdkAgreementVersionError(tverSDKError)
            }
        })
    }
}
