/*
 * VrApiLog entry that pairs the shared fields with a VValues payload and an optional account id.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity

import jp.co.cylaro.interactive.domain.model.VValues
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType

data class VrApiVLog(
    override val type: STRBeaconType,
    override val url: String,
    override val identity: String,
    override val eventName: String?,
    val vvalues: VValues,
    val accountId: String?
): VrApiLog
