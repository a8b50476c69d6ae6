/*
 * Reports timer-based playback events for DVR viewing as VrDvrLog records handed to the
 * VrRepository. Each hook maps to one event type (start, loop, pause or ended) and keeps only the
 * video id, speed and eTime. Duration, position and the ad flag are dropped.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller.vr

import android.content.Context

import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import jp.melrovio.streaksplayer.beaconlib.feature.controller.PbTimerBeaconController
import jp.melrovio.streaksplayer.beaconlib.model.VrDvrLog

internal open class VrDvrBeaconController(
    protected val appContext: Context,
    protected val repository: VrRepository,
    loopInterval: Long
) : PbTimerBeaconController(loopInterval) {

    /**
     * Every hook funnels through this open method, so a subclass can change how all four events
     * are built or delivered in one place.
     */
    protected open fun sendLog(videoId: String, event: VrDvrLog.Event, speed: Float, eTime: String) {
        // Whole seconds since the epoch, taken when the record is built rather than when the
        // player event occurred.
        val recordedAt = System.currentTimeMillis() / 1000
        val log = VrDvrLog(
            videoId = videoId,
            timestamp = recordedAt,
            event = event,
            speed = speed,
            eTime = eTime
        )
        repository.sendDvrLog(log)
    }

    override fun sendStartLog(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) {
        // The base class calls this for both start and resume, so both produce a START record.
        sendLog(videoId, VrDvrLog.Event.START, speed, eTime)
    }

    override fun sendLoopLog(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) {
        sendLog(videoId, VrDvrLog.Event.LOOP, speed, eTime)
    }

    override fun sendPauseLog(videoId: String, duration: Long, position: Long, speed: Float, eTime: String) {
        sendLog(videoId, VrDvrLog.Event.PAUSE, speed, eTime)
    }

    override fun sendEndedLog(videoId: String, duration: Long, position: Long, speed: Float, eTime: String) {
        sendLog(videoId, VrDvrLog.Event.ENDED, speed, eTime)
    }
}
