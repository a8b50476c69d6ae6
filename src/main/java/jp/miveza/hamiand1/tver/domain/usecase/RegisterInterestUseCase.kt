/*
 * Suspending call taking a list of Interest.ID values and returning a Flow of Int lists.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domain.model.interest.Interest
import kotlinx.coroutines.flow.Flow

interface RegisterInterestUseCase {
    suspend operator fun invoke(interestIDs: List<Interest.ID>): Flow<List<Int>>
}
