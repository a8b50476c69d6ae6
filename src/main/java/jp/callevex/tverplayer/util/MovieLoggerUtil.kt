/*
 * Turns a player ad object into a JSON string. The public function copies the ad's role, pod and
 * creative fields into AdInfo, and the private template builds that record and encodes it.
 */
package jp.callevex.tverplayer.util

import jp.melrovio.streaksplayer.model.STRAd
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 広告カスタム文字列生成
 */
fun getAdInfoCustom(adInfo: STRAd?): String? {
    // A null ad yields null, not an empty JSON object.
    adInfo ?: return null

    // vpos takes the role's toString text, and the durations are narrowed with toInt before
    // encoding.
    return getAdInfoCustomTemplate(
        vpos = adInfo.role.toString(),
        vposAdCount = adInfo.adPodInfo.totalAds,
        ppos = adInfo.adPodInfo.adPosition,
        adSecond = adInfo.duration.toInt(),
        totalVposAdSecond = adInfo.adPodInfo.maxDuration.toInt(),
        adId = adInfo.adId,
        creativeId = adInfo.creativeId,
        creativeAdId = adInfo.creativeAdId
    )
}

/**
 * 広告カスタム文字列テンプレート
 */
private fun getAdInfoCustomTemplate(
    vpos: String,
    vposAdCount: Int,
    ppos: Int,
    adSecond: Int,
    totalVposAdSecond: Int,
    adId: String,
    creativeId: String,
    creativeAdId: String
): String {
    val adInfo = AdInfo(
        vpos = vpos,
        vposAdCount = vposAdCount,
        ppos = ppos,
        adSecond = adSecond,
        totalVposAdSecond = totalVposAdSecond,
        adId = adId,
        creativeId = creativeId,
        creativeAdId = creativeAdId
    )

    // The default Json instance gives compact output with no pretty printing.
    val format = Json
    return format.encodeToString(adInfo)
}
