/*
 * Resolves a project id to the opt6 field of its entry in the first emitted streaks info map.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetBroadcasterIdUseCase

import kotlinx.coroutines.flow.first

/**
 * プロジェクトIDから配信局ID を取得する
 */
class GetBroadcasterIdUseCaseImpl @Inject constructor(
    private val streaksInfoRepository: StreaksInfoRepository,
) : GetBroadcasterIdUseCase {
    override suspend operator fun invoke(projectId: String): String {
        // requireNotNull throws IllegalArgumentException when the project is absent or its opt6 is
        // null, so callers never get null.
        return requireNotNull(streaksInfoRepository.getStreaksInfo().first()[projectId]?.opt6)
    }
}
