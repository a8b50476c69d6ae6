/*
 * Suspending call resolving a projectId to a non-null String directly, without a Flow.
 */
package jp.miveza.hamiand1.tver.domain.usecase

interface GetBroadcasterIdUseCase {
    suspend operator fun invoke(projectId: String): String
}
