/*
 * Wraps the repository's watch count in a new flow that, when collected, reads only the first
 * value and emits it once, so collectors do not see later count changes.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetVodWatchCountUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetVodWatchCountUseCaseImpl @Inject constructor(
    private val episodeRepository: EpisodeRepository
) : GetVodWatchCountUseCase {
    override suspend fun invoke(): Flow<Long> = flow {
        val watchCount =  episodeRepository.getVodWatchCount().first()
        emit(watchCount)
    }
}
