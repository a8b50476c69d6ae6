/*
 * Handles a failed media request by logging the video reference ID and the error, then emitting
 * PlaybackApiError on the view model's error flow.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import timber.log.Timber

internal suspend fun LegacyStreaksEpisodeViewModel.handleMediaError(videoRefID: String, e: Throwable) {
    Timber.d("media = $videoRefID ")
    Timber.e(e)
    _streaksError.emit(LegacyStreaksEpisodeViewModel.StreaksError.PlaybackApiError)
}
