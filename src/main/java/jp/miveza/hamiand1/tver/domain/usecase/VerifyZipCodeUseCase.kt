/*
 * Suspending call taking a zipcode String and returning LoginSdkVerifyZipCodeResult directly,
 * without a Flow.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domain.model.LoginSdkVerifyZipCodeResult

interface VerifyZipCodeUseCase {
    suspend operator fun invoke(zipcode: String): LoginSdkVerifyZipCodeResult
}
