/*
 * Fetches the affinity entity through the TVer SDK and reports it to a listener fixed at
 * construction. getAffinity passes the presenter to TVerApp.callAffinity. The reply then goes to
 * parseResponse, which decodes the JSON, and afterwards to onSuccessResponse or onErrorResponse.
 * The companion's suspending affinity() builds one new presenter per call and turns those two
 * callbacks into a single Response value.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiAffinityEntity
import jp.renmeto.appsdk.TVerApp

import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

class ApiAffinityPresenter(
    private val listener: ApiAffinityPresenterListener
) : BaseApiPresenter<ApiAffinityEntity>() {

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiAffinityEntity? {
        // Logs the whole raw response body at debug level before decoding it.
        Timber.d("Received affinity: $response");
        return mJsonConverter.adapter(ApiAffinityEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiAffinityEntity) {
        listener.onApiAffinityResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onApiAffinityError: $error")
        listener.onApiAffinityError(error)
    }

    fun getAffinity() {
        Timber.d("callAffinity")
        // parseCancel runs before each new affinity request is issued.
        parseCancel()
        TVerApp.callAffinity(this)
    }

    /**
     * Each affinity() call builds its own presenter and anonymous listener, so concurrent callers
     * never share listener state.
     */
    companion object {
        /**
         * Affinity Fetching API
         *
         * アフィニティを取得する。
         *
         */
        suspend fun affinity(): Response<ApiAffinityEntity, ApiServiceError> =
            suspendCancellableCoroutine { continuation ->
                ApiAffinityPresenter(object : ApiAffinityPresenterListener {
                    override fun onApiAffinityResponse(response: ApiAffinityEntity) {
                        // The isActive check ignores a callback that comes after cancellation or
                        // after an earlier resume; resuming the same continuation twice would
                        // throw.
                        if (continuation.isActive) {
                            Timber.d("ApiAffinityPresenter.affinity() onApiAffinityResponse")
                            continuation.resumeWith(Result.success(Response.success(response)))
                        }
                    }

                    override fun onApiAffinityError(error: ApiServiceError) {
                        if (continuation.isActive) {
                            Timber.d("ApiAffinityPresenter.affinity() onApiAffinityError")
                            // An error is wrapped as Response.failure inside a successful Result,
                            // so the awaiting caller gets a value instead of an exception.
                            continuation.resumeWith(Result.success(Response.failure(error)))
                        }
                    }
                }).getAffinity()
            }
    }

}
