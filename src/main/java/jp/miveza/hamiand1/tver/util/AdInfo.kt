/*
 * Holds one ad-placement record decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to camelCase properties. Every key is required, because no property has a default value.
 */
package jp.miveza.hamiand1.tver.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdInfo(
    @SerialName("vpos") val vpos: String,
    @SerialName("vpos_ad_cnt") val vposAdCount: Int,
    @SerialName("ppos") val ppos: Int,
    @SerialName("adsecond") val adSecond: Int,
    @SerialName("total_vpos_adsecond") val totalVposAdSecond: Int,
    @SerialName("ad_id") val adId: String,
    @SerialName("creative_id") val creativeId: String,
    @SerialName("creative_ad_id") val creativeAdId: String,
)
