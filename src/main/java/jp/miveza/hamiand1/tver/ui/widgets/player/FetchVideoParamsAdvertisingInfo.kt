/*
 * Fetches advertising ID info from the view's context; any Throwable is logged through Timber and
 * turned into a null result for the caller.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import timber.log.Timber

private suspend fun fetchVideoParamsAdvertisingInfo(
    view: VodPlaybackControllerView,
): AdvertisingIdClient.Info? {
    return try {
        AdvertisingIdClient.getAdvertisingIdInfo(view.context)
    } catch (th: Throwable) {
        Timber.e(th, "error in AdvertisingIdClient")
        null
    }
}
