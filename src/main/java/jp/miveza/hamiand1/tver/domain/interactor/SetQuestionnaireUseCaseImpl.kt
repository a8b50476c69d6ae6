/*
 * Saves questionnaire answers through the repository and copies the answers it returns into
 * encrypted local storage before passing the response on. Only the first element of the repository
 * flow is read, and the returned flow emits that one response. Unlike the other interactors here,
 * the constructor has no @Inject, so whoever builds it must supply the storage manager and the
 * repository.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.Questionnaire
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class SetQuestionnaireUseCaseImpl(
    private val encryptedLocalStorageManager: CommonEncryptedLocalStorageManager,
    private val repository: QuestionnaireRepository
) : SetQuestionnaireUseCase {
    override suspend fun invoke(
        gender: Gender,
        birthYearMonth: BirthYearMonth,
        postCode: String,
        grossAudience: GrossAudience
    ): Flow<Response<Questionnaire?, TVerSDKError>> = flow {
        // If the repository flow completes without emitting, firstOrNull gives null and the !!
        // throws a NullPointerException inside this flow.
        val response: Response<Questionnaire?, TVerSDKError> =
            repository.setQuestionnaire(gender, birthYearMonth, postCode, grossAudience).firstOrNull()!!
        val entity: Questionnaire? = response.entity
        if (entity != null) {
            // Values are taken from the returned entity, not from the arguments, so storage holds
            // what the repository reports, including prefecture and city codes that invoke never
            // receives.
            encryptedLocalStorageManager.putQuestionAnswerZipCode(entity.postCode.value)
            encryptedLocalStorageManager.putQuestionAnswerGender(entity.gender.value)
            encryptedLocalStorageManager.putQuestionAnswerBirthday(entity.birthYearMonth.yyyyMMdd)
            encryptedLocalStorageManager.putQuestionAnswerPrefCode(entity.prefCode)
            encryptedLocalStorageManager.putQuestionAnswerCityCode(entity.cityCode)
        } else if (!response.hasError) {
            // A successful response without an entity wipes all locally stored answers. A failed
            // save leaves them as they were.
            encryptedLocalStorageManager.clearQuestionnaire()
        }
        // Emitted only after any write to or clear of local storage.
        emit(response)
    }
}
