/*
 * Asks the injected repository to refresh the advertising ID; the use case adds no logic of its
 * own and returns nothing.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.VariousRepository
import jp.miveza.hamiand1.tver.domain.usecase.UpdateAdvertisingIdInfoUseCase

class UpdateAdvertisingIdInfoUseCaseImpl @Inject constructor(
    private val variousRepository: VariousRepository
) : UpdateAdvertisingIdInfoUseCase {
    override fun invoke() {
        variousRepository.updateAdvertisingId()
    }
}
