/*
 * Maps a requested playback quality type to a size from the configured resolution list and caps
 * the player's video size at it. setVideoQuality looks up the size through selectQualitySize,
 * pushes its width and height to setMaxVideoSize, and only then records the type. getVideoQuality
 * returns that recorded type, which is Auto until the first call.
 */
package jp.callevex.tverplayer.scenes.func

import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.Rendition
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackQualityType
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackSize
import jp.callevex.tverplayer.modules.model.TPPlayerQualityResolution
import timber.log.Timber

class VideoPlayerFuncQuality(
    private val playerController: STRPlayBackController,
    private val qualityResolutionList: List<TPPlayerQualityResolution>
) {
    private var qualityType: TPPlaybackQualityType = TPPlaybackQualityType.Auto

    fun setVideoQuality(qualityType: TPPlaybackQualityType) {
        val playbackSize = selectQualitySize(qualityType)
        Timber.d("playbackSize: width=${playbackSize.width}, height=${playbackSize.height}")
        playerController.setMaxVideoSize(playbackSize.width, playbackSize.height)
        // Recorded after the controller call, so if the lookup throws, getVideoQuality still
        // returns the previously applied type.
        this.qualityType = qualityType
    }

    fun getVideoQuality(): TPPlaybackQualityType {
        return qualityType
    }

    @Suppress("UNUSED")
    private fun getMaxBitrateFromConfig(
        renditions: List<Rendition>?,
        qualityType: TPPlaybackQualityType
    ) = renditions?.firstOrNull { it.label == qualityType.label }?.maxBitrate ?: 0

    @Suppress("UNUSED")
    private fun getMinBitrateFromConfig(
        renditions: List<Rendition>?,
        qualityType: TPPlaybackQualityType
    ) = renditions?.firstOrNull { it.label == qualityType.label }?.minBitrate ?: 0

    private fun selectQualitySize(qualityType: TPPlaybackQualityType): TPPlaybackSize {
        val tpPlayerQualityResolution =
            qualityResolutionList.firstOrNull { it.qualityType == qualityType }
        // The list must hold at least one entry, because index 0 is read whenever no entry carries
        // the requested type.
        return tpPlayerQualityResolution?.size
            ?: qualityResolutionList[0].size // 一致する QualityType が無い場合には先頭の要素のサイズを返す。
    }
}
