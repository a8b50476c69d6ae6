/*
 * Adapts the next-content presenter listener to a coroutine continuation. A response resumes it
 * with a successful Result, an error resumes it with a failed Result holding the ApiServiceError,
 * and either path then sets the presenter's listener to null.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNextContentEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiNextContentPresenter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 次の番組一覧のコールバック
 */
internal class NextContentResultCallback(
    private val continuation: CancellableContinuation<Result<ApiNextContentEntity>>,
    private val datasource: TVerApiDatasourceImpl,
) : ApiNextContentPresenter.ApiNextContentPresenterListener {
    override fun onApiNextContent(response: ApiNextContentEntity) {
        continuation.resume(Result.success(response))
        // Clearing the listener stops further presenter events from reaching this instance after
        // its continuation has been resumed.
        datasource.apiNextContentPresenter.listener = null
    }

    override fun onApiNextContentError(error: ApiServiceError) {
        continuation.resume(Result.failure(error))
        datasource.apiNextContentPresenter.listener = null
    }
}
