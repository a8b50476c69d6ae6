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
    /**
     * A null videoId, position, duration or speed throws IllegalArgumentException naming
     * "VrPbLog". Position is sent as view.
     */
    override fun from(log: VrVodLog, optInState: OptInState): VrApiLog {
        // Unlike the V mappers, accountId here falls back to the shared config. u6, u7 and u8 pass
        // through unfiltered, even when empty.
        return VrApiVRLog(
            type = STRBeaconType.VOD,
            url = typeConfig.url,
            identity = typeConfig.identity,
            action = "movie",
            movie = "movie",
            videoId = required("videoId", log.videoId),
            view = requiredInt("position", log.position),
            duration = requiredInt("duration", log.duration),
            eventData = "movie",
            accountId = accountId,
            vrEvent = log.event.value,
            vrDcid = if (optInState.optOut.not()) optInState.gaid else "optout",
            speed = requiredAny("speed", log.speed) { it.toString() },
            u8 = typeConfig.u8,
            u6 = typeConfig.u6,
            u7 = typeConfig.u7,
            typeAccountId = typeConfig.accountId,
        )
    }
}
