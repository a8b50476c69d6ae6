/*
 * Resumes a suspended watch-history creation call with a Response. SDK failures become an
 * ApiServiceError wrapping the SDK error, and any success yields Unit, so the response body is
 * only logged and never examined.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * 視聴履歴作成API呼び出しの結果受信クラス
 * 成功時はログ出力後に成功結果を返す
 */
internal class UserEpisodeHistoryCallback(
    private val continuation: CancellableContinuation<Response<Unit, ApiServiceError>>,
) : TVerAppCallback<TVerAppResponse, TVerAppError> {
    override fun onFailure(error: TVerAppError?) {
        // Even a null SDK error produces a failed Response, just without error details inside the
        // ApiServiceError.
        continuation.resume(Response.failure(ApiServiceError(error)))
    }

    /**
     * Logs the result and resumes the continuation with success.
     */
    override fun onSuccess(response: TVerAppResponse?) {
        Timber.d("onSuccess: " + response?.result)
        continuation.resume(Response.success(Unit))
    }
}
