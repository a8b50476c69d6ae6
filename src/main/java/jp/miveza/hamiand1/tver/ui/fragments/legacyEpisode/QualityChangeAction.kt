/*
 * Applies a chosen video quality through the view model, then reports the change as a player tag
 * event with the current position in seconds.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import java.util.concurrent.TimeUnit

import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality

class QualityChangeAction(private val fragment: LegacyStreaksEpisodeFragment) {

    suspend operator fun invoke(videoQuality: VideoQuality?) {
        // A null quality changes nothing and sends no event.
        if (videoQuality != null) {
            fragment.viewModel.changeQuality(videoQuality)
            // Without a player proxy the position is 0. toSeconds truncates, so 90500 ms is sent
            // as 90.
            val position = fragment.viewModel.playerProxy?.position() ?: 0L
            fragment.sendTVerTagEventExcludeNhk(
                "player",
                "resolution/${videoQuality.value}",
                TimeUnit.MILLISECONDS.toSeconds(position).toString()
            )
        }
    }
}
