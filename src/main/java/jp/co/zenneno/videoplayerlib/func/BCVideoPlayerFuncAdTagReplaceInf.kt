/*
 * Declares the ad tag URL operations. They build a VMAP URL for a channel and video, return VAST
 * or VMAP tag URLs for a cue point, add VMAP parameters, and replace common tags in a URL.
 */
package jp.co.zenneno.videoplayerlib.func

import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.Video

interface BCVideoPlayerFuncAdTagReplaceInf {

    fun getReplacedVmapUrl(
            channelId: String,
            video: Video
    ): String

    fun getAdTagUrlForVast(
            cuePoint: CuePoint
    ): String

    fun getAdTageUrlForVmap(
            cuePoint: CuePoint
    ): String

    fun replaceCommonAdTags(
            url: String,
            video: Video
    ): String

    /**
     * Takes a nullable cue point, unlike the two-argument overload.
     */
    fun replaceCommonAdTags(
            url: String,
            video: Video,
            cuePoint: CuePoint?
    ): String

    fun addParameterForVmap(
            channelId: String,
            url: String
    ): String
}
