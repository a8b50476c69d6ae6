/*
 * Holds one ad's placement and creative details as a serializable record, with snake_case JSON
 * keys set through SerialName.
 */
package jp.callevex.tverplayer.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without SerialName, vpos and ppos, keep their Kotlin names as JSON keys.
 */
@Serializable
data class AdInfo(
    val vpos: String,
    @SerialName("vpos_ad_cnt")
    val vposAdCount: Int,
    val ppos: Int,
    @SerialName("adsecond")
    val adSecond: Int,
    @SerialName("total_vpos_adsecond")
    val totalVposAdSecond: Int,
    @SerialName("ad_id")
    val adId: String,
    @SerialName("creative_id")
    val creativeId: String,
    @SerialName("creative_ad_id")
    val creativeAdId: String
)
