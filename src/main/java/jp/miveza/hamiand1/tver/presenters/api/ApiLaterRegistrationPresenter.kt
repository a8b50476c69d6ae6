/*
 * Sends register and unregister requests for an episode's later-viewing entry through the TVerApp
 * SDK and reports each outcome to one listener. Each call builds its own callback object that
 * remembers the episode id, so the result handlers know which episode changed. On success the
 * listener is told first, and then a LaterRegistrationChangedEvent is published on the EventBus.
 * On failure, a session error also logs out and marks the platform UID as changed before the
 * listener gets the error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

import timber.log.Timber

/**
 * あとで見る登録・解除 APIプレゼンター。
 */
class ApiLaterRegistrationPresenter {

    /**
     * Only one listener is kept, and setting another replaces it. Results of requests already in
     * flight go to whichever listener is set when they arrive.
     */
    private var mListener: ApiLaterRegistrationPresenterListener? = null

    fun setListener(listener: ApiLaterRegistrationPresenterListener?) {
        mListener = listener
    }

    fun registerEpisode(episodeId: String?) {
        Timber.d("callLaterRegister id: $episodeId")
        // A null id is sent as an empty string, but the callback keeps the original null, so no
        // change event is published for it.
        TVerApp.callLaterRegister(episodeId ?: "", RegisterCallback(episodeId))
    }

    fun unregisterEpisode(episodeId: String?) {
        Timber.d("callLaterUnregister id: $episodeId")
        TVerApp.callLaterUnregister(episodeId ?: "", UnregisterCallback(episodeId))
    }

    private inner class RegisterCallback(
        private val episodeId: String?
    ) : TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("callLaterRegister onSuccess $response")
            mListener?.onApiLaterRegistered()
            // Subscribers receive the id with true here and with false in the unregister path.
            if (episodeId != null) {
                EventBus.publish(LaterRegistrationChangedEvent(episodeId, true))
            }
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callLaterRegister onFailure $error")
            error?.let { apiError ->
                if (apiError.isSessionError) {
                    // セッションエラー時はログアウトし、UID変更フラグを立てる
                    TVer.logout()
                    SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                }
            }
            // Runs for every failure, whether or not it is a session error, and even when the SDK
            // passes a null error.
            mListener?.onApiLaterRegistrationError(ApiServiceError(error))
        }
    }

    private inner class UnregisterCallback(
        private val episodeId: String?
    ) : TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("callLaterUnregister onSuccess $response")
            mListener?.onApiLaterUnregistered()
            if (episodeId != null) {
                EventBus.publish(LaterRegistrationChangedEvent(episodeId, false))
            }
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callLaterUnregister onFailure $error")
            error?.let { apiError ->
                if (apiError.isSessionError) {
                    // セッションエラー時はログアウトし、UID変更フラグを立てる
                    TVer.logout()
                    SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                }
            }
            mListener?.onApiLaterRegistrationError(ApiServiceError(error))
        }
    }

}
