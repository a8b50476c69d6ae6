/*
 * Logs any throwable passed in at error level through Timber and does not rethrow it.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal fun handleAdvertisingInfoError(
    collector: FlowCollector<AdvertisingIdClient.Info>,
    e: Throwable
) {
    Timber.e(e)
}
