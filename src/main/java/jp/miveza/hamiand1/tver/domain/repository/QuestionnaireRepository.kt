package jp.miveza.hamiand1.tver.domain.repository

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.Questionnaire
import kotlinx.coroutines.flow.Flow

/**
 *  アンケート系のRepository
 */
interface QuestionnaireRepository {
    /**
     * アンケートをfetch
     * @return flow
     */
    suspend fun fetchQuestionnaire(): Flow<Response<Questionnaire?, TVerSDKError>>

    /**
     * アンケートを回答
     * @param gender gender
     * @param birthYearMonth birthYearMonth
     * @param postCode postCode
     * @param grossAudience grossAudience
     * @return flow
     */
    suspend fun setQuestionnaire(
        gender: Gender,
        birthYearMonth: BirthYearMonth,
        postCode: String,
        grossAudience: GrossAudience
    ): Flow<Response<Questionnaire?, TVerSDKError>>
}
