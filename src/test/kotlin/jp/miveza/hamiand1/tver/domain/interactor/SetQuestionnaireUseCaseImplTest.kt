/*
 * Checks that SetQuestionnaireUseCaseImpl leaves the encrypted storage alone when the repository
 * answers with an error.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import java.lang.reflect.Proxy
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.Questionnaire
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SetQuestionnaireUseCaseImplTest {

    @Test
    fun aFailedSaveKeepsTheStoredAnswers() {
        val calls = mutableListOf<String>()
        // A dynamic proxy that records the name of each storage method called and returns null
        // from every one.
        val storage = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonEncryptedLocalStorageManager::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as CommonEncryptedLocalStorageManager
        // Both repository calls emit a single failure whose error type is network.
        val repository = object : QuestionnaireRepository {
            override suspend fun fetchQuestionnaire() = flowOf(Response.failure<Questionnaire?, TVerSDKError>(TVerSDKError(type = "network")))
            override suspend fun setQuestionnaire(gender: Gender, birthYearMonth: BirthYearMonth, postCode: String, grossAudience: GrossAudience) =
                fetchQuestionnaire()
        }
        val response = runBlocking {
            // Invokes the use case and takes its first response, and runBlocking waits for it.
            SetQuestionnaireUseCaseImpl(storage, repository)(Gender.Man, BirthYearMonth("1990-04"), "1000001", GrossAudience.First).first()
        }
        assertEquals("network", response.error?.type)
        // An empty list means no storage method was called, not even a read.
        assertEquals(emptyList<String>(), calls)
    }
}
