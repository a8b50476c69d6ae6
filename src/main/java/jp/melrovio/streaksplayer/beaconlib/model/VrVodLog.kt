/*
 * Java-serializable playback log for a video; Event holds each state's lowercase string value.
 */
package jp.melrovio.streaksplayer.beaconlib.model

import java.io.Serializable

data class VrVodLog(
    val videoId: String,
    val event: Event,
    val duration: Int,
    val position: Int,
    val speed: Float,
): Serializable {
    enum class Event(val value: String) {
        START("start"),
        LOOP("loop"),
        PAUSE("pause"),
        ENDED("ended");
    }
}
