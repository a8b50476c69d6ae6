/*
 * Turns ad metadata from two player libraries into one JSON string. Each public getAdInfoCustom
 * overload maps its source's fields onto getAdInfoCustomTemplate, which fills an AdInfo and
 * serializes it with kotlinx.serialization's default Json.
 */
package jp.miveza.hamiand1.tver.util

import jp.melrovio.streaksplayer.model.STRAd
import kotlinx.serialization.json.Json
import kotlin.math.roundToInt

/**
 * Ad duration is rounded to whole seconds, so 15.6 becomes 16, while the pod's maxDuration is
 * truncated, so 30.9 becomes 30.
 */
fun getAdInfoCustom(strAd: STRAd): String =
    getAdInfoCustomTemplate(
        vpos = strAd.role.toString(),
        vposAdCount = strAd.adPodInfo.totalAds,
        ppos = strAd.adPodInfo.adPosition,
        adSecond = strAd.duration.roundToInt(),
        totalVposAdSecond = strAd.adPodInfo.maxDuration.toInt(),
        adId = strAd.adId,
        creativeId = strAd.creativeId,
        creativeAdId = strAd.creativeAdId
    )

/**
 * Returns null for a null ad. Otherwise a missing cue point becomes an empty vpos, and duration
 * uses integer division by 1000, so 15999 gives 15.
 */
fun getAdInfoCustom(adInfo: jp.co.zenneno.videoplayerlib.model.AdInfo?): String? {
    if (adInfo == null) {
        return null
    }
    return getAdInfoCustomTemplate(
        vpos = adInfo.cuePointPosition ?: "",
        vposAdCount = adInfo.totalAds,
        ppos = adInfo.currentAdIndex,
        adSecond = (adInfo.duration / 1000),
        totalVposAdSecond = (adInfo.imaAd.adPodInfo.maxDuration).toInt(),
        adId = adInfo.adId,
        creativeId = adInfo.imaAd.creativeId,
        creativeAdId = adInfo.imaAd.creativeAdId
    )
}

private fun getAdInfoCustomTemplate(
    vpos: String,
    vposAdCount: Int,
    ppos: Int,
    adSecond: Int,
    totalVposAdSecond: Int,
    adId: String,
    creativeId: String,
    creativeAdId: String
): String =
    Json.encodeToString(
        AdInfo.serializer(),
        AdInfo(
            vpos = vpos,
            vposAdCount = vposAdCount,
            ppos = ppos,
            adSecond = adSecond,
            totalVposAdSecond = totalVposAdSecond,
            adId = adId,
            creativeId = creativeId,
            creativeAdId = creativeAdId
        )
    )
