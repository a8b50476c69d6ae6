/*
 * Turns one live-episode status check response into a Result for a suspended caller. With no
 * error, Gson parses the result string into ApiContentAndTypeEntity, which is then mapped to the
 * domain ApiContentAndType. Otherwise the SDK error is wrapped in an ApiServiceError. Because the
 * class is a function type, an instance can be handed over wherever a (TVerAppResponse) -> Unit
 * handler is accepted.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import com.google.gson.Gson
import jp.miveza.hamiand1.tver.data.mapper.toModel
import jp.miveza.hamiand1.tver.domain.model.ApiContentAndType
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * 生放送番組ステータスチェックAPIのコールバック
 */
internal class EpisodeStatusCheckCallback(
    private val continuation: CancellableContinuation<Result<ApiContentAndType>>,
) : (TVerAppResponse) -> Unit {
    /**
     * Resumes the continuation once per response: success when error is null and the result parses,
     * failure otherwise.
     */
    override fun invoke(response: TVerAppResponse) {
        Timber.d("checkLiveEpisodeStatus response:$response")
        if (response.error == null) {
            continuation.resume(
                runCatching {
                    // Exceptions from Gson parsing or from toModel are caught by runCatching and
                    // turned into a failed Result instead of escaping the callback.
                    Gson().fromJson(response.result, ApiContentAndTypeEntity::class.java)
                        .toModel()
                }
            )
        } else {
            // The SDK error travels inside the ApiServiceError returned as the failure.
            continuation.resume(Result.failure(ApiServiceError(response.error)))
        }
    }
}
