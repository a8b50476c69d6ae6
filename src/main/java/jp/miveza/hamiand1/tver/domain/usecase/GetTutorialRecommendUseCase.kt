/*
 * Suspending call with no arguments returning a Flow of CdnTutorialRecommendDataEntity.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import kotlinx.coroutines.flow.Flow

interface GetTutorialRecommendUseCase {
    suspend operator fun invoke(): Flow<CdnTutorialRecommendDataEntity>
}
