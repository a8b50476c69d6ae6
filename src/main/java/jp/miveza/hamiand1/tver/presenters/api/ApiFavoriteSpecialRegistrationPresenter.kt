/*
 * Sends favorite-special register and unregister requests through TVerApp and reports each result
 * either to one stored listener or to lambdas passed with the call. The listener overloads pass an
 * inner-class callback that reads mListener when the result arrives, so setting or clearing the
 * listener after a request still changes who is told. On success the caller is notified first, and
 * then a FavoriteSpecialRegistrationChangedEvent is published on the EventBus, but only for a
 * non-null id. On failure a session error logs out of the TVer SDK and sets the
 * changed-platform-uid flag, and then the error is wrapped in ApiServiceError and passed on.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSpecialRegistrationChangedEvent
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

import timber.log.Timber

class ApiFavoriteSpecialRegistrationPresenter {

    /**
     * Read only when a result arrives, not when the request is sent. If it is null then, results
     * of the listener overloads are just logged and published.
     */
    private var mListener: ApiFavoriteSpecialRegistrationPresenterListener? = null

    fun setListener(listener: ApiFavoriteSpecialRegistrationPresenterListener?) {
        mListener = listener
    }

    /**
     * A null id is sent as an empty string. On success no change event is published for it,
     * because the event is built only from a non-null id.
     */
    fun registerFavoriteSpecial(specialMainId: String?) {

        Timber.d("callFavoriteSpecialRegister id: $specialMainId")
        TVerApp.callFavoriteSpecialRegister(specialMainId ?: "", FavoriteSpecialRegisterCallback(specialMainId))
    }

    /**
     * Results go only to the given lambdas and mListener is never read, so this overload does not
     * disturb a listener set for the other overloads.
     */
    fun registerFavoriteSpecial(specialMainId: String?, onSuccess: () -> Unit, onError: (ApiServiceError) -> Unit) {

        Timber.d("callFavoriteSpecialRegister id: $specialMainId")
        TVerApp.callFavoriteSpecialRegister(
            specialMainId ?: "",
            object : TVerAppCallback<TVerAppResponse, TVerAppError> {
                override fun onSuccess(response: TVerAppResponse) {

                    Timber.d("callFavoriteSpecialRegister onSuccess $specialMainId $response")
                    // The lambda runs before the event is published, so the caller sees the result
                    // before EventBus subscribers are told of the change.
                    onSuccess()

                    specialMainId?.let {
                        EventBus.publish(FavoriteSpecialRegistrationChangedEvent(specialMainID = it, isFavorite = true))
                    }
                }

                override fun onFailure(error: TVerAppError?) {
                    Timber.d("callFavoriteSpecialRegister onFailure $error")
                    // A null error counts as not a session error and skips the logout, but it is
                    // still wrapped and passed to onError.
                    if (error?.isSessionError() == true) {
                        TVer.logout()
                        // Set after the logout, so the stored flag records that the session was
                        // dropped because of this failure.
                        SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                    }

                    onError(ApiServiceError(error))
                }
            })
    }

    fun unregisterFavoriteSpecial(specialMainId: String?) {

        Timber.d("callFavoriteSpecialUnregister id: $specialMainId")
        TVerApp.callFavoriteSpecialUnregister(specialMainId ?: "", FavoriteSpecialUnregisterCallback(specialMainId))
    }

    /**
     * Mirrors the lambda register overload, except that the published event has isFavorite =
     * false.
     */
    fun unregisterFavoriteSpecial(specialMainId: String?, onSuccess: () -> Unit, onError: (ApiServiceError) -> Unit) {

        Timber.d("callFavoriteSpecialUnregister id: $specialMainId")
        TVerApp.callFavoriteSpecialUnregister(
            specialMainId ?: "",
            object : TVerAppCallback<TVerAppResponse, TVerAppError> {
                override fun onSuccess(response: TVerAppResponse) {

                    Timber.d("callFavoriteSpecialUnregister onSuccess $specialMainId $response")
                    onSuccess()

                    specialMainId?.let {
                        EventBus.publish(FavoriteSpecialRegistrationChangedEvent(specialMainID = it, isFavorite = false))
                    }
                }

                override fun onFailure(error: TVerAppError?) {
                    Timber.d("callFavoriteSpecialUnregister onFailure $error")
                    if (error?.isSessionError() == true) {
                        TVer.logout()
                        SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                    }

                    onError(ApiServiceError(error))
                }
            })
    }

    /**
     * Declared inner so that it can reach the presenter's mListener. One instance is made per
     * request and keeps that request's id for the event.
     */
    inner class FavoriteSpecialRegisterCallback(private val specialMainId: String?) :
        TVerAppCallback<TVerAppResponse, TVerAppError> {

        override fun onSuccess(response: TVerAppResponse) {

            Timber.d("callFavoriteSpecialRegister onSuccess $specialMainId $response")
            mListener?.onApiFavoriteSpecialRegistered()
            specialMainId?.let {
                EventBus.publish(FavoriteSpecialRegistrationChangedEvent(specialMainID = it, isFavorite = true))
            }
        }

        override fun onFailure(error: TVerAppError?) {

            Timber.d("callFavoriteSpecialRegister onFailure $error")
            if (error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }

            mListener?.onApiFavoriteSpecialRegistrationError(ApiServiceError(error))
        }
    }

    inner class FavoriteSpecialUnregisterCallback(private val specialMainId: String?) :
        TVerAppCallback<TVerAppResponse, TVerAppError> {

        /**
         * Success publishes the event with isFavorite = false, so subscribers can tell an
         * unregister from a register.
         */
        override fun onSuccess(response: TVerAppResponse) {

            Timber.d("callFavoriteSpecialUnregister onSuccess $specialMainId $response")
            mListener?.onApiFavoriteSpecialUnregistered()
            specialMainId?.let {
                EventBus.publish(FavoriteSpecialRegistrationChangedEvent(specialMainID = it, isFavorite = false))
            }
        }

        override fun onFailure(error: TVerAppError?) {

            Timber.d("callFavoriteSpecialUnregister onFailure $error")
            if (error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }

            // Unregister failures use the same error method as register failures, so the listener
            // cannot tell from the call alone which request failed.
            mListener?.onApiFavoriteSpecialRegistrationError(ApiServiceError(error))
        }
    }
}
