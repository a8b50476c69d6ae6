/*
 * Verifies a zip code through the login repository as a single suspend call.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import jp.miveza.hamiand1.tver.domain.model.LoginSdkVerifyZipCodeResult
import jp.miveza.hamiand1.tver.domain.repository.TVerLoginRepository
import jp.miveza.hamiand1.tver.domain.usecase.VerifyZipCodeUseCase

import kotlinx.coroutines.flow.first

class VerifyZipCodeUseCaseImpl(
    private val tVerLoginRepository: TVerLoginRepository
) : VerifyZipCodeUseCase {

    override suspend operator fun invoke(zipcode: String): LoginSdkVerifyZipCodeResult {
        // Only the flow's first value is used; first() suspends until one arrives and throws if
        // the flow completes empty.
        return tVerLoginRepository
            .verifyZipCode(zipcode)
            .first()
    }
}
