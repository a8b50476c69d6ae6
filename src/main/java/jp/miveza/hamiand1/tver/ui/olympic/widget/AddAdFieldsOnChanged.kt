/*
 * Attaches advertising fields to a player media item. It reads the device advertising ID and asks
 * the view model for key/value ad fields built from it. It writes each field into the media, then
 * posts the completion callback to the view's thread.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveAdFields
import jp.melrovio.streaksplayer.model.STRMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import timber.log.Timber

internal suspend fun addAdFieldsOnChanged(
    scope: CoroutineScope,
    view: OlympicLiveVideoControllerView,
    vrUUID: String,
    additionalAdFields: OlympicLiveAdFields,
    runWhenAdded: () -> Unit,
    media: STRMedia,
) {
    val advertisingIdInfo = try {
        AdvertisingIdClient.getAdvertisingIdInfo(view.context)
    } catch (e: Throwable) {
        Timber.e(e, "error in AdvertisingIdClient")
        view.post {
            runWhenAdded()
        }
        // A failed ID lookup still posts the callback, so the caller's completion step runs
        // without ad fields. Cancelling the scope stops other work launched in it.
        scope.cancel()
        return
    }
    view.viewModel.adFields(
        context = view.context,
        adInfo = advertisingIdInfo,
        vrUUID = vrUUID,
        videoType = view.viewModel.viewState.videoType,
        additionalAdField = additionalAdFields
    ).forEach { (key, value) ->
        media.putAdFields(key, value)
    }
    view.post {
        runWhenAdded()
    }
}
