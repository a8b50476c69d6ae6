/*
 * Shared fields every beacon log entry carries; only eventName may be null.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType

interface VrApiLog {
    val type: STRBeaconType
    val url: String
    val identity: String
    val eventName: String?
}
