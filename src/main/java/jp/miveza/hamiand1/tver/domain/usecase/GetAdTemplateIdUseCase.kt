/*
 * Suspending call mapping a projectId to a Flow of nullable String values.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetAdTemplateIdUseCase {
    suspend operator fun invoke(projectId: String): Flow<String?>
}
