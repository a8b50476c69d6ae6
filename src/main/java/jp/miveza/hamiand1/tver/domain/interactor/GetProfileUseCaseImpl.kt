/*
 * Hands the profile request straight to the login repository and returns its result flow, with no
 * mapping or caching added.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.model.LoginSdkProfileResult
import jp.miveza.hamiand1.tver.domain.repository.TVerLoginRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetProfileUseCase

import kotlinx.coroutines.flow.Flow

/**
 * Internal, so only this module can use it; it is built through its injected constructor.
 */
internal class GetProfileUseCaseImpl @Inject constructor(
    private val tVerLoginRepository: TVerLoginRepository
) : GetProfileUseCase {
    override suspend fun invoke(): Flow<LoginSdkProfileResult> {
        return tVerLoginRepository.getProfile()
    }
}
