/*
 * Holds the state of a questionnaire dialog that collects birth year, birth month, postal code and
 * gender, then checks and submits them. Setters write MutableStateFlows that the UI observes.
 * inValidForm checks the values at once and emits an InvalidEvent; combined with the focus flags,
 * that event decides whether the birth-date error shows. isVerifyPostalCode checks the code
 * through a use case and reports problems on uiEvent. setQuestionnaire submits on the IO
 * dispatcher, updates the SDK answers and logs, then runs the callback and sends Dismiss on the
 * main thread.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.Calendar

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.QuestionAnswer
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.error.Error
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.LoginSdkVerifyZipCodeResult
import jp.miveza.hamiand1.tver.domain.model.PostCode
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domain.usecase.VerifyZipCodeUseCase
import jp.miveza.hamiand1.tver.extension.stateInWithDefaultSharing
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserGenderFragment
import jp.miveza.hamiand1.tver.util.DateUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull

/**
 * screenName comes in through Factory and is used only as the screen name of the view and event
 * logs.
 */
class QuestionnaireDialogViewModel @AssistedInject constructor(
    @Assisted private val screenName: String,
    private val setQuestionnaireUseCase: SetQuestionnaireUseCase,
    private val verifyZipCodeUseCase: VerifyZipCodeUseCase
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(screenName: String): QuestionnaireDialogViewModel
    }

    private val _birthYear = MutableStateFlow<String?>(null)
    val birthYear = _birthYear.asStateFlow()

    private val _birthMonth = MutableStateFlow<String?>(null)
    val birthMonth = _birthMonth.asStateFlow()

    private val _postalCode = MutableStateFlow("")
    val postalCode = _postalCode.asStateFlow()

    private val _genderType = MutableStateFlow<Int?>(null)
    val genderType = _genderType.asStateFlow()

    private val _isSkipQuestionnaire = MutableStateFlow(false)
    val isSkipQuestionnaire = _isSkipQuestionnaire.asStateFlow()

    private val _postalCodeErrorText = MutableStateFlow(R.string.postal_code_error_text)
    val postalCodeErrorText = _postalCodeErrorText.asStateFlow()

    /**
     * replay = 1 lets late collectors see the last result. Until inValidForm first emits, combine
     * produces nothing, so isBirthDateErrorVisible keeps its initial false.
     */
    private val _invalidEvent = MutableSharedFlow<InvalidEvent>(replay = 1)
    val invalidEvent = _invalidEvent.asSharedFlow()

    private val isFocusYear = MutableStateFlow(false)
    private val isFocusMonth = MutableStateFlow(false)

    /**
     * With both fields invalid, the error stays visible until both are focused: focusing only the
     * year gives !true || !false = true. With only one field invalid, focusing that field hides
     * the error. inValidForm resets both focus flags, so the error shows again on the next check.
     */
    val isBirthDateErrorVisible = combine(invalidEvent, isFocusYear, isFocusMonth) { invalidEvent: InvalidEvent, isFocusYear: Boolean, isFocusMonth: Boolean ->
        if (invalidEvent.birthYear && invalidEvent.birthMonth) {
            !isFocusYear || !isFocusMonth
        } else if (invalidEvent.birthYear) {
            !isFocusYear
        } else {
            invalidEvent.birthMonth && !isFocusMonth
        }
    }.stateInWithDefaultSharing(viewModelScope, false)

    /**
     * The channel has no buffer, so send suspends until the UI collects, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun onResume() {
        sendViewLog()
    }

    fun setIsSkipQuestionnaire(isSkip: Boolean) {
        _isSkipQuestionnaire.value = isSkip
    }

    fun setBirthYear(year: String?) {
        _birthYear.value = year
    }

    fun setBirthMonth(month: String?) {
        _birthMonth.value = month
    }

    fun setGenderType(genderType: Int?) {
        _genderType.value = genderType
    }

    fun setIsFocusYear() {
        isFocusYear.value = true
    }

    fun setIsFocusMonth() {
        isFocusMonth.value = true
    }

    private fun getPostalCodeWithinHyphen(): String {
        return postalCode.value.replace("-", "")
    }

    /**
     * Any typed hyphen is removed and one is put back after the third digit. "1234567" becomes
     * "123-4567", and "12345678" becomes "123-45678", which is cut to "123-4567". Codes of three
     * digits or fewer get no hyphen.
     */
    fun setPostalCodeWithHyphen(postalCode: String) {
        var code = postalCode.replace("-", "")
        if (code.length > HYPHEN_POSITION) {
            code = code.substring(0, HYPHEN_POSITION) + "-" + code.substring(HYPHEN_POSITION)
        }
        code = code.take(POSTAL_CODE_MAX_LENGTH)
        _postalCode.value = code
    }

    /**
     * The same callback serves success and failure, so the caller hears back either way. A missing
     * gender is sent as -1. Year "1990" and month "3" give "1990-03".
     */
    fun setQuestionnaire(onCompleted: () -> Unit) {
        val gender = genderType.value ?: -1
        setQuestionnaire(gender, "${birthYear.value}-${birthMonth.value?.padStart(2, '0')}", getPostalCodeWithinHyphen(), onCompleted) {
            onCompleted()
        }
    }

    private fun setQuestionnaire(gender: Int, birthYearMonth: String, zipCode: String, onSuccess: () -> Unit, onFailed: (Throwable) -> Unit) {
        // The profile is read before the coroutine starts, and only its grossAudience is used.
        val currentProfile: TVerSDKProfile = TVer.getCurrentProfile()
        // The skip flag is set before the request runs, whatever its outcome.
        _isSkipQuestionnaire.value = true

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                setQuestionnaireUseCase(
                    Gender.find(gender),
                    BirthYearMonth.migration(birthYearMonth),
                    zipCode,
                    GrossAudience.find(currentProfile.grossAudience)
                ).firstOrNull()
                // This runs only if the use case did not throw; firstOrNull waits only for the
                // first emission or completion. The SDK update and event log run on the IO
                // dispatcher.
                updateQuestionAnswer()
                // Anything thrown above, including by updateQuestionAnswer or onSuccess, goes to
                // onFailure. Both paths send Dismiss after the callback.
                withContext(Dispatchers.Main) {
                    onSuccess()
                    _uiEvent.send(UiEvent.Dismiss)
                }
            }.onFailure { throwable ->
                withContext(Dispatchers.Main) {
                    onFailed(throwable)
                    _uiEvent.send(UiEvent.Dismiss)
                }
            }
        }
    }

    private fun updateQuestionAnswer() {
        // The answer uses the yyyymm01 birth form, e.g. "19900301", the code without its hyphen,
        // and 1, the same value logged as gross_audience.
        TVer.updateQuestionAnswer(QuestionAnswer(genderType.value, formatedBirthYyyymm01(), getPostalCodeWithinHyphen(), 1))
        sendEventLog()
    }

    /**
     * Returns true when any field is invalid. The result is computed at once, but the error text,
     * the focus reset and the InvalidEvent are set in a launched coroutine, so the UI sees them
     * after this returns. A valid code leaves the error text unchanged.
     */
    fun inValidForm(): Boolean {
        val orgPostCode = getPostalCodeWithinHyphen()
        val invalidBirthYear = !isYearInRange(birthYear.value)
        val invalidBirthMonth = !isMonthInRange(birthMonth.value)
        val invalidGenderType = inValidGender(genderType.value)
        val invalidPostalCode = !TVer.Validations.zipCode(orgPostCode)

        viewModelScope.launch {
            isFocusYear.value = false
            isFocusMonth.value = false
            if (orgPostCode.isEmpty()) _postalCodeErrorText.emit(R.string.please_enter_your_postal_code)
            else if (!TVer.Validations.zipCode(orgPostCode)) _postalCodeErrorText.emit(R.string.postal_code_error_text)
            _invalidEvent.emit(InvalidEvent(invalidBirthYear, invalidBirthMonth, invalidPostalCode, invalidGenderType))
        }
        return invalidBirthYear || invalidBirthMonth || invalidGenderType || invalidPostalCode
    }

    /**
     * If the current year is Y, years Y-119 through Y pass, a window of 120 years; null or
     * non-numeric input fails.
     */
    fun isYearInRange(year: String?): Boolean {
        if (year == null) return false
        val yearInt = year.toIntOrNull() ?: return false
        val currentYear = DateUtil.createCalendar(TVer.getCurrentTime()).get(Calendar.YEAR)
        return currentYear - MAX_BIRTH_YEAR_RANGE <= yearInt && yearInt <= currentYear
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1. If the year is missing or not numeric, only
     * the 1..12 check applies. A past year passes any valid month. In the current year, a month
     * later than the current one fails, e.g. 6 when it is month 5; a future year always fails.
     */
    fun isMonthInRange(monthString: String?): Boolean {
        if (monthString == null) return false
        val month = monthString.toIntOrNull() ?: return false
        if (month !in 1..MAX_MONTH) return false

        val yearString = birthYear.value ?: return true
        val year = yearString.toIntOrNull() ?: return true

        val currentTime = TVer.getCurrentTime()
        val calendar = DateUtil.createCalendar(currentTime)
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1

        return year < currentYear || (year <= currentYear && month <= currentMonth)
    }

    /**
     * Suspends until the UI takes any event sent here. A successful call that finds the code
     * invalid shows a not-found message, and an SDK error shows that error and returns false.
     */
    suspend fun isVerifyPostalCode(): Boolean {
        return when (val result = verifyZipCodeUseCase(getPostalCodeWithinHyphen())) {
            is LoginSdkVerifyZipCodeResult.Success -> {
                if (!result.valid) {
                    _uiEvent.send(UiEvent.ShowErrorMessage(R.string.not_found_postal_code))
                }
                result.valid
            }

            is LoginSdkVerifyZipCodeResult.Error -> {
                _uiEvent.send(UiEvent.ShowSdkErrorMessage(Error.SdkError(result.tverSDKError)))
                false
            }
        }
    }

    /**
     * True means invalid: only the MALE, FEMALE and OTHER ints pass, and null fails.
     */
    private fun inValidGender(gender: Int?): Boolean {
        if (gender == null) return true
        return gender != SettingUserGenderFragment.GenderType.MALE.int &&
            gender != SettingUserGenderFragment.GenderType.FEMALE.int &&
            gender != SettingUserGenderFragment.GenderType.OTHER.int
    }

    /**
     * A missing month becomes "00"; year "1990" and month "3" give "19900301".
     */
    private fun formatedBirthYyyymm01(): String {
        val month = birthMonth.value?.padStart(2, '0') ?: "00"
        return "${birthYear.value}$month" + "01"
    }

    private fun sendViewLog() {
        TVerLog.sendTVerTagView(screenName = screenName)
    }

    private fun sendEventLog() {
        val birthYyyymm01 = formatedBirthYyyymm01().replace("-", "")
        val postCode = getPostalCodeWithinHyphen()
        TVerLog.sendTVerTagEvent(
            screenName = screenName,
            category = "user",
            action = "attributes",
            label = "",
            custom = """{"birth_yyyymm01":"$birthYyyymm01","post_code":"$postCode","gender_code":"${genderType.value}","gross_audience": "1"}"""
        )
    }

    /**
     * Each true flag marks a field that failed its last check.
     */
    data class InvalidEvent(
        val birthYear: Boolean = false,
        val birthMonth: Boolean = false,
        val postalCode: Boolean = false,
        val genderType: Boolean = false
    )

    sealed interface UiEvent {
        data class ShowErrorMessage(@StringRes val message: Int) : UiEvent
        data class ShowSdkErrorMessage(val error: Error) : UiEvent
        data object Dismiss : UiEvent
    }

    companion object {
        /**
         * Used inclusively, so the year range spans 120 years.
         */
        private const val MAX_BIRTH_YEAR_RANGE = 119
        private const val HYPHEN_POSITION = 3
        private const val MAX_MONTH = 12
        private const val POSTAL_CODE_MAX_LENGTH = 8
    }
}
