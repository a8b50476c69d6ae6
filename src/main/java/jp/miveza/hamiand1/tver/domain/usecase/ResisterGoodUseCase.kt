/*
 * Suspending call taking an episode ID and a register flag, returning a Boolean in presenters.api
 * Response with ApiServiceError.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response

interface ResisterGoodUseCase {
    suspend operator fun invoke(episodeId: String, register: Boolean): Response<Boolean, ApiServiceError>
}
