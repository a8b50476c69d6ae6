/*
 * Adds or removes a "good" mark on an episode according to one flag and returns the repository's
 * Response unchanged, with no error caught or mapped here.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.GoodRepository
import jp.miveza.hamiand1.tver.domain.usecase.ResisterGoodUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response

class ResisterGoodUseCaseImpl @Inject constructor(
    private val goodRepository: GoodRepository
) : ResisterGoodUseCase {
    override suspend fun invoke(episodeId: String, register: Boolean): Response<Boolean, ApiServiceError> {
        // True routes the episodeId to goodRegisterEpisode and false to goodUnregisterEpisode, so
        // each invoke makes exactly one repository call.
        return if (register) {
            goodRepository.goodRegisterEpisode(episodeId)
        } else {
            goodRepository.goodUnregisterEpisode(episodeId)
        }
    }
}
