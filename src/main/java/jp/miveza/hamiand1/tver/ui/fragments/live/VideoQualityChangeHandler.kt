/*
 * Suspending handler that passes a non-null VideoQuality to changeVideoQuality on the playback
 * controller; a null quality changes nothing.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality

internal class VideoQualityChangeHandler(private val fragment: LiveChannelFragment) : suspend (VideoQuality?) -> Unit {
    override suspend operator fun invoke(quality: VideoQuality?) {
        quality?.let { fragment.binding.playbackController.changeVideoQuality(it) }
    }
}
