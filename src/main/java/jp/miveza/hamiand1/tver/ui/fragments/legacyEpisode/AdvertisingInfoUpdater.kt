/*
 * Logs the given advertising ID info at debug level through Timber and changes nothing else.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import timber.log.Timber

internal fun updateAdvertisingInfo(info: AdvertisingIdClient.Info) {
    Timber.d("update $info")
}
