/*
 * Calls the repository's laterRegister when the flag is true and laterUnRegister when it is false,
 * and returns the repository's response unchanged, so callers get its Boolean result or
 * ApiServiceError directly.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.RegisterLaterUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response

internal class RegisterLaterUseCaseImpl @Inject constructor(
    private val episodeRepository: EpisodeRepository
) : RegisterLaterUseCase {
    override suspend fun invoke(episodeId: String, register: Boolean): Response<Boolean, ApiServiceError> {
        return if (register) {
            episodeRepository.laterRegister(episodeId = episodeId)
        } else {
            episodeRepository.laterUnRegister(episodeId = episodeId)
        }
    }
}
