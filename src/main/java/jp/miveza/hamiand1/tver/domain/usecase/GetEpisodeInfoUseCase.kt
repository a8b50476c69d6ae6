/*
 * Suspending call fetching an EpisodeInfoEntity for an episode ID, wrapped in the presenters.api
 * Response type with ApiServiceError as its error type.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.data.entity.EpisodeInfoEntity
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response

interface GetEpisodeInfoUseCase {
    suspend operator fun invoke(episodeId: String): Response<EpisodeInfoEntity, ApiServiceError>
}
