/*
 * Sends good register and unregister requests for an episode through TVerApp and reports each
 * result to an ApiGoodRegistrationPresenterListener. The one-argument methods report to the stored
 * mListener through the inner callback classes, while the two-argument overloads report only to
 * the listener passed in. On success a GoodRegistrationChangedEvent is published on EventBus when
 * the id is non-null, and on a session error the user is logged out and the changed platform UID
 * flag is set before the listener hears of the error. The setGood extension wraps the one-argument
 * path in a coroutine.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

class ApiGoodRegistrationPresenter {

    /**
     * Read when a callback fires rather than when the request starts, so a listener swapped in
     * between request and response receives the result.
     */
    private var mListener: ApiGoodRegistrationPresenterListener? = null

    fun setListener(listener: ApiGoodRegistrationPresenterListener?) {
        this.mListener = listener
    }

    fun registerEpisode(id: String?) {
        Timber.d("callGoodRegister id: $id")
        // A null id is still sent, as an empty string; only the change event below is skipped for
        // it.
        TVerApp.callGoodRegister(id ?: "", GoodRegisterCallback(id))
    }

    /**
     * Reports to mListener; with a null episodeId the listener still hears of success but no
     * change event is published.
     */
    inner class GoodRegisterCallback(private val episodeId: String?) : TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("callGoodRegister onSuccess $episodeId $response")
            mListener?.onApiGoodRegistered()
            episodeId?.let {
                EventBus.publish(GoodRegistrationChangedEvent(episodeId, true))
            }
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callGoodRegister onFailure $error")
            // Logout and the flag come first, so the listener is told of the error after the
            // session state was already reset; other errors, including a null one, go straight to
            // the listener wrapped in ApiServiceError.
            if (error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }
            mListener?.onApiGoodRegistrationError(ApiServiceError(error))
        }
    }

    /**
     * Results go only to the given listener, and mListener is neither read nor changed, so callers
     * sharing one presenter do not overwrite each other's listener.
     */
    fun registerEpisode(id: String?, listener: ApiGoodRegistrationPresenterListener) {
        Timber.d("callGoodRegister id: $id")
        TVerApp.callGoodRegister(id ?: "", object : TVerAppCallback<TVerAppResponse, TVerAppError> {
            override fun onSuccess(response: TVerAppResponse?) {
                Timber.d("callGoodRegister onSuccess $id $response")
                listener.onApiGoodRegistered()
                id?.let {
                    EventBus.publish(GoodRegistrationChangedEvent(id, true))
                }
            }

            override fun onFailure(error: TVerAppError?) {
                Timber.d("callGoodRegister onFailure $error")
                if (error?.isSessionError() == true) {
                    TVer.logout()
                    SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                }
                listener.onApiGoodRegistrationError(ApiServiceError(error))
            }
        })
    }

    fun unregisterEpisode(id: String?) {
        Timber.d("callGoodUnregister id: $id")
        TVerApp.callGoodUnregister(id ?: "", GoodUnregisterCallback(id))
    }
    /**
     * Same flow as the register overload, except success calls onApiGoodUnregistered and publishes
     * the change event with false.
     */
    fun unregisterEpisode(id: String?, listener: ApiGoodRegistrationPresenterListener) {
        Timber.d("callGoodUnregister id: ${id}")
        TVerApp.callGoodUnregister(id ?: "", object : TVerAppCallback<TVerAppResponse, TVerAppError> {
            override fun onSuccess(response: TVerAppResponse?) {
                Timber.d("callGoodRegister onSuccess ${id} $response")
                listener.onApiGoodUnregistered()
                id?.let {
                    EventBus.publish(GoodRegistrationChangedEvent(id, false))
                }
            }

            override fun onFailure(error: TVerAppError?) {
                Timber.d("callGoodRegister onFailure $error")
                if (error?.isSessionError() == true) {
                    TVer.logout()
                    SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                }
                listener.onApiGoodRegistrationError(ApiServiceError(error))
            }
        })
    }

    /**
     * Mirror of GoodRegisterCallback for removal; failures use the same onApiGoodRegistrationError
     * as registration.
     */
    inner class GoodUnregisterCallback(private val episodeId: String?) : TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("callGoodUnregister onSuccess $episodeId $response")
            mListener?.onApiGoodUnregistered()
            episodeId?.let {
                EventBus.publish(GoodRegistrationChangedEvent(episodeId, false))
            }
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callGoodUnregister onFailure $error")
            if (error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }
            mListener?.onApiGoodRegistrationError(ApiServiceError(error))
        }
    }

}

/**
 * Suspends until the request answers: register (isGood true) resumes with success(true),
 * unregister with success(false), and any error with failure(error).
 */
suspend fun ApiGoodRegistrationPresenter.setGood(episodeID: String?, isGood: Boolean): Response<Boolean, ApiServiceError> {
    // Replaces the presenter's stored listener, so a listener set earlier stops receiving results
    // from this presenter.
    return suspendCancellableCoroutine { continuation ->
        setListener(object : ApiGoodRegistrationPresenterListener {
            override fun onApiGoodRegistered() {
                // The isActive check keeps a cancelled or already resumed continuation from being
                // resumed again.
                if (continuation.isActive) {
                    continuation.resume(Response.success(true))
                }
            }

            override fun onApiGoodUnregistered() {
                if (continuation.isActive) {
                    continuation.resume(Response.success(false))
                }
            }

            override fun onApiGoodRegistrationError(error: ApiServiceError) {
                if (continuation.isActive) {
                    continuation.resume(Response.failure(error))
                }
            }
        })

        // The listener is set before the request starts, so even an immediate callback finds it.
        if (isGood) {
            registerEpisode(episodeID)
        } else {
            unregisterEpisode(episodeID)
        }
    }
}
