/*
 * Suspend form of getMyPageFavoriteSeries that returns the decoded series or the ApiServiceError
 * as a Response.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteSeriesResponseEntity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ApiMyPageFavoriteSeriesPresenter.favoriteSeries(): Response<ApiMyPageFavoriteSeriesResponseEntity, ApiServiceError> =
    suspendCancellableCoroutine {

      // The listener is installed before the request, so no callback is missed. It replaces any
      // listener already set on the presenter.
      this.setListener(object : ApiMyPageFavoriteSeriesPresenterListener {
        override fun onApiMyPageFavoriteSeriesResponse(response: ApiMyPageFavoriteSeriesResponseEntity) {
          // isActive guards against resuming a cancelled or already-resumed continuation, so only
          // the first outcome counts.
          if (it.isActive) {
            it.resume(Response.success(response))
          }
        }

        override fun onApiMyPageFavoriteSeriesError(error: ApiServiceError) {
          if (it.isActive) {
            it.resume(Response.failure(error))
          }
        }
      })

      getMyPageFavoriteSeries()
    }
