/*
 * Serializable live log entry, like the DVR one but with an isAd flag and only start and loop
 * events.
 */
package jp.melrovio.streaksplayer.beaconlib.model

import java.io.Serializable

/**
 * VRライブログ情報
 */
data class VrLiveLog(
    val videoId: String,
    val timestamp: Long,
    val isAd: Boolean,
    val event: Event,
    val speed: Float,
    val eTime: String
) : Serializable {
    enum class Event(val value: String) {
        START("start"),
        LOOP("loop")
    }
}
