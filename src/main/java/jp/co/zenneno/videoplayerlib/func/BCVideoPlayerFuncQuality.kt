/*
 * Caps the ExoPlayer peak bitrate according to a chosen quality level and keeps that level.
 * Setting videoQuality takes the matching maximum from the view's app config and replaces a
 * non-positive value with a built-in default. It then multiplies the value by 1000, applies it to
 * the display, logs it and stores the level.
 */
package jp.co.zenneno.videoplayerlib.func

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent

import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerViewInf
import jp.co.zenneno.videoplayerlib.model.QualityType
import jp.co.zenneno.videoplayerlib.util.Util

class BCVideoPlayerFuncQuality(
        private val view: BCVideoPlayerViewInf
) : BCVideoPlayerFuncQualityInf {

    /** get, Quality setting  */
    override var videoQuality: QualityType = QualityType.AUTO
        /** set Quality setting  */
        set(videoQuality) {
            var maxBitrate: Int
            if (videoQuality == QualityType.LOW) {
                maxBitrate = view.appConfig.maxLowBitrate
                if (maxBitrate <= 0) maxBitrate = DEFAULT_LOW_MAX_BITRATE
            } else if (videoQuality == QualityType.MID) {
                maxBitrate = view.appConfig.maxMidBitrate
                if (maxBitrate <= 0) maxBitrate = DEFAULT_MID_MAX_BITRATE
            } else if (videoQuality == QualityType.HIGH) {
                maxBitrate = view.appConfig.maxHighBitrate
                if (maxBitrate <= 0) maxBitrate = DEFAULT_HIGH_MAX_BITRATE
            } else {
                maxBitrate = view.appConfig.maxAutoBitrate
                // AUTO and any other level use the auto value, and a non-positive one becomes 0
                // rather than a default.
                if (maxBitrate <= 0) maxBitrate = 0
            }

            // set maximum bitrate
            val component = view.videoView.videoDisplay as ExoPlayerVideoDisplayComponent
            // For example, a MID config of 0 falls back to 1200, which is passed on as 1,200,000.
            component.setPeakBitrate(maxBitrate * 1000)

            Util.dlog(String.format("** limit bitrate changed = %,3d", maxBitrate))

            field = videoQuality
        }

    companion object {

        /** default maximum bitrate  */
        private const val DEFAULT_LOW_MAX_BITRATE = 600
        private const val DEFAULT_MID_MAX_BITRATE = 1200
        private const val DEFAULT_HIGH_MAX_BITRATE = 1800
    }
}
