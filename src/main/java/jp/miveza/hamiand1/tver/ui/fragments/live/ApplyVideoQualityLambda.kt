package jp.miveza.hamiand1.tver.ui.fragments.live

import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality

/** Applies a selected video quality to LiveDetailFragment's playback controller. */
private class ApplyVideoQualityLambda(
    private val fragment: LiveDetailFragment
) : suspend (VideoQuality?) -> Unit {
    override suspend fun invoke(quality: VideoQuality?) {
        // A null quality is ignored, and the controller keeps its current quality.
        quality?.let {
            fragment.mBinding.playbackController.changeVideoQuality(it)
        }
    }
}
