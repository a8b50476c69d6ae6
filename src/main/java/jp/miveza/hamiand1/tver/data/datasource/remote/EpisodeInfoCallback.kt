/*
 * Bridges the app SDK's success and failure callbacks to a suspended coroutine. On success, the
 * response's result JSON is decoded into an EpisodeInfoEntity and the continuation resumes with a
 * successful Response. Both SDK failures and decode errors resume it with a failed Response
 * carrying an ApiServiceError.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.miveza.hamiand1.tver.data.entity.EpisodeInfoEntity
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class EpisodeInfoCallback(
    private val continuation: CancellableContinuation<Response<EpisodeInfoEntity, ApiServiceError>>,
    private val datasource: TVerApiDatasourceImpl,
) :
    TVerAppCallback<TVerAppResponse, TVerAppError> {
    override fun onSuccess(response: TVerAppResponse?) {
        // A null response or a null result falls back to an empty JSON object, so decoding still
        // runs and its outcome alone decides success or failure.
        val result = response?.result ?: "{}"
        Timber.d(response.toString())
        // キャンセルは呼び出し元へ伝播させ、それ以外の例外のみ失敗として扱う
        val decoded = try {
            Result.success(Json.decodeFromString(EpisodeInfoEntity.serializer(), result))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        decoded
            .onSuccess {
                continuation.resume(Response.success(it))
            }.onFailure {
                // Any decode exception becomes an ApiServiceError built with no arguments, and the
                // caught exception is not passed along.
                continuation.resume(Response.failure(ApiServiceError()))
            }
    }

    override fun onFailure(error: TVerAppError?) {
        continuation.resume(Response.failure(ApiServiceError(error)))
    }
}
