/*
 * Reports position-based playback events for on-demand viewing as VrVodLog records sent through
 * the VrRepository. The interval base class decides when the start, loop, pause and end hooks run.
 * Each hook becomes a record with the event type, duration, position and speed, while the ad flag
 * and eTime are not carried. Resume is overridden to send a START record directly.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller.vr

import android.content.Context
import android.util.Log

import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import jp.melrovio.streaksplayer.beaconlib.feature.controller.PbIntervalBeaconController
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo
import jp.melrovio.streaksplayer.beaconlib.model.VrVodLog

internal open class VrVodBeaconController(
    protected val appContext: Context,
    protected val repository: VrRepository,
    loopInterval: Long
) : PbIntervalBeaconController(loopInterval) {

    private val tag = "[VVBC]"

    /**
     * Every record, including resume, is built here, so overriding this changes delivery for all
     * events.
     */
    protected open fun sendLog(videoId: String, event: VrVodLog.Event, duration: Long, position: Long, speed: Float) {
        Log.d(tag, "sendLog")
        // Milliseconds are truncated to whole seconds before the Int conversion; for example,
        // 125_900 becomes 125.
        val log = VrVodLog(
            videoId = videoId,
            event = event,
            duration = (duration / 1000).toInt(),
            position = (position / 1000).toInt(),
            speed = speed,
        )
        repository.sendVodLog(log)
    }

    override fun sendStartLog(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) {
        Log.d(tag, "sendStartLog")

        sendLog(videoId, VrVodLog.Event.START, duration, position, speed)
    }

    override fun sendLoopLog(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) {
        Log.d(tag, "sendLoopLog")

        sendLog(videoId, VrVodLog.Event.LOOP, duration, position, speed)
    }

    override fun sendPauseLog(videoId: String, duration: Long, position: Long, speed: Float, eTime: String) {
        Log.d(tag, "sendPauseLog")

        sendLog(videoId, VrVodLog.Event.PAUSE, duration, position, speed)
    }

    override fun sendEndedLog(videoId: String, duration: Long, position: Long, speed: Float, eTime: String) {
        Log.d(tag, "sendEndedLog")

        // The position field is filled with the duration, so an ended record reports the playhead
        // at the end whatever position was passed in.
        sendLog(videoId, VrVodLog.Event.ENDED, duration, duration, speed)
    }

    /**
     * Replaces the base resume, which would call sendStartLog, so an override of sendStartLog does
     * not see resumes; lastMark is still left unchanged.
     */
    override fun onResume(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    ) {
        Log.d(tag, "onResume")

        sendLog(
            videoId = video.videoId,
            event = VrVodLog.Event.START,
            duration = duration,
            position = position,
            speed = speed
        )
    }
}
