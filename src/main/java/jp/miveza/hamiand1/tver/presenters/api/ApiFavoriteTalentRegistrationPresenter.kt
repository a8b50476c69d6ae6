/*
 * Registers and unregisters favorite talents through TVerApp, reporting outcomes either to a
 * stored listener or to per-call lambdas. The single-argument methods use the inner callback
 * classes, which read mListener when the reply arrives. The three-argument overloads pass
 * anonymous callbacks that call only the given lambdas and never touch mListener. On success both
 * paths first notify the caller and then publish FavoriteTalentRegistrationChangedEvent, with
 * isFavorite true for register and false for unregister, but only when the ID is non-null. On a
 * session error both paths call TVer.logout() and set the changed platform UID flag before
 * reporting the failure.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteTalentRegistrationChangedEvent
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

import timber.log.Timber

class ApiFavoriteTalentRegistrationPresenter {

    /**
     * Shared by every request made through the single-argument methods, so replacing or clearing
     * it changes who receives replies still in flight.
     */
    private var mListener: ApiFavoriteTalentRegistrationPresenterListener? = null

    fun setListener(listener: ApiFavoriteTalentRegistrationPresenterListener?) {
        mListener = listener
    }

    /**
     * Register favorite talent（お気に入りタレント登録）.
     * @param talentId Talent ID（タレントID）.
     */
    fun registerFavoriteTalent(talentId: String?) {

        // A null talentId is sent as an empty string, and on success no event is published for it
        // because the event needs a non-null ID.
        Timber.d("callFavoriteTalentRegister id: $talentId")
        TVerApp.callFavoriteTalentRegister(
            talentID = talentId ?: "",
            callback = FavoriteTalentRegisterCallback(talentId)
        )

    }

    /**
     * Reports through the given lambdas instead of mListener, so several calls on one presenter
     * each get their own result, which is how setFavorite uses it.
     */
    fun registerFavoriteTalent(
        talentId: String?,
        onSuccess: () -> Unit,
        onError: (error: ApiServiceError) -> Unit,
    ) {

        Timber.d("callFavoriteTalentRegister id: $talentId")
        TVerApp.callFavoriteTalentRegister(
            talentID = talentId ?: "",
            callback = object : TVerAppCallback<TVerAppResponse, TVerAppError> {

                override fun onSuccess(response: TVerAppResponse) {
                    Timber.d("callFavoriteTalentRegister onSuccess $talentId $response")
                    // The caller is told before the event is published, and a null talentId skips
                    // the event but is still reported as success.
                    onSuccess.invoke()
                    talentId?.let {
                        EventBus.publish(
                            FavoriteTalentRegistrationChangedEvent(
                                talentId = it,
                                isFavorite = true
                            )
                        )
                    }
                }

                override fun onFailure(error: TVerAppError?) {
                    Timber.d("callFavoriteTalentRegister onFailure $error")
                    // A null error does not compare equal to true, so it is reported without
                    // logout or a flag change.
                    if (error?.isSessionError() == true) {
                        TVer.logout()
                        SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                    }
                    // No event is published on failure, so subscribers only see changes whose
                    // request succeeded.
                    onError.invoke(ApiServiceError(error))
                }
            })
    }

    /**
     * Unregister favorite talent（お気に入りタレント解除）.
     * @param talentId Talent ID（タレントID）.
     */
    fun unregisterFavoriteTalent(talentId: String?) {

        Timber.d("callFavoriteTalentUnregister id: $talentId")
        TVerApp.callFavoriteTalentUnregister(
            talentID = talentId ?: "",
            callback = FavoriteTalentUnregisterCallback(talentId)
        )

    }

    /**
     * Same shape as the lambda register overload, but it publishes isFavorite false after
     * onSuccess.
     */
    fun unregisterFavoriteTalent(
        talentId: String?,
        onSuccess: () -> Unit,
        onError: (error: ApiServiceError) -> Unit,
    ) {

        Timber.d("callFavoriteTalentUnregister id: $talentId")
        TVerApp.callFavoriteTalentUnregister(
            talentID = talentId ?: "",
            callback = object : TVerAppCallback<TVerAppResponse, TVerAppError> {

                override fun onSuccess(response: TVerAppResponse) {
                    Timber.d("callFavoriteTalentUnregister onSuccess $talentId $response")
                    onSuccess.invoke()
                    talentId?.let {
                        EventBus.publish(
                            FavoriteTalentRegistrationChangedEvent(
                                talentId = it,
                                isFavorite = false
                            )
                        )
                    }
                }

                override fun onFailure(error: TVerAppError?) {
                    Timber.d("callFavoriteTalentUnregister onFailure $error")
                    if (error?.isSessionError() == true) {
                        TVer.logout()
                        SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                    }
                    onError.invoke(ApiServiceError(error))
                }
            })
    }

    /**
     * Callback for Register favorite talent（お気に入りタレント登録時用）.
     */
    inner class FavoriteTalentRegisterCallback(private val talentId: String?) :
        TVerAppCallback<TVerAppResponse, TVerAppError> {

        override fun onSuccess(response: TVerAppResponse) {
            Timber.d("callFavoriteTalentRegister onSuccess $talentId $response")
            mListener?.onApiFavoriteTalentRegistered()
            // Example: registering ID "abc" calls onApiFavoriteTalentRegistered and then publishes
            // talentId abc with isFavorite true. Registering null calls the listener but publishes
            // nothing.
            talentId?.let {
                EventBus.publish(
                    FavoriteTalentRegistrationChangedEvent(
                        talentId = it,
                        isFavorite = true
                    )
                )
            }
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callFavoriteTalentRegister onFailure $error")
            // Logout and the flag update are issued before the listener is told of the error.
            if (error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }
            mListener?.onApiFavoriteTalentRegistrationError(
                ApiServiceError(error)
            )
        }
    }

    /**
     * Callback for Unregister favorite talent（お気に入りタレント解除時用）.
     */
    inner class FavoriteTalentUnregisterCallback(private val talentId: String?) :
        TVerAppCallback<TVerAppResponse, TVerAppError> {

        override fun onSuccess(response: TVerAppResponse) {
            Timber.d("callFavoriteTalentUnregister onSuccess $talentId $response")
            mListener?.onApiFavoriteTalentUnregistered()
            // Mirrors registration with isFavorite false, and is skipped when the ID is null.
            talentId?.let {
                EventBus.publish(
                    FavoriteTalentRegistrationChangedEvent(
                        talentId = it,
                        isFavorite = false
                    )
                )
            }
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callFavoriteTalentUnregister onFailure $error")
            if (error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }
            // Unregister failures use the same error method as register failures.
            mListener?.onApiFavoriteTalentRegistrationError(
                ApiServiceError(error)
            )
        }
    }
}
