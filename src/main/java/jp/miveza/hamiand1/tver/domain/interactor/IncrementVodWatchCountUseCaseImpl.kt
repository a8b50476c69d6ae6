/*
 * Asks the repository to increment the VOD watch count; the call suspends until the repository
 * returns and gives nothing back to the caller.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.IncrementVodWatchCountUseCase

class IncrementVodWatchCountUseCaseImpl @Inject constructor(
    private val episodeRepository: EpisodeRepository
) : IncrementVodWatchCountUseCase {
    override suspend fun invoke() {
        episodeRepository.incrementVodWatchCount()
    }
}
