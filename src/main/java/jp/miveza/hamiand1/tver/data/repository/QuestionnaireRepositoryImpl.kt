/*
 * Fetches or submits the viewer's questionnaire through the API datasource and turns the raw
 * response into a Questionnaire domain object wrapped in a Response. Each method returns a cold
 * flow that, when collected, takes the first value from the datasource flow. If that response
 * carries an error it emits a failure, and otherwise it maps the entity fields. A member
 * questionnaire is built when the entity has a memberSid, and otherwise a platform-user
 * questionnaire is built from platformUid.
 */
package jp.miveza.hamiand1.tver.data.repository

import javax.inject.Inject

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.PostCode
import jp.miveza.hamiand1.tver.domain.model.Questionnaire
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class QuestionnaireRepositoryImpl @Inject constructor(
    private val tverApiDatasource: TVerApiDatasource,
) : QuestionnaireRepository {

    override suspend fun fetchQuestionnaire():
        Flow<Response<Questionnaire, TVerSDKError>> = flow {
        // Only the first response is used. If the datasource flow completes empty, firstOrNull
        // gives null and the !! throws inside the collecting flow.
        val questionnaireResponse = tverApiDatasource.fetchQuestionnaire().firstOrNull()!!
        // also returns the error itself, which is non-null, so the run branch executes only when
        // error is null.
        questionnaireResponse.error?.also {
            emit(Response.failure(it))
        }
            ?: run {
                // When there is no error the entity is required, so a null entity throws here.
                val memberSid = questionnaireResponse.entity!!.memberSid
                val gender = Gender.find(questionnaireResponse.entity.genderCode)
                val birthYearMonth =
                    BirthYearMonth.migration(questionnaireResponse.entity.birthYearMonth)
                val postCode = PostCode(questionnaireResponse.entity.postCode)
                // An unknown or missing grossAudience value falls back to GrossAudience.First
                // instead of failing.
                val grossAudience =
                    GrossAudience.entries.firstOrNull { it.value == questionnaireResponse.entity.grossAudience }
                        ?: GrossAudience.First

                // memberSid?.run picks buildMember when the sid is non-null. A null sid falls
                // through to buildPlatformUser, which then requires platformUid. For example, an
                // entity with memberSid null and platformUid set produces a platform-user
                // questionnaire.
                val questionnaire = memberSid
                    ?.run {
                        Questionnaire.buildMember(
                            memberSid = memberSid,
                            postCode = postCode,
                            gender = gender,
                            birthYearMonth = birthYearMonth,
                            grossAudience = grossAudience,
                            cityCode = questionnaireResponse.entity.cityCode,
                            prefCode = questionnaireResponse.entity.prefCode,
                            createdAt = questionnaireResponse.entity.createdAt
                        )
                    }
                    ?: Questionnaire.buildPlatformUser(
                        platformUid = questionnaireResponse.entity.platformUid!!,
                        gender = gender,
                        birthYearMonth = birthYearMonth,
                        postCode = postCode,
                        grossAudience = grossAudience,
                        createdAt = questionnaireResponse.entity.createdAt,
                        cityCode = questionnaireResponse.entity.cityCode,
                        prefCode = questionnaireResponse.entity.prefCode,
                    )
                emit(Response.success(questionnaire))
            }
    }

    override suspend fun setQuestionnaire(
        gender: Gender,
        birthYearMonth: BirthYearMonth,
        postCode: String,
        grossAudience: GrossAudience,
    ): Flow<Response<Questionnaire, TVerSDKError>> = flow {
        // Sends the chosen answers and reads back the first response, with the same empty-flow and
        // error handling as fetchQuestionnaire.
        val questionnaireResponse = tverApiDatasource.setQuestionnaire(
            gender,
            birthYearMonth,
            postCode,
            grossAudience
        ).firstOrNull()!!
        questionnaireResponse.error?.also {
            emit(Response.failure(it))
        }
            ?: run {
                val memberSid = questionnaireResponse.entity!!.memberSid
                val genderEntity = Gender.find(questionnaireResponse.entity.genderCode)
                val birthYearMonthEntity =
                    BirthYearMonth.migration(questionnaireResponse.entity.birthYearMonth)
                val postCodeEntity = PostCode(questionnaireResponse.entity.postCode)

                val grossAudienceEntity =
                    GrossAudience.entries.firstOrNull { it.value == questionnaireResponse.entity.grossAudience }
                        ?: GrossAudience.First

                // The member branch uses the values parsed from the response. The platform-user
                // branch below uses the method's own arguments for gender, birth year-month, post
                // code and audience, and takes only the id, city, prefecture and createdAt from
                // the response.
                val questionnaire = memberSid
                    ?.run {
                        Questionnaire.buildMember(
                            memberSid = memberSid,
                            postCode = postCodeEntity,
                            gender = genderEntity,
                            birthYearMonth = birthYearMonthEntity,
                            grossAudience = grossAudienceEntity,
                            cityCode = questionnaireResponse.entity.cityCode,
                            prefCode = questionnaireResponse.entity.prefCode,
                            createdAt = questionnaireResponse.entity.createdAt
                        )
                    }
                    ?: Questionnaire.buildPlatformUser(
                        platformUid = questionnaireResponse.entity.platformUid!!,
                        gender = gender,
                        birthYearMonth = birthYearMonth,
                        postCode = PostCode(postCode),
                        grossAudience = grossAudience,
                        createdAt = questionnaireResponse.entity.createdAt,
                        cityCode = questionnaireResponse.entity.cityCode,
                        prefCode = questionnaireResponse.entity.prefCode,
                    )
                emit(Response.success(questionnaire))
            }
    }
}
