/*
 * Declares how a DVR playback log and the current opt-in state are turned into one API log entity.
 */
package jp.melrovio.streaksplayer.beaconlib.data.mapper

import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiLog
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrDvrLog

interface VrDvrLogMapper {
    fun from(log: VrDvrLog, optInState: OptInState): VrApiLog
}
