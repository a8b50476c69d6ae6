/*
 * Saves, restores and clears the user's questionnaire answers through three injected use cases,
 * and reports each outcome through callbacks. The work runs in viewModelScope, so it stops when
 * the ViewModel is cleared, and every callback is switched to the main thread before it runs. The
 * login path builds the answers from the SDK's current profile and passes them to the same save
 * routine used for direct input. Logout and account deletion both only clear the stored answers.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.PostCode
import jp.miveza.hamiand1.tver.domain.usecase.ClearQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class SettingQuestionnaireViewModel @Inject constructor(
    private val setQuestionnaireUseCase: SetQuestionnaireUseCase,
    private val getQuestionnaireUseCase: GetQuestionnaireUseCase,
    private val clearQuestionnaireUseCase: ClearQuestionnaireUseCase,
) : ViewModel() {

    fun setQuestionnaire(
        gender: Gender,
        birthYearMonth: BirthYearMonth,
        postCode: PostCode,
        grossAudience: GrossAudience,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the first emission is awaited, so a flow that completes empty still counts
                // as success, and any thrown error goes to onFailure.
                setQuestionnaireUseCase
                    .invoke(
                        gender = gender,
                        birthYearMonth = birthYearMonth,
                        postCode = postCode.value,
                        grossAudience = grossAudience
                    ).firstOrNull()
                // A null callback is skipped, so callers may ignore either outcome.
                onSuccess ?.let { success ->
                    withContext(Dispatchers.Main) {
                        success()
                    }
                }
            } catch (e: Throwable) {
                onFailure ?.let { failed ->
                    withContext(Dispatchers.Main) {
                        failed()
                    }
                }
            }
        }
    }

    fun setQuestionnaireWhenLogin(onSuccess: () -> Unit, onFailure: () -> Unit) {
        setQuestionnaireWhenUpdatedProfile(onSuccess, onFailure)
    }

    /**
     * The Job is returned so the caller can wait until clearing has finished.
     */
    fun setQuestionnaireWhenLogout(): Job = viewModelScope.launch {
        clearQuestionnaireUseCase()
    }

    fun setQuestionnaireWhenDeleteAccount(): Job = viewModelScope.launch {
        clearQuestionnaireUseCase()
    }

    private fun setQuestionnaireWhenUpdatedProfile(onSuccess: () -> Unit, onFailure: () -> Unit) {
        val profile = TVer.getCurrentProfile()
        // Missing profile values become -1 for gender and empty strings for birthday and zip code,
        // never null.
        setQuestionnaire(
            gender = Gender.find(profile.gender ?: -1),
            birthYearMonth = BirthYearMonth.migration(profile.birthday.orEmpty()),
            postCode = PostCode(profile.zipCode.orEmpty()),
            grossAudience = GrossAudience.find(profile.grossAudience),
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    fun getQuestionnaire(onSuccess: () -> Unit, onFailure: () -> Unit) {
        viewModelScope.launch {
            // Unlike setQuestionnaire, first() throws on an empty flow, so an empty result ends in
            // onFailure.
            try {
                // The survey data is only fetched here; the result itself is not used.
                getQuestionnaireUseCase().first()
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

}
