package jp.miveza.hamiand1.tver.domain.interactor

import android.content.Context

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.CreateEpisodeHistoryUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

/**
 * Use case implementation for creating watch history for an episode.
 *
 * @param context The context used for error analysis.
 * @param repository The [EpisodeRepository] used to perform the API call.
 */
class CreateEpisodeHistoryUseCaseImpl(
    private val context: Context,
    private val repository: EpisodeRepository,
) : CreateEpisodeHistoryUseCase {
    /**
     * Invokes the watch history creation process.
     * If the API call results in an error, it automatically sends an error analysis via [ApiServiceError.sendNRErrorAnalysis].
     *
     * @param episodeId The unique identifier of the episode.
     * @param duration The duration of the episode.
     * @param isActivePlayback Indicates whether the playback is active.
     */
    override suspend fun invoke(
        episodeId: String,
        duration: Int,
        isActivePlayback: Boolean,
    ) {
        // The response is not returned, so callers never see a failure. Errors are reported only
        // when they are an ApiServiceError; any other error is dropped without a report.
        repository.createEpisodeHistory(episodeId, duration, isActivePlayback).also { response ->
            // If there is an API error, report it for error analysis.
            if (response.hasError) {
                (response.error as? ApiServiceError)?.sendNRErrorAnalysis(context)
            }
        }
    }
}
