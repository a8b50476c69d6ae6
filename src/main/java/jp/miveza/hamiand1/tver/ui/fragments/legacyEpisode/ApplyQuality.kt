/*
 * Converts the chosen video quality to the player's quality type, applies it to the current player
 * if there is one, and then saves it.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality

internal suspend fun LegacyStreaksEpisodeViewModel.applyQuality(videoQuality: VideoQuality) {
    val type = VideoQuality.convertToTPPlaybackQualityType(videoQuality)
    // A null playerProxy skips only this step, and saveQuality still runs.
    playerProxy?.apply {
        setQuality(type)
    }
    saveQuality(type)
}
