/*
 * Records a resume position for an episode through the repository and reduces the reply to one
 * nullable Boolean, emitted by a cold flow that reruns on each collection.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.RegisterResumeUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import timber.log.Timber

class RegisterResumeUseCaseImpl @Inject constructor(
    private val episodeRepository: EpisodeRepository
) : RegisterResumeUseCase {
    override operator fun invoke(episodeId: String, duration: Int): Flow<Boolean?> {
        return flow {
            Timber.d("RegisterResumeUseCase invoke episodeId:$episodeId duration:$duration")
            // Only the first repository element is taken, and an empty repository flow makes
            // first() throw; getOrNull turns a result without a value into null.
            emit(episodeRepository.registerResume(episodeId, duration).map { it.getOrNull() }.first())
        }
    }
}
