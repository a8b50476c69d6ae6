@file:JvmName("ApiMyPageFavoriteTalentPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteTalentResponseEntity

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the listener callbacks in a suspending call that returns a Response holding either the
 * entity or the ApiServiceError. It replaces the presenter's listener, so any listener set earlier
 * stops receiving results.
 */
suspend fun ApiMyPageFavoriteTalentPresenter.favoriteTalent() = suspendCancellableCoroutine<Response<ApiMyPageFavoriteTalentResponseEntity, ApiServiceError>> { cont ->
    setListener(object : ApiMyPageFavoriteTalentPresenterListener {
        override fun onApiMyPageFavoriteTalentResponse(response: ApiMyPageFavoriteTalentResponseEntity) {
            // isActive is false after cancellation or an earlier resume, so a late or second
            // callback is ignored instead of resuming twice.
            if (cont.isActive) cont.resume(Response.success(response))
        }

        override fun onApiMyPageFavoriteTalentError(error: ApiServiceError) {
            if (cont.isActive) cont.resume(Response.failure(error))
        }
    })

    getMyPageFavoriteTalent()
}
