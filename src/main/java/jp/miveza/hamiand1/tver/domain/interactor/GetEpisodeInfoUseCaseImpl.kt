/*
 * Delegates to EpisodeRepository.getEpisodeInfo and returns its Response, typed with
 * EpisodeInfoEntity and ApiServiceError, unchanged.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.entity.EpisodeInfoEntity
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetEpisodeInfoUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response

class GetEpisodeInfoUseCaseImpl @Inject constructor(
    private val episodeRepository: EpisodeRepository
) : GetEpisodeInfoUseCase {
    /**
     * There is no retry or dispatcher switch here, so threading and error handling follow the
     * repository.
     */
    override suspend fun invoke(episodeId: String): Response<EpisodeInfoEntity, ApiServiceError> =
        episodeRepository.getEpisodeInfo(episodeId)
}
