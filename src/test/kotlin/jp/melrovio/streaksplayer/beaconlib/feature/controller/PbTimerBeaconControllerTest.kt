/*
 * Feeds the playback timer controller a 60-second interval and one progress tick a second, with
 * the counter jumping 30 seconds after the first tick. Only the loop log is recorded, at the
 * counter value in effect when it fires.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo
import org.junit.Assert.assertEquals
import org.junit.Test

class PbTimerBeaconControllerTest {
    @Test
    fun aCounterJumpBelowTheIntervalIsNotCounted() {
        val loopsAt = mutableListOf<Long>()
        var counter = 0L
        val controller = object : PbTimerBeaconController(60_000L) {
            override fun sendStartLog(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) {}
            override fun sendEndedLog(videoId: String, duration: Long, position: Long, speed: Float, eTime: String) {}
            override fun sendPauseLog(videoId: String, duration: Long, position: Long, speed: Float, eTime: String) {}
            // Records the counter value at the moment the controller decides to log a loop.
            override fun sendLoopLog(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) { loopsAt.add(counter) }
        }
        val video = object : BeaconVideo {
            override var videoId = "live-1"
            override val videoType = STRBeaconType.LIVE
        }
        // Starts the live video with the counter at 0.
        controller.onStart(video, false, 0L, 0L, 1f, "", 0L)
        // One tick a second, with a 30-second jump of the counter after the first.
        for (t in listOf(1_000L) + (31_000L..91_000L step 1_000L)) {
            counter = t
            controller.onProgress(video, false, 0L, 0L, 1f, "", t)
        }
        // The 1,000 to 31,000 jump is not counted, so the interval runs from 31,000 and the single
        // loop falls at 91,000. If the jump were counted, the loop would fall at 61,000 instead.
        assertEquals(listOf(91_000L), loopsAt)
    }
}
