/*
 * Reads the first emitted streaks info map and converts each entry into an AdPrefix built from its
 * broadcastId and adPrefix, keeping the same keys.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.model.AdPrefix
import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetAdPrefixUseCase

import kotlinx.coroutines.flow.first

class GetAdPrefixUseCaseImpl @Inject constructor(
    private val streaksInfoRepository: StreaksInfoRepository,
) : GetAdPrefixUseCase {
    override suspend operator fun invoke(): Map<String, AdPrefix> {
        return streaksInfoRepository
            .getStreaksInfo()
            .first()
            .mapValues {
                AdPrefix(
                    broadCastId = it.value.broadcastId,
                    prefix = it.value.adPrefix
                )
            }
    }
}
