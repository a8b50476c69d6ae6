/*
 * Suspending call with no arguments returning a Flow of Long counts.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetVodWatchCountUseCase {
    suspend operator fun invoke(): Flow<Long>
}
