/*
 * Exposes advertising ID info as a Flow whose values may be null, with a non-suspending
 * updateAdvertisingId trigger.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.flow.Flow

interface VariousDataSource {
    val advertisingId: Flow<AdvertisingIdClient.Info?>

    fun updateAdvertisingId()
}
