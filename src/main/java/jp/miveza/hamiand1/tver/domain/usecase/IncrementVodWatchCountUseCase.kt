/*
 * Suspending call with no arguments and no result value.
 */
package jp.miveza.hamiand1.tver.domain.usecase

interface IncrementVodWatchCountUseCase {
    suspend operator fun invoke()
}
