/*
 * Passes the advertising id flow from VariousRepository straight through, adding no mapping, retry
 * or dispatcher change; the emitted Info may be null.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.VariousRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetAdvertisingUseCase

import kotlinx.coroutines.flow.Flow

class GetAdvertisingUseCaseImpl @Inject constructor(
    private val variousRepository: VariousRepository
) : GetAdvertisingUseCase {
    override fun invoke(): Flow<AdvertisingIdClient.Info?> {
        return variousRepository.getAdvertisingId()
    }
}
