/*
 * Declares how a live playback log and the current opt-in state are turned into one API log entity
 * for the VR service.
 */
package jp.melrovio.streaksplayer.beaconlib.data.mapper

import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiLog
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrLiveLog

interface VrLiveLogMapper {
    fun from(log: VrLiveLog, optInState: OptInState): VrApiLog
}
