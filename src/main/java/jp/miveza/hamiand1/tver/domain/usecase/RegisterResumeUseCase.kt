/*
 * Non-suspending call taking episodeId and Int duration, returning a Flow of nullable Boolean.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import kotlinx.coroutines.flow.Flow

interface RegisterResumeUseCase {
    operator fun invoke(episodeId: String, duration: Int): Flow<Boolean?>
}
