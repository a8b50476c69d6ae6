/*
 * Registers callbacks through TVer's static setters for profile changes and SDK errors, and
 * forwards them to a single listener. getProfileResponse and getErrorProfile only register
 * handlers and request nothing, so events arrive whenever the SDK reports them. A profile update
 * first stores the platform uid, token and session id in TVerApp and then notifies the listener. A
 * login state change goes only to TVerBraze. A deletion reaches the listener without any TVerApp
 * update.
 */
package jp.miveza.hamiand1.tver.presenters.sdk

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.network.braze.TVerBraze
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class LoginSdkProfilePresenter {
    /**
     * The callbacks read this field when they fire, not when they are registered, so a listener
     * set later still receives events.
     */
    private var listener: LoginSdkProfilePresenterListener? = null

    fun setListener(listener: LoginSdkProfilePresenterListener?) {
        this.listener = listener
    }

    /**
     * ログイン
     */
    fun getProfileResponse() {
        TVer.setOnProfileChangeListener(object : TVerSDKProfileListener {
            override fun onUpdate(tVerSDKProfile: TVerSDKProfile) {
                Timber.d("TVer.setOnProfileChangeListener onUpdate TVerSDKProfile $tVerSDKProfile")
                Timber.d(
                    "TVerApp.setPlatformUser platformUid=" + tVerSDKProfile.platformUid + " platformToken=***"
                )
                // A missing uid or token becomes an empty string; sessionId is passed through
                // unchanged.
                TVerApp.setPlatformInfo(
                    tVerSDKProfile.platformUid ?: "",
                    tVerSDKProfile.platformToken ?: "",
                    tVerSDKProfile.sessionId
                )
                listener?.onLoginSdkProfileResponse(tVerSDKProfile)
            }

            override fun onLoginStateChange(tVerSDKProfile: TVerSDKProfile) {
                Timber.d("TVer.setOnProfileChangeListener onLoginStateChange TVerSDKProfile $tVerSDKProfile")
                TVerBraze.changeBrazeUser(tVerSDKProfile)
                TVerBraze.loginProcess(TVerApplication.getInstance(), tVerSDKProfile)
            }

            override fun onDelete(tVerSDKProfile: TVerSDKProfile) {
                Timber.d("TVer.setOnProfileChangeListener onDelete TVerSDKProfile $tVerSDKProfile")
                listener?.onLoginSdkProfileResponse(tVerSDKProfile)
            }
        })
    }

    /**
     * sdkエラー
     */
    fun getErrorProfile() {
        TVer.setOnErrorListener { tverSDKError ->
            Timber.d("TVer.TVerSDKErrorListener TVerSDKError $tverSDKError")
            listener?.onLoginSdkProfileError(tverSDKError!!)
        }
    }
}
