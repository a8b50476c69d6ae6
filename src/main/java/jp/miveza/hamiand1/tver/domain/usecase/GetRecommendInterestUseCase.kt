/*
 * Suspending call returning a Flow of InterestGroup lists; RegisterInterestUseCase takes
 * Interest.ID values.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domain.model.interest.InterestGroup
import kotlinx.coroutines.flow.Flow

interface GetRecommendInterestUseCase {
    suspend operator fun invoke(): Flow<List<InterestGroup>>
}
