/*
 * Holds one survey answer set, with the platform user ID or the member ID as its owner. Callers
 * cannot use the private constructor, so records are built through two factories. Each factory
 * sets one identifier and nulls the other, and applies the same defaults: a missing audience
 * becomes GrossAudience.First and a missing creation time becomes 0. Postal code format checks
 * happen earlier, when the PostCode is built.
 */
package jp.miveza.hamiand1.tver.domain.model

/**
 * アンケートデータ
 */
data class Questionnaire private constructor(
    val platformUid: String?,
    val memberSid: String?,
    val gender: Gender,
    val birthYearMonth: BirthYearMonth,
    val postCode: PostCode,
    val grossAudience: GrossAudience,
    val cityCode: String,
    val prefCode: String,
    val createdAt: Long
) {

    companion object {
        /**
         * Builds a record for a platform user, so memberSid is null. For example, a call with no
         * grossAudience and no createdAt gives First and 0L.
         */
        fun buildPlatformUser(
            platformUid: String,
            gender: Gender,
            birthYearMonth: BirthYearMonth,
            postCode: PostCode,
            grossAudience: GrossAudience? = null,
            cityCode: String,
            prefCode: String,
            createdAt: Long? = null
        ) =
            Questionnaire(
                platformUid = platformUid,
                memberSid = null,
                gender = gender,
                birthYearMonth = birthYearMonth,
                postCode = postCode,
                grossAudience = grossAudience ?: GrossAudience.First,
                cityCode = cityCode,
                prefCode = prefCode,
                createdAt = createdAt ?: 0L
            )

        /**
         * The member version of buildPlatformUser, where platformUid is null and the same defaults
         * apply.
         */
        fun buildMember(
            memberSid: String,
            gender: Gender,
            birthYearMonth: BirthYearMonth,
            postCode: PostCode,
            grossAudience: GrossAudience? = null,
            cityCode: String,
            prefCode: String,
            createdAt: Long? = null
        ) =
            Questionnaire(
                platformUid = null,
                memberSid = memberSid,
                gender = gender,
                birthYearMonth = birthYearMonth,
                postCode = postCode,
                grossAudience = grossAudience ?: GrossAudience.First,
                cityCode = cityCode,
                prefCode = prefCode,
                createdAt = createdAt ?: 0L
            )
    }
}
