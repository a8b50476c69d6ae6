/*
 * Serializable DVR playback log entry for one video; each Event maps to the lowercase string held
 * in value.
 */
package jp.melrovio.streaksplayer.beaconlib.model

import java.io.Serializable

/**
 * VR DVRログ情報
 */
data class VrDvrLog(
    val videoId: String,
    val timestamp: Long,
    val event: Event,
    val speed: Float,
    val eTime: String,
) : Serializable {
    enum class Event(val value: String) {
        START("start"),
        LOOP("loop"),
        PAUSE("pause"),
        ENDED("ended")
    }
}
