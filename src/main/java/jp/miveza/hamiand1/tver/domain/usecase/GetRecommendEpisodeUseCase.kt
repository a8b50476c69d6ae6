/*
 * Suspending call taking an episode ID and returning ApiRecommendEpisodeResponseEntity in the
 * presenters.api Response with ApiServiceError, not the core.network Response that AffinityUseCase
 * uses.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.Response

interface GetRecommendEpisodeUseCase {
    suspend operator fun invoke(episodeId: String): Response<ApiRecommendEpisodeResponseEntity, ApiServiceError>
}
