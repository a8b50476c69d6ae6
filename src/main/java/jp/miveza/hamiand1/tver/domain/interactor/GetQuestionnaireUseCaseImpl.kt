/*
 * Fetches the user's questionnaire, copies its answers into encrypted local storage, then emits
 * the fetched response to the collector. The storage writes finish before the emit, so the local
 * copy is already updated when a collector receives the value. Being a cold flow, it repeats the
 * fetch on each collection.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.domain.model.Questionnaire
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class GetQuestionnaireUseCaseImpl(
    private val storage: CommonEncryptedLocalStorageManager,
    private val repository: QuestionnaireRepository,
) : GetQuestionnaireUseCase {
    override suspend fun invoke(): Flow<Response<Questionnaire?, TVerSDKError>> = flow {
        // Only the first response from the repository is read, and null results if that flow ends
        // without emitting.
        val response = repository.fetchQuestionnaire().firstOrNull()
        // A response without an entity skips every storage write and is still emitted.
        response?.entity?.run {
            storage.putQuestionAnswerZipCode(postCode.value)
            storage.putQuestionAnswerGender(gender.value)
            storage.putQuestionAnswerBirthday(birthYearMonth.yyyyMMdd)
            storage.putQuestionAnswerPrefCode(prefCode)
            storage.putQuestionAnswerCityCode(cityCode)
        }
        emit(response!!)
    }
}
