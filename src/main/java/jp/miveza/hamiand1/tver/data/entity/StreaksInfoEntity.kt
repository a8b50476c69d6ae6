package jp.miveza.hamiand1.tver.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ストリークス情報
 */
@Serializable
data class StreaksInfoEntity(
    /**
     * APIキーのMap
     */
    @SerialName("api_key") val apiKey: Map<String, String>,
    /**
     * key & value
     */
    val opt6: String,
    /**
     * ダイナミック広告用パラメータ
     */
    @SerialName("ppid2_broadcast_id") val broadcastId: String,
    /**
     * ダイナミック広告用パラメータ
     */
    @SerialName("ad_prefix") val adPrefix: String,
    /**
     * 広告タイプ情報
     */
    @SerialName("ad_template_id") val adTemplateId: AdTemplateEntity
)
