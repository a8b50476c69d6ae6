/*
 * Forwards the episode ID to the episode repository and returns its recommendation response as a
 * single suspended result rather than a flow. Failures come back inside the Response as
 * ApiServiceError values and are not thrown here.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendEpisodeUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.Response

class GetRecommendEpisodeUseCaseImpl @Inject constructor(
    private val episodeRepository: EpisodeRepository,
) : GetRecommendEpisodeUseCase {

    override suspend fun invoke(episodeId: String):
            Response<ApiRecommendEpisodeResponseEntity, ApiServiceError> =
        episodeRepository.getRecommendEpisode(episodeId)
}
