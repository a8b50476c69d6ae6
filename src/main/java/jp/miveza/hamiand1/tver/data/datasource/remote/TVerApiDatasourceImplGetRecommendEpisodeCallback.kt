/*
 * Turns the SDK's recommended-episode callback into a resume of a suspended coroutine. onFailure
 * wraps the SDK error in ApiServiceError. onSuccess parses the response's result string with Moshi
 * into ApiRecommendEpisodeResponseEntity. A parse error is also turned into a Response failure
 * rather than an exception, so the caller receives failures as data.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.CancellationException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

class TVerApiDatasourceImplGetRecommendEpisodeCallback internal constructor(
    private val continuation: CancellableContinuation<Response<ApiRecommendEpisodeResponseEntity, ApiServiceError>>,
    private val datasource: TVerApiDatasourceImpl
) : TVerAppCallback<TVerAppResponse, TVerAppError> {
    override fun onFailure(error: TVerAppError) {
        continuation.resumeWith(Result.success(Response.failure(ApiServiceError(error))))
    }

    override fun onSuccess(response: TVerAppResponse?) {
        // A null response or null result is parsed as "{}", which only succeeds if every entity
        // property has a default or is nullable.
        val jsonStr = response?.result ?: "{}"
        Timber.d("$response")
        // Cancellation is rethrown; any other parse failure becomes a failed Result
        val result = try {
            Result.success(
                Moshi.Builder().add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(ApiRecommendEpisodeResponseEntity::class.java)
                    .fromJson(jsonStr)!!
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        if (result.isSuccess) {
            continuation.resumeWith(Result.success(Response.success(result.getOrThrow())))
        }
        // A parse failure is logged, and the caller gets an ApiServiceError built without the
        // cause.
        result.exceptionOrNull()?.let {
            Timber.e(it)
            continuation.resumeWith(Result.success(Response.failure(ApiServiceError())))
        }
    }
}
