/*
 * Maps a VOD log and the opt-in state into a VrApiVRLog made of numbered vr_opt fields. The video
 * id, position, duration and speed must be non-null; if any is missing, an
 * IllegalArgumentException is thrown before the log is built. The remaining fields are fixed
 * strings, the resolved account id, the event value and the opt-out-aware device id.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VrVodLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiLog
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiVRLog
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrVodLog

class VrApiVodLogVRMapper(
    config: STRBeaconVrConfig,
    typeConfig: STRBeaconVrConfig.TypeConfig,
) : VrApiAbsLogMapper(
    "VrPbLog", config, typeConfig
), VrVodLogMapper {
    override fun from(log: VrVodLog, optInState: OptInState): VrApiLog {
        // vr_opt6 uses the accountId property, which falls back to the shared config, but
        // accountId uses typeConfig.accountId directly. vr_opt19, vr_opt21 and vr_opt22 pass u8,
        // u6 and u7 through even when they are null or empty.
        return VrApiVRLog(
            type = STRBeaconType.VOD,
            url = typeConfig.url,
            identity = typeConfig.identity,
            eventName = "movie",
            vr_opt1 = "movie",
            vr_opt2 = required("videoId", log.videoId),
            vr_opt3 = requiredInt("position", log.position),
            vr_opt4 = requiredInt("duration", log.duration),
            vr_opt5 = "movie",
            vr_opt6 = accountId,
            vr_opt7 = log.event.value,
            vr_opt8 = if (optInState.optOut.not()) optInState.gaid else "optout",
            vr_opt18 = requiredAny("speed", log.speed) { it.toString() },
            vr_opt19 = typeConfig.u8,
            vr_opt21 = typeConfig.u6,
            vr_opt22 = typeConfig.u7,
            accountId = typeConfig.accountId,
        )
    }
}
