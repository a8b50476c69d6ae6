/*
 * Passes on the repository's tutorial recommendation data as a flow.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject
import jp.miveza.hamiand1.tver.domain.repository.CdnRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetTutorialRecommendUseCase
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retry

class GetTutorialRecommendUseCaseImpl @Inject constructor(
    private val repository: CdnRepository
) : GetTutorialRecommendUseCase {

    /**
     * retry(3) resubscribes upstream up to three times after an exception. The fourth failure
     * reaches the collector.
     */
    override suspend operator fun invoke(): Flow<CdnTutorialRecommendDataEntity> =
        repository.getTutorialRecommendData().retry(3)
}
