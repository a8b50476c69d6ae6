/*
 * Looks up one project's Android ad template id in the first emitted streaks info map and emits it
 * once.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetAdTemplateIdUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class GetAdTemplateIdUseCaseImpl @Inject constructor(
    private val streaksInfoRepository: StreaksInfoRepository,
) : GetAdTemplateIdUseCase {
    /**
     * The repository is read only when the returned flow is collected, and again on each new
     * collection.
     */
    override suspend operator fun invoke(projectId: String): Flow<String?> = flow {
        // An unknown project, a missing adTemplateId or a missing android value all yield null
        // rather than an error.
        val adTemplateId = streaksInfoRepository
            .getStreaksInfo()
            .first()[projectId]?.adTemplateId?.android

        Timber.d("GetAdTemplateIdUseCase invoke projectId:$projectId adTemplateId:$adTemplateId")

        emit(adTemplateId)
    }
}
