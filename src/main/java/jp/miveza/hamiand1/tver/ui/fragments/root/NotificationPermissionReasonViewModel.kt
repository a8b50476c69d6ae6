/*
 * Reports whether the questionnaire (gender, birth year-month, post code) has been fully answered,
 * and saves the answers kept in encrypted local storage. getQuestionnaire reads the first emission
 * of the get use case on the IO dispatcher and calls back on that IO thread, not on Main.
 * setQuestionnaire fills in defaults for missing stored answers and hands them, together with the
 * SDK profile's gross audience, to the private overload. That overload writes them on IO and then
 * switches to Main for its callbacks.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.PostCode
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.util.ProfileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class NotificationPermissionReasonViewModel @Inject constructor(
    private val storage: CommonEncryptedLocalStorageManager,
    private val getQuestionnaireUseCase: GetQuestionnaireUseCase,
    private val setQuestionnaireUseCase: SetQuestionnaireUseCase,
) : ViewModel() {

    // 設問済みか否か
    fun getQuestionnaire(
        onSuccess: (Boolean) -> Unit,
        onFailed: (Throwable) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val entity = getQuestionnaireUseCase().firstOrNull()?.entity
                if (entity != null) {
                    // 設問データ（性別、生年月、郵便番号）がすべて登録済か
                    val existAnswer = ProfileUtil.existQuestionnaireAnswer(
                        gender = entity.gender.value,
                        birthYearMonth = entity.birthYearMonth.value,
                        zipCode = entity.postCode.value,
                    )
                    onSuccess(existAnswer)
                } else {
                    // A missing entity counts as not yet answered, so the caller gets false rather
                    // than a failure.
                    onSuccess(false)
                }
            } catch (e: Throwable) {
                // Runs on the IO thread, so a caller that updates UI here must switch threads
                // itself.
                onFailed(e)
            }
        }
    }

    // 設問設定
    fun setQuestionnaire(
        onCompleted: () -> Unit
    ) {
        // Missing stored answers become -1 or an empty string. Failure is routed to onCompleted as
        // well, so the caller continues the same way whether or not the save worked.
        return setQuestionnaire(
            gender = storage.getQuestionAnswerGender() ?: -1,
            birthYearMonth = storage.getQuestionAnswerBirthday() ?: "",
            zipCode = storage.getQuestionAnswerZipCode() ?: "",
            onSuccess = onCompleted,
            onFailed = { onCompleted() },
        )
    }

    // 設問設定（実処理）
    private fun setQuestionnaire(
        gender: Int,
        birthYearMonth: String,
        zipCode: String,
        onSuccess: () -> Unit,
        onFailed: (Throwable) -> Unit,
    ) {
        // The profile is read on the calling thread, before the coroutine starts.
        val currentProfile = TVer.getCurrentProfile()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the first emission is awaited, and its value is discarded. Reaching the
                // next line just means the call returned without throwing.
                setQuestionnaireUseCase(
                    gender = Gender.find(gender),
                    birthYearMonth = BirthYearMonth.migration(birthYearMonth),
                    postCode = zipCode,
                    grossAudience = GrossAudience.find(currentProfile.grossAudience),
                ).firstOrNull()
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    onFailed(e)
                }
            }
        }
    }
}
