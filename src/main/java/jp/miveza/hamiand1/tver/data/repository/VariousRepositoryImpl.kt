/*
 * Forwards advertising ID work to the data source: one call asks it to update the ID, the other
 * exposes its flow of AdvertisingIdClient.Info, which may emit null.
 */
package jp.miveza.hamiand1.tver.data.repository

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.repository.source.VariousDataSource
import jp.miveza.hamiand1.tver.domain.repository.VariousRepository

import kotlinx.coroutines.flow.Flow

class VariousRepositoryImpl @Inject constructor(
    private val variousDataSource: VariousDataSource
) : VariousRepository {

    /**
     * Has no return value; this class exposes the ID only through getAdvertisingId.
     */
    override fun updateAdvertisingId() {
        variousDataSource.updateAdvertisingId()
    }

    override fun getAdvertisingId(): Flow<AdvertisingIdClient.Info?> {
        return variousDataSource.advertisingId
    }
}
