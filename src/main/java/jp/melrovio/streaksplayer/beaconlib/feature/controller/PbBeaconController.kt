/*
 * Defines the playback callbacks that a beacon controller receives from the player: start, pause,
 * resume, seek, periodic progress, end and termination. Each event carries the video and its
 * current duration, position, speed and eTime. Start, seek and progress also pass a total-time
 * value, which implementations can use to decide when a periodic beacon is due.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller

import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo

internal interface PbBeaconController {
    fun onStart(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        totalTime: Long
    )
    fun onEnded(video: BeaconVideo, duration: Long, position: Long, speed: Float, eTime: String)
    fun onPause(
        video: BeaconVideo,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    )

    fun onResume(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    )
    fun onSeek(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        totalTime: Long
    )
    fun onProgress(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        totalTime: Long
    )

    /**
     * Takes no arguments, so implementations can only reset their own state here.
     */
    fun onTerminated()
}
