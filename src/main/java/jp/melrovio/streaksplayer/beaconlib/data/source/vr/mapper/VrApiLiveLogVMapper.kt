/*
 * Converts a live log and the opt-in state into a VrApiVLog of type LIVE. It builds the same
 * VValues fields as the DVR mapper, with two differences. An empty elapsed time is sent as null.
 * Ad playback adds a u4 flag. Optional custom fields are added only when non-empty, and the URL
 * and identity come from the per-type config.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper

import android.text.TextUtils
import jp.co.cylaro.interactive.domain.model.VValues
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VrLiveLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiLog
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiVLog
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrLiveLog

class VrApiLiveLogVMapper(
    config: STRBeaconVrConfig,
    typeConfig: STRBeaconVrConfig.TypeConfig,
) : VrApiAbsLogMapper(
    "VrLvLog", config, typeConfig
), VrLiveLogMapper {
    override fun from(log: VrLiveLog, optInState: OptInState): VrApiLog {
        val builder = VValues.Builder()
            .withC(category)
            .withR(log.timestamp.toString())
            .withT(tagType)
            .withAppid(applicationId)
            .withDcid(if (optInState.optOut.not()) optInState.gaid else "optout")
            .withDnt(if (optInState.optOut.not()) "0" else "1")
            .withPf(platform)
            .withPc(log.videoId)
            .withEtime(if (log.eTime == "") null else log.eTime)
            .withEvent(log.event.value)
            .withSpeed(log.speed.toString())
            .withU2("movie")
            .withU3(log.timestamp.toString())
            .withPlayer(player)
        // u4 is set to "1" only for ads; for other logs it is never set.
        if (log.isAd) {
            builder.withU4("1")
        }
        // Null or empty u6 to u8 values are skipped, because TextUtils.isEmpty covers both cases.
        if (TextUtils.isEmpty(u6).not()) {
            builder.withU6(u6)
        }
        if (TextUtils.isEmpty(u7).not()) {
            builder.withU7(u7)
        }
        if (TextUtils.isEmpty(u8).not()) {
            builder.withU8(u8)
        }
        return VrApiVLog(
            type = STRBeaconType.LIVE,
            url = typeConfig.url,
            identity = typeConfig.identity,
            eventName = null,
            vvalues = builder.build(),
            accountId = typeConfig.accountId,
        )
    }

}
