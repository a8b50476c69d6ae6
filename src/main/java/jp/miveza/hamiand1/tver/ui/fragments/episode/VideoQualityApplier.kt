/*
 * Passes a chosen video quality to the fragment's playback controller; a null selection calls
 * nothing, so the current quality stays.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality

private class VideoQualityApplier(private val fragment: EpisodeFragment) {
    suspend operator fun invoke(selectedQuality: VideoQuality?) {
        if (selectedQuality != null) {
            fragment.mBinding.playbackController.onChangeVideoQuality(selectedQuality)
        }
    }
}
