@file:JvmName("ApiNewsLatestPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsLatestResponseEntity

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the latest-news request reports back and returns Response.success or
 * Response.failure. It uses plain suspendCoroutine, which has no isActive, so an AtomicBoolean
 * guards the continuation.
 */
suspend fun ApiNewsLatestPresenter.newsLatest() = suspendCoroutine<Response<ApiNewsLatestResponseEntity, ApiServiceError>> { cont ->
    val resumed = AtomicBoolean(false)
    setListener(object : ApiNewsLatestPresenterListener {
        override fun onApiNewsLatestResponse(response: ApiNewsLatestResponseEntity) {
            // compareAndSet lets only the first callback resume; a second resume would throw
            // IllegalStateException.
            if (resumed.compareAndSet(false, true)) cont.resume(Response.success(response))
        }

        override fun onApiNewsLatestError(error: ApiServiceError) {
            if (resumed.compareAndSet(false, true)) cont.resume(Response.failure(error))
        }
    })

    callNewsLatest()
}
