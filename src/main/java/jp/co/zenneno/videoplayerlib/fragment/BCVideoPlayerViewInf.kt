package jp.co.zenneno.videoplayerlib.fragment

import android.content.Context

import com.brightcove.player.view.BrightcoveExoPlayerVideoView

import jp.co.zenneno.videoplayerlib.model.AppConfig
import jp.co.zenneno.videoplayerlib.model.PlayerParam
import jp.co.zenneno.videoplayerlib.model.VideoParam

/**
 * Gives the func classes access to the player view, its parameters and the app config.
 * BCVideoPlayerFuncQuality reads appConfig and videoView through it.
 */
interface BCVideoPlayerViewInf {

    /** return video view control instance  */
    val videoView: BrightcoveExoPlayerVideoView

    /** return video view context instance  */
    val videoPlayerContext: Context?

    /** return player Param instance  */
    val playerParam: PlayerParam

    /** return video Param instance  */
    val videoParam: VideoParam

    /** return App Config instance  */
    val appConfig: AppConfig

    /** get, live check  */
    val isLive: Boolean
}
