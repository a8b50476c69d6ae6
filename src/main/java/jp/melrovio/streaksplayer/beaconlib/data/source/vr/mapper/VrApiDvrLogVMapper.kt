/*
 * Converts a DVR log and the user's opt-in state into a VrApiVLog of type DVR. It fills a VValues
 * builder from the inherited config properties (category, tag type, app id, platform, player) and
 * from the log's video id, elapsed time, event and speed. It then adds optional custom fields and
 * wraps the result with the per-type URL and identity.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper

import android.text.TextUtils
import jp.co.cylaro.interactive.domain.model.VValues
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VrDvrLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiLog
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiVLog
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrDvrLog

class VrApiDvrLogVMapper(
    config: STRBeaconVrConfig,
    typeConfig: STRBeaconVrConfig.TypeConfig,
) : VrApiAbsLogMapper(
    "VrDvrLog", config, typeConfig
), VrDvrLogMapper {
    override fun from(log: VrDvrLog, optInState: OptInState): VrApiLog {
        val builder = VValues.Builder()
            .withC(category)
            .withR(log.timestamp.toString())
            .withT(tagType)
            .withAppid(applicationId)
            .withDcid(if (optInState.optOut.not()) optInState.gaid else "optout")
            .withDnt(if (optInState.optOut.not()) "0" else "1")
            .withPf(platform)
            .withPc(log.videoId)
            .withEtime(log.eTime)
            .withEvent(log.event.value)
            .withSpeed(log.speed.toString())
            .withU2("movie")
            .withU3(log.timestamp.toString())
            .withPlayer(player)
        // TextUtils.isEmpty is true for both null and "", so u6 to u8 are set only when they hold
        // text.
        if (TextUtils.isEmpty(u6).not()) {
            builder.withU6(u6)
        }
        if (TextUtils.isEmpty(u7).not()) {
            builder.withU7(u7)
        }
        if (TextUtils.isEmpty(u8).not()) {
            builder.withU8(u8)
        }
        // accountId is taken straight from typeConfig, not from the accountId property, so the
        // shared-config fallback is not applied here.
        return VrApiVLog(
            type = STRBeaconType.DVR,
            url = typeConfig.url,
            identity = typeConfig.identity,
            eventName = null,
            vvalues = builder.build(),
            accountId = typeConfig.accountId,
        )
    }
}
