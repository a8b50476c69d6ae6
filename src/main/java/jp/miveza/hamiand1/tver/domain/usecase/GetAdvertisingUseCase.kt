/*
 * Non-suspending call returning a Flow of Play services AdvertisingIdClient.Info that may emit
 * null.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.flow.Flow

interface GetAdvertisingUseCase {
    operator fun invoke(): Flow<AdvertisingIdClient.Info?>
}
