/*
 * Suspending use case with no arguments or result; callers only await completion.
 */
package jp.miveza.hamiand1.tver.core.domain.usecase

interface UpdateAcceptPersonalizedAdSettingUseCase {
    suspend operator fun invoke()
}
