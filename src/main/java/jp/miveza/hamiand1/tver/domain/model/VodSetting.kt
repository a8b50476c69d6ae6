/*
 * Value holder for two integer settings, rate and quality, plus a subtitle on/off flag.
 */
package jp.miveza.hamiand1.tver.domain.model

data class VodSetting(
    val rate: Int,
    val quality: Int,
    val subtitle: Boolean,
)
