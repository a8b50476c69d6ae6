/*
 * VrApiLog entry that carries a fixed set of nullable vr_opt values and an optional account id,
 * and as a data class compares all of them for equality.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType

data class VrApiVRLog(
    override val type: STRBeaconType,
    override val url: String,
    override val identity: String,
    override val eventName: String?,
    val vr_opt1: String?,
    val vr_opt2: String?,
    val vr_opt3: String?,
    val vr_opt4: String?,
    val vr_opt5: String?,
    val vr_opt6: String?,
    val vr_opt7: String?,
    val vr_opt8: String?,
    val vr_opt18: String?,
    val vr_opt19: String?,
    val vr_opt21: String?,
    val vr_opt22: String?,
    val accountId: String?
) : VrApiLog
