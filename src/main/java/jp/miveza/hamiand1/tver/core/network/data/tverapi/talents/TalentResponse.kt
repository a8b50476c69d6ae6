/*
 * Holds one decoded talent profile from JSON, with its major works and share text nested as their
 * own serializable classes; SerialName maps the snake_case keys onto the Kotlin property names.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.talents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so a payload missing any of these keys fails to
 * decode.
 */
@Serializable
data class TalentResponse(
    val id: String,
    val version: Int,
    val name: String,
    @SerialName("name_kana") val nameKana: String,
    val gender: String,
    @SerialName("birth_day") val birthDay: String,
    @SerialName("blood_type") val bloodType: String,
    val constellation: String,
    val genres: List<String>,
    @SerialName("born_place") val bornPlace: String,
    @SerialName("special_skill") val specialSkill: String,
    @SerialName("debut_motive") val debutMotive: String,
    @SerialName("debut_work") val debutWork: String,
    @SerialName("major_works") val majorWorks: List<MajorWork>,
    @SerialName("debut_year") val debutYear: String,
    val members: String,
    val color: String,
    @SerialName("sns_share_body") val snsShareBody: SnsShareBody,
    @SerialName("thumbnail_path") val thumbnailPath: String
) {
    /**
     * One entry of major_works; year is kept as the string sent.
     */
    @Serializable
    data class MajorWork(
        val title: String,
        val year: String
    )

    /**
     * Share text, link and hashtag list decoded from sns_share_body.
     */
    @Serializable
    data class SnsShareBody(
        val body: String,
        val url: String,
        val hashtags: List<String>
    )
}
