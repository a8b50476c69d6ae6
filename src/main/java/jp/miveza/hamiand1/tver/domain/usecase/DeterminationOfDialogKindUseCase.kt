/*
 * Suspending call with no arguments returning a Flow of ShowDialogType values.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domain.model.ShowDialogType
import kotlinx.coroutines.flow.Flow

interface DeterminationOfDialogKindUseCase {
    suspend operator fun invoke(): Flow<ShowDialogType>
}
