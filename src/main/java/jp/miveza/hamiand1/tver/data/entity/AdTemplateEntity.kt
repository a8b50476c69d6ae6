package jp.miveza.hamiand1.tver.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * プラットフォーム別の広告テンプレート
 */
@Serializable
data class AdTemplateEntity(
    val pc: String,
    val ios: String,
    val android: String,
    @SerialName("androidtv") val androidTv: String,
    val firetv: String,
    val viera: String,
    val regza: String,
    @SerialName("tvweb") val tvWeb: String,
    val chromecast: String
)
