/*
 * Declares a suspending, callable use case with no arguments and no result.
 */
package jp.miveza.hamiand1.tver.domain.usecase

interface ClearQuestionnaireUseCase {
    suspend operator fun invoke()
}
