/*
 * Reads the advertising ID info for the view's context, logging any thrown failure and returning
 * null instead, so the caller never sees an exception.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import timber.log.Timber

private suspend fun fetchCastAdvertisingInfo(
    view: VodPlaybackControllerView,
): AdvertisingIdClient.Info? {
    return try {
        AdvertisingIdClient.getAdvertisingIdInfo(view.context)
    } catch (th: Throwable) {
        Timber.e(th, "error in AdvertisingIdClient")
        null
    }
}
