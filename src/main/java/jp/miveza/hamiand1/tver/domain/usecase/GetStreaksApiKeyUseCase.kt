/*
 * Suspending call mapping a projectId to a Flow of non-null String.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetStreaksApiKeyUseCase {
    suspend operator fun invoke(projectId: String): Flow<String>
}
