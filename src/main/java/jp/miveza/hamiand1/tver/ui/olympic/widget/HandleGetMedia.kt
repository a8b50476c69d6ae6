/*
 * Handles a newly obtained media item. It tells the listener the view's config category, then, on
 * the main dispatcher, adds ad fields to the media. Once they are added, it sets the media on the
 * view.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveAdFields
import jp.melrovio.streaksplayer.model.STRMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun handleGetMedia(
    scope: CoroutineScope,
    view: OlympicLiveVideoControllerView,
    media: STRMedia,
    additionalAdFields: OlympicLiveAdFields,
) {
    view.listener?.onChangeConfigure(view.configCategory)
    scope.launch(Dispatchers.Main) {
        view.addAdFields(
            media = media,
            additionalAdFields = additionalAdFields
        ) {
            view.media = media
        }
    }
}
