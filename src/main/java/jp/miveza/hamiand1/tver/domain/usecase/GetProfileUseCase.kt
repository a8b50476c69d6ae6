/*
 * Suspending call with no arguments returning a Flow of LoginSdkProfileResult.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domain.model.LoginSdkProfileResult
import kotlinx.coroutines.flow.Flow

interface GetProfileUseCase {
    suspend operator fun invoke(): Flow<LoginSdkProfileResult>
}
