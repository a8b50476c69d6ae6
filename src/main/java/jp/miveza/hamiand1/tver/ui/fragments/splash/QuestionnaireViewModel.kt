/*
 * Submits questionnaire answers on the IO dispatcher through a use case, then calls onSuccess or
 * onFailure on the main thread. The answers are gender, birth year-month, zip code and the current
 * profile's gross audience. setQuestionnaireAnswer never calls validateGender.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.PostCode
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuestionnaireViewModel @Inject constructor(
    private val setQuestionnaireUseCase: SetQuestionnaireUseCase
): ViewModel() {
    fun setQuestionnaireAnswer(gender: Int, birthYearMonth: String, zipCode: String,  onSuccess: () -> Unit, onFailure: () -> Unit) {
        // The profile is read on the calling thread, before the coroutine starts.
        val profile = TVer.getCurrentProfile()

        // 反映実施
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // TVerAPIにアンケートの回答を設定する
                setQuestionnaireUseCase(
                    Gender.find(gender),
                    BirthYearMonth.migration(birthYearMonth),
                    zipCode,
                    GrossAudience.find(profile.grossAudience)
                ).firstOrNull()

                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    onFailure()
                }
            }

        }
    }

    fun validateGender(gender: Int): Boolean {
        // Only 1, 2 and 9 pass; for example, 0 or 3 returns false.
        return (gender == 1 || gender == 2 || gender == 9)
    }
}
