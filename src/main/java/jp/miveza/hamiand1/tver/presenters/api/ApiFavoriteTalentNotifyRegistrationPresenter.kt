/*
 * Sends favorite-talent notification register and unregister requests through TVerApp and reports
 * each outcome to one replaceable listener. Each request logs the ID and hands it to the SDK with
 * a fresh inner callback object, and the result comes back through that object's onSuccess or
 * onFailure. The callbacks are inner classes, so they read mListener when the reply arrives, not
 * when the request was made. On a session error, a failure callback first calls TVer.logout() and
 * stores the changed platform UID flag, and only then reports the error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

import timber.log.Timber

class ApiFavoriteTalentNotifyRegistrationPresenter {

    /**
     * Read by the callbacks at reply time. A listener set after a request but before its reply
     * receives that reply, and a null listener means the result is silently dropped.
     */
    private var mListener: ApiFavoriteTalentNotifyRegistrationPresenterListener? = null

    fun setListener(listener: ApiFavoriteTalentNotifyRegistrationPresenterListener?) {
        mListener = listener
    }

    /**
     * Register favorite talent notify（お気に入りタレント通知登録）.
     *
     * @param talentID Talent ID（タレントID）.
     */
    fun registerFavoriteTalentNotify(talentID: String?) {

        // A null talentID is sent to the SDK as an empty string, while the callback keeps the
        // original value, so its log lines print null.
        Timber.d("callFavoriteTalentNotifyRegister id: $talentID")
        TVerApp.callFavoriteTalentNotifyRegister(
            talentID = talentID ?: "",
            callback = FavoriteTalentNotifyRegisterCallback(talentID = talentID)
        )

    }

    /**
     * Register favorite talent notify（お気に入りタレント通知登録）.
     *
     * @param talentID Talent ID（タレントID）.
     */
    @Deprecated("Use registerFavoriteTalentNotify instead of registerFavoriteSeries")
    fun registerFavoriteSeries(talentID: String?) {
        // Forwards the same nullable ID unchanged, so it behaves exactly like
        // registerFavoriteTalentNotify.
        this.registerFavoriteTalentNotify(talentID)
    }

    /**
     * Unregister favorite talent notify（お気に入りタレント通知解除）.
     *
     * @param talentID Talent ID（タレントID）.
     */
    fun unregisterFavoriteTalentNotify(talentID: String?) {

        Timber.d("callFavoriteTalentNotifyUnregister id: $talentID")
        TVerApp.callFavoriteTalentNotifyUnregister(
            talentID = talentID ?: "",
            callback = FavoriteTalentNotifyUnregisterCallback(talentID = talentID)
        )

    }

    /**
     * Unregister favorite talent notify（お気に入りタレント通知解除）.
     *
     * @param talentID Talent ID（タレントID）.
     */
    @Deprecated("Use unregisterFavoriteTalentNotify instead of unregisterFavoriteSeries")
    fun unregisterFavoriteSeries(talentID: String?) {
        this.unregisterFavoriteTalentNotify(talentID)
    }

    /**
     * Callback for Register favorite talent notify（お気に入りタレント通知登録時用）.
     */
    inner class FavoriteTalentNotifyRegisterCallback(private val talentID: String?):
        TVerAppCallback<TVerAppResponse, TVerAppError>
    {

        override fun onSuccess(response: TVerAppResponse) {
            Timber.d("callFavoriteTalentNotifyRegister onSuccess $talentID $response")
            mListener?.onApiFavoriteTalentNotifyRegistered()
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callFavoriteTalentNotifyRegister onFailure $error")
            // Comparing with true treats a null error as a non-session failure, so logout and the
            // flag are skipped and only the error is reported.
            if(error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }
            mListener?.onApiFavoriteTalentNotifyRegistrationError(
                ApiServiceError(error)
            )
        }
    }

    /**
     * Callback for Unregister favorite talent notify（お気に入りタレント通知解除時用）.
     */
    inner class FavoriteTalentNotifyUnregisterCallback(private val talentID: String?):
        TVerAppCallback<TVerAppResponse, TVerAppError>
    {

        override fun onSuccess(response: TVerAppResponse) {
            Timber.d("callFavoriteTalentNotifyUnregister onSuccess $talentID $response")
            mListener?.onApiFavoriteTalentNotifyUnregistered()
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callFavoriteTalentNotifyUnregister onFailure $error")
            if(error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }
            // Unregister failures go through the same error method as register failures, so the
            // listener cannot tell them apart from the call alone.
            mListener?.onApiFavoriteTalentNotifyRegistrationError(
                ApiServiceError(error)
            )
        }
    }
}
