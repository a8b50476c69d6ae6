/*
 * Reports timer-based playback events for live viewing as VrLiveLog records sent through the
 * VrRepository. Only start, resume and periodic loop events produce a record, and each record
 * keeps the ad flag, speed and eTime. The pause and end hooks send nothing, although the base
 * class still updates its timestamp for them.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller.vr

import android.content.Context

import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import jp.melrovio.streaksplayer.beaconlib.feature.controller.PbTimerBeaconController
import jp.melrovio.streaksplayer.beaconlib.model.VrLiveLog

internal open class VrLiveBeaconController(
    protected val appContext: Context,
    protected val repository: VrRepository,
    loopInterval: Long
) : PbTimerBeaconController(loopInterval) {

    protected open fun sendLog(videoId: String, isAd: Boolean, event: VrLiveLog.Event, speed: Float, eTime: String) {
        // Epoch seconds at the moment the record is built.
        val recordedAt = System.currentTimeMillis() / 1000
        val log = VrLiveLog(
            videoId = videoId,
            timestamp = recordedAt,
            isAd = isAd,
            event = event,
            speed = speed,
            eTime = eTime
        )
        repository.sendLiveLog(log)
    }

    /**
     * Reached from both onStart and onResume in the base class, so a resume is logged as another
     * START.
     */
    override fun sendStartLog(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) {
        sendLog(videoId, isAd, VrLiveLog.Event.START, speed, eTime)
    }

    override fun sendLoopLog(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) {
        sendLog(videoId, isAd, VrLiveLog.Event.LOOP, speed, eTime)
    }

    override fun sendPauseLog(videoId: String, duration: Long, position: Long, speed: Float, eTime: String) {
        // do nothing
    }

    override fun sendEndedLog(videoId: String, duration: Long, position: Long, speed: Float, eTime: String) {
        // do nothing
    }
}
