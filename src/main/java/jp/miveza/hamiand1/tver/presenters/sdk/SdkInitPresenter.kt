/*
 * Initializes the TVer SDK with an InitConfig built once in the init block and routes its
 * callbacks to a single listener. On each profile update it stores the platform uid, token and
 * session id in TVerApp, then switches and logs in the Braze user, then reports the profile.
 * Deletions are reported without those steps, and login state changes are only logged. SDK errors
 * go through errorProfile to onSdkInitError.
 */
package jp.miveza.hamiand1.tver.presenters.sdk

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.TVerSDKErrorListener
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener
import jp.co.renmeto.sdk.data.InitConfig
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.network.braze.TVerBraze
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class SdkInitPresenter {
    private var mListener: SdkInitPresenterListener? = null
    /**
     * Built in the init block, which sets spaceId and takes cdnEndpoint from the app.cdnEndpoint
     * system property, with a fixed fallback when that property is absent.
     */
    val initConfig: InitConfig

    fun setListener(listener: SdkInitPresenterListener?) {
        mListener = listener
    }

    /**
     * SDK初期化
     */
    fun getInitResponse(initType: InitType) {
        Timber.d("[シーケンス 起動] getInitResponse TVer.init() config=$initConfig initType=$initType")
        TVer.init(TVerApplication.getInstance(), initConfig, object : TVerSDKProfileListener {
            override fun onUpdate(tVerSDKProfile: TVerSDKProfile) {
                Timber.d("TVer.init onUpdate TVerSDKProfile $tVerSDKProfile")
                Timber.d(
                    "TVerApp.setPlatformUser platformUid=" + tVerSDKProfile.platformUid + " platformToken=***"
                )
                TVerApp.setPlatformInfo(
                    tVerSDKProfile.platformUid ?: "",
                    tVerSDKProfile.platformToken ?: "",
                    tVerSDKProfile.sessionId
                )
                // InitType affects only logging: APP_LAUNCH adds a startup-sequence line, and
                // FROM_BACKGROUND runs the same steps without it.
                if (initType === InitType.APP_LAUNCH) {
                    Timber.d("[シーケンス 起動] (platformUid=" + tVerSDKProfile.platformUid + ")")
                }
                TVerBraze.changeBrazeUser(tVerSDKProfile)
                TVerBraze.loginProcess(TVerApplication.getInstance(), tVerSDKProfile)
                mListener?.onSdkInitResponse(tVerSDKProfile)
            }

            override fun onLoginStateChange(tVerSDKProfile: TVerSDKProfile) {
                Timber.d("TVer.init onLoginStateChange TVerSDKProfile $tVerSDKProfile")
            }

            override fun onDelete(tVerSDKProfile: TVerSDKProfile) {
                Timber.d("TVer.init onDelete TVerSDKProfile $tVerSDKProfile")
                mListener?.onSdkInitResponse(tVerSDKProfile)
            }
        }, errorProfile)
    }

    /**
     * Declared as a getter, so each read builds a new error listener, and that listener reads
     * mListener at the time of the error.
     */
    val errorProfile: TVerSDKErrorListener
        get() = TVerSDKErrorListener { tverSDKError ->
            Timber.d("TVer.TVerSDKErrorListener TVerSDKError $tverSDKError")
            mListener?.onSdkInitError(tverSDKError!!)
        }

    enum class InitType {
        APP_LAUNCH,
        FROM_BACKGROUND
    }

    init {
        initConfig = InitConfig()
        initConfig.spaceId = "portalproduction"
        initConfig.cdnEndpoint = System.getProperty("app.cdnEndpoint") ?: "https://cdn.example"
    }
}
