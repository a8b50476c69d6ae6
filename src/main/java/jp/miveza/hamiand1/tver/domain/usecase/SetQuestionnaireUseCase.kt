/*
 * Suspending call taking a Gender, a BirthYearMonth, a raw postCode String and a GrossAudience,
 * returning a Flow with the same Response<Questionnaire?, TVerSDKError> type that
 * GetQuestionnaireUseCase emits, so both can be handled alike.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.Questionnaire
import kotlinx.coroutines.flow.Flow

interface SetQuestionnaireUseCase {
    suspend operator fun invoke(
        gender: Gender,
        birthYearMonth: BirthYearMonth,
        postCode: String,
        grossAudience: GrossAudience
    ): Flow<Response<Questionnaire?, TVerSDKError>>
}
