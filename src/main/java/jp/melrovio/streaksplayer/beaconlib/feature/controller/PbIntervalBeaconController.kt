/*
 * Turns playback callbacks into beacons on a position-based schedule, and leaves the actual
 * sending to subclasses through the abstract send hooks. The shared state is lastMark, the index
 * of the loopInterval-sized bucket that held the position at the last start or periodic send.
 * onStart seeds lastMark, and onProgress sends a loop beacon once the position reaches the next
 * bucket boundary, then moves lastMark forward. onSeek clears lastMark so that the next progress
 * call re-seeds from the new position instead of firing for the jump. Resume reuses the start
 * hook.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller

import android.util.Log

import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo
import kotlin.math.floor

internal abstract class PbIntervalBeaconController(
    protected val loopInterval: Long
) : PbBeaconController {
    protected var lastMark: Long? = null
    protected open val seekThreshold: Long = DEFAULT_SEEK_THRESHOLD

    private val tag = "[PBI]"

    /**
     * Integer division, so with loopInterval 10_000 a position of 25_300 falls in mark 2; a
     * loopInterval of zero makes this throw ArithmeticException.
     */
    protected fun positionToLoopMark(position: Long) = position / loopInterval

    /**
     * Gives the start of a bucket: mark 3 with interval 10_000 gives 30_000.
     */
    protected fun loopMarkToPosition(mark: Long) = mark * loopInterval

    override fun onStart(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        currentTotalTime: Long
    ) {
        // Seeding from the starting position means the first loop beacon fires only at the next
        // boundary, not immediately.
        lastMark = positionToLoopMark(position)
        Log.d(tag, "onStart")

        sendStartLog(
            videoId = video.videoId,
            isAd = isAd,
            duration = duration,
            position = position,
            speed = speed,
            eTime = eTime
        )
    }

    protected abstract fun sendStartLog(
        videoId: String,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    )

    override fun onEnded(video: BeaconVideo, duration: Long, position: Long, speed: Float, eTime: String) {
        Log.d(tag, "onEnded")

        sendEndedLog(
            videoId = video.videoId,
            duration = duration,
            position = position,
            speed = speed,
            eTime = eTime
        )
    }

    protected abstract fun sendEndedLog(
        videoId: String,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    )

    override fun onPause(video: BeaconVideo, duration: Long, position: Long, speed: Float, eTime: String) {
        Log.d(tag, "onPause")

        sendPauseLog(
            videoId = video.videoId,
            duration = duration,
            position = position,
            speed = speed,
            eTime = eTime
        )
    }

    protected abstract fun sendPauseLog(
        videoId: String,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    )

    override fun onResume(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    ) {
        Log.d(tag, "onResume")

        // Resume is reported through the start hook and leaves lastMark untouched, so periodic
        // sends continue from the bucket held before the pause.
        sendStartLog(
            videoId = video.videoId,
            isAd = isAd,
            duration = duration,
            position = position,
            speed = speed,
            eTime = eTime
        )
    }

    override fun onSeek(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        totalTime: Long
    ) {
        Log.d(tag, "onSeek")

        sendSeekLog(
            video = video,
            isAd = isAd,
            duration = duration,
            position = position,
            speed = speed,
            eTime = eTime,
            totalTime = totalTime
        )

        // Cleared after the seek handling so the next onProgress adopts the bucket after the seek
        // instead of comparing against the old one.
        lastMark = null
    }

    override fun onProgress(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        totalTime: Long
    ) {
        // With no bucket yet, after a seek or before any start, the current bucket is adopted, and
        // this call then returns without sending.
        if (lastMark == null) {
            lastMark = positionToLoopMark(position)
        }

        // The threshold is the start of the bucket after lastMark. For example, with lastMark 2
        // and interval 10_000, positions below 30_000 return and positions of 30_000 or more send.
        if (position < loopMarkToPosition(floor((lastMark ?: -1L) + 1.0).toLong())) {
            return
        }
        Log.d(tag, "ビーコン送信する position: $position")

        // Jumping straight to the current bucket means a progress call that skips several buckets
        // sends one beacon, not one per bucket passed.
        lastMark = positionToLoopMark(position)

        sendLoopLog(
            videoId = video.videoId,
            isAd = isAd,
            duration = duration,
            position = position,
            speed = speed,
            eTime = eTime
        )
    }

    protected abstract fun sendLoopLog(
        videoId: String,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    )

    private fun sendSeekLog(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        totalTime: Long
    ) {
        // Only a seek to position 0 produces a beacon, sent through the loop hook; a seek to any
        // other position sends nothing.
        if (position == 0L) {
            sendLoopLog(
                videoId = video.videoId,
                isAd = isAd,
                duration = duration,
                position = position,
                speed = speed,
                eTime = eTime
            )
        }
    }

    override fun onTerminated() {}

    companion object {
        const val DEFAULT_SEEK_THRESHOLD = 5_000L
    }
}
