/*
 * Returns the player selection flag by reading the repository's feature flag on every invocation,
 * so the result tracks whatever the repository currently reports.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.FirebaseRepository
import jp.miveza.hamiand1.tver.domain.usecase.SelectVodPlayerUseCase

class SelectVodPlayerUseCaseImpl @Inject constructor(
    private val firebaseRepository: FirebaseRepository,
) : SelectVodPlayerUseCase {

    override fun invoke(): Boolean {
        return firebaseRepository.getFeatureFlagStreaksPlayer()
    }
}
