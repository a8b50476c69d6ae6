/*
 * Turns the callback-based My list detail request into a suspend call that returns a success or
 * failure Response. It installs a listener on the presenter, then starts the request, and the
 * first callback to arrive resumes the coroutine.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyListDetailResponseEntity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ApiMyListDetailPresenter.myListDetail(
    lastViewedTime: Int,
    isStandard: Boolean = false,
    sortKey: String,
    filter: String?
): Response<ApiMyListDetailResponseEntity, ApiServiceError> =
    suspendCancellableCoroutine {

        // The listener is set before the request starts, so a callback that arrives at once still
        // finds it. It overwrites any listener already on the presenter.
        listener = object : ApiMyListDetailPresenter.ApiMyListDetailPresenterListener {
            override fun onSuccess(response: ApiMyListDetailResponseEntity) {
                // isActive is false once the coroutine is cancelled or already resumed, so a late
                // or second callback is ignored instead of resuming twice.
                if (it.isActive) {
                    it.resume(Response.success(response))
                }
            }

            override fun onError(error: ApiServiceError) {
                if (it.isActive) {
                    it.resume(Response.failure(error))
                }
            }

        }
        getMyListDetail(lastViewedTime, isStandard, sortKey, filter)
    }
