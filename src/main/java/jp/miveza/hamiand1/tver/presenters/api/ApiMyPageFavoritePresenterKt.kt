/*
 * Wraps getMyFavorite in a suspend function. It replaces the presenter's listener, starts the
 * request, and resumes with Response.success or Response.failure from whichever callback comes
 * first.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteSettingResponseEntity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ApiMyPageFavoritePresenter.favorite(filter:String?): Response<ApiMyPageFavoriteSettingResponseEntity, ApiServiceError> = suspendCancellableCoroutine {
  this.listener = object : ApiMyPageFavoritePresenter.ApiMyPageFavoritePresenterListener {

    override fun onApiMyPageFavoriteResponse(response: ApiMyPageFavoriteSettingResponseEntity) {
      // Skips resuming once the coroutine is cancelled or has already been resumed.
      if (it.isActive)
        it.resume(Response.success(response))
    }

    override fun onApiMyPageFavoriteError(error: ApiServiceError) {
      if (it.isActive)
        it.resume(Response.failure(error))
    }
  }

  getMyFavorite(filter)
}
