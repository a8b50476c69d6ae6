/*
 * Handles track callbacks only by logging: a failure is logged at error level with its exception,
 * and a thumbnail update at debug level.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail

import timber.log.Timber

/** LivePlaybackControllerView$tracksCallback$1. */
internal class TracksCallbackImpl : StreaksApiCallback.TracksCallback {
    override fun onGetModelFailed(e: Exception) {
        Timber.e(e, "[TRACKS] トラック情報取得失敗")
    }

    override fun onThumbnailUpdated(strThumbnail: STRThumbnail) {
        // Logs allCues.size, so an update that has no cues logs 0.
        Timber.d("[TRACKS] サムネイル更新 キューサイズ: ${strThumbnail.allCues.size}")
    }
}
