/*
 * Holds one talent's profile as an immutable value, with nested types for major works and for a
 * social share's text, link and hashtags.
 */
package jp.miveza.hamiand1.tver.core.domain.model

/**
 * No field is nullable, so every one needs a value; generated equality covers all nineteen fields.
 */
data class TalentModel(
    val id: String,
    val version: Int,
    val name: String,
    val nameKana: String,
    val gender: String,
    val birthDay: String,
    val bloodType: String,
    val constellation: String,
    val genres: List<String>,
    val bornPlace: String,
    val specialSkill: String,
    val debutMotive: String,
    val debutWork: String,
    val majorWorks: List<MajorWorkModel>,
    val debutYear: String,
    val members: String,
    val color: String,
    val snsShareBody: SnsShareBodyModel,
    val thumbnailPath: String
) {
    data class MajorWorkModel(
        val title: String,
        val year: String
    )

    data class SnsShareBodyModel(
        val body: String,
        val url: String,
        val hashtags: List<String>
    )
}
