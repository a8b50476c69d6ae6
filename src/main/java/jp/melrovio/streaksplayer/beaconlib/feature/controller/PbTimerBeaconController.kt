/*
 * Sends periodic beacons based on accumulated playback time rather than position, and leaves the
 * actual sending to subclasses. The player supplies a running total time. onProgress takes the
 * growth since the last call, scales it by playback speed, adds it to totalTime and fires a loop
 * beacon whenever that accumulator reaches loopInterval. onStart has to run first: it sets the
 * baseline oldTotalTime and stamps lastTimestamp, and progress is ignored while lastTimestamp is
 * zero. onTerminated clears the accumulators, and seeks send nothing.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller

import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo

internal abstract class PbTimerBeaconController(
    protected val loopInterval: Long
) : PbBeaconController {

    private val tag = "PBT"

    /**
     * Speed-weighted playback time gathered since the last loop beacon, in the unit of the total
     * times passed in.
     */
    protected var totalTime: Long = 0
    /**
     * The caller's total time at the previous progress call, used as the baseline for the next
     * delta.
     */
    protected var oldTotalTime: Long = 0
    protected var lastTimestamp: Long = 0L
    protected var accmTimestamp: Long = 0L

    override fun onStart(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        currentTotalTime: Long
    ) {
        lastTimestamp = System.currentTimeMillis()
        totalTime = 0L
        // Negative totals are clamped to zero so the first delta is measured from a non-negative
        // baseline.
        oldTotalTime = currentTotalTime.coerceAtLeast(0L)

        sendStartLog(video.videoId, isAd, duration, position, speed, eTime)
    }

    override fun onEnded(video: BeaconVideo, duration: Long, position: Long, speed: Float, eTime: String) {
        lastTimestamp = System.currentTimeMillis()

        sendEndedLog(video.videoId, duration, position, speed, eTime)
    }

    override fun onPause(video: BeaconVideo, duration: Long, position: Long, speed: Float, eTime: String) {
        lastTimestamp = System.currentTimeMillis()

        sendPauseLog(video.videoId, duration, position, speed, eTime)
    }

    override fun onResume(video: BeaconVideo, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) {
        // Back-dates the timestamp by accmTimestamp, then clears accmTimestamp.
        lastTimestamp = System.currentTimeMillis() - accmTimestamp
        accmTimestamp = 0

        sendStartLog(video.videoId, isAd, duration, position, speed, eTime)
    }

    override fun onTerminated() {
        accmTimestamp = 0
        totalTime = 0
        oldTotalTime = 0
    }

    protected abstract fun sendStartLog(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String)

    protected abstract fun sendEndedLog(videoId: String, duration: Long, position: Long, speed: Float, eTime: String)

    protected abstract fun sendPauseLog(videoId: String, duration: Long, position: Long, speed: Float, eTime: String)

    override fun onProgress(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        currentTotalTime: Long
    ) {
        // lastTimestamp stays zero until a start, end, pause or resume stamps it, so progress that
        // arrives before any of them is dropped.
        if (lastTimestamp == 0L) {
            return
        }

        // 経過時間を算出
        val delta = (currentTotalTime - oldTotalTime) * speed

        // 再生速度を考慮して積み上げた時間を更新
        totalTime = (totalTime + delta).toLong()
        oldTotalTime = currentTotalTime

        // 積み上げた時間が対象時間に満たず、経過時間も規定値未満の場合はまだなにもおこらない
        if (totalTime - loopInterval < 0L && delta < 5_000F) {
            return
        }

        // 経過時間が規定値以上のときはリセット
        if (delta >= 5_000F) {
            totalTime = 0L
            return
        }

        // 対象時間分引いた
        totalTime -= loopInterval

        // イベント間隔ごとに発火
        sendLoopLog(video.videoId, isAd, duration, position, speed, eTime)
    }

    /**
     * Seeks leave the accumulator and the baseline unchanged.
     */
    override fun onSeek(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        totalTime: Long
    ) {
    }

    protected abstract fun sendLoopLog(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String)
}
