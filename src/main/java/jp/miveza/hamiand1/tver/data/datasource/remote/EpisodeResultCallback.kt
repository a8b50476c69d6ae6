/*
 * Adapts the episode presenter's listener to a coroutine continuation. Each callback resumes it
 * with a Result, holding either the response entity or the ApiServiceError, and then detaches from
 * the datasource's apiEpisodePresenter.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenterListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class EpisodeResultCallback(
    private val continuation: CancellableContinuation<Result<ApiEpisodeResponseEntity>>,
    private val datasource: TVerApiDatasourceImpl,
) : ApiEpisodePresenterListener {
    override fun onApiEpisodeResponse(response: ApiEpisodeResponseEntity) {
        continuation.resume(Result.success(response))
        // Clearing the listener keeps later presenter events away from this instance, whose
        // continuation has already been resumed and would throw on a second resume.
        datasource.apiEpisodePresenter.setListener(null)
    }

    override fun onApiEpisodeError(error: ApiServiceError) {
        continuation.resume(Result.failure(error))
        datasource.apiEpisodePresenter.setListener(null)
    }
}
