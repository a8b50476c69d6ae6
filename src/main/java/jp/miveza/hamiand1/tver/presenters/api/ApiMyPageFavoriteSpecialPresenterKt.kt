/*
 * Suspend form of the favorite special request. The listener set here turns the first callback
 * into Response.success or Response.failure.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteSpecialResponseEntity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ApiMyPageFavoriteSpecialPresenter.favoriteSpecial(): Response<ApiMyPageFavoriteSpecialResponseEntity, ApiServiceError> =
  suspendCancellableCoroutine {

    // The listener is set before the request starts, so an immediate callback is not lost. Any
    // previously set listener is replaced.
    this.setListener(object : ApiMyPageFavoriteSpecialPresenterListener {
      override fun onApiMyPageFavoriteSpecialResponse(response: ApiMyPageFavoriteSpecialResponseEntity) {
        // Once the coroutine is resumed or cancelled, isActive is false and further callbacks are
        // ignored.
        if (it.isActive) {
          it.resume(Response.success(response))
        }
      }

      override fun onApiMyPageFavoriteSpecialError(error: ApiServiceError) {
        if (it.isActive) {
          it.resume(Response.failure(error))
        }
      }
    })

    getMyPageFavoriteSeries()
  }
