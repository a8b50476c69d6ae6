/*
 * Runs the account-creation step after login as a small state machine. startLoginProcess sets
 * updateState to QuestionAnswer, and each profile response from LoginSdkProfilePresenter then acts
 * on that state: first it sends a questionnaire answer to the TVer SDK, and a later response while
 * in AgreementVersion updates the agreement version. When that update succeeds, the questionnaire
 * is also sent through SetQuestionnaireUseCase. The fields birth, gender and zipCode carry the
 * answer from the first step to the last. Errors from either presenter hide loading, post the
 * error and reset the state, while the UI observes everything through LiveData.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.QuestionAnswer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.PostCode
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.presenters.sdk.SdkUpdateAgreementVersionPresenter
import jp.miveza.hamiand1.tver.presenters.sdk.SdkUpdateAgreementVersionPresenterListener
import jp.miveza.hamiand1.tver.util.ProfileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * ログイン成功後のアカウント作成中画面用のViewModel
 * @param getQuestionnaireUseCase 同期アンケートの取得UseCase
 * @param setQuestionnaireUseCase 同期アンケートの送信UseCase
 */
class LoginAccountCreatingViewModel @Inject constructor(
    private val storage: CommonEncryptedLocalStorageManager,
    private val getQuestionnaireUseCase: GetQuestionnaireUseCase,
    private val setQuestionnaireUseCase: SetQuestionnaireUseCase
) : ViewModel(), SdkUpdateAgreementVersionPresenterListener, LoginSdkProfilePresenterListener {
    /**
     * Numeric gender codes as sent in QuestionAnswer; NO_ANSWER is 0 and OTHER is 9.
     */
    enum class GenderType(val value: Int) {
        MALE(1), FEMALE(2), OTHER(9), NO_ANSWER(0);

        companion object {
            /**
             * A null or unknown code, for example 5, is logged and falls back to MALE instead of
             * failing.
             */
            fun getType(value: Int?): GenderType {
                val type = values().find { it.value == value }
                if (type == null) {
                    Timber.d("Undefined Content type $type")
                    return MALE
                }
                return type
            }
        }
    }

    /**
     * Decides what onLoginSdkProfileResponse does. The order is QuestionAnswer, then
     * AgreementVersion, then None, and None makes the response do nothing beyond showing loading.
     */
    enum class UpdateState {
        QuestionAnswer,
        AgreementVersion,
        None
    }

    // Loadingの表示状態を取得する
    private val _shouldShowLoading = MutableLiveData(false)
    val shouldShowLoading: LiveData<Boolean> = _shouldShowLoading

    // API通信エラーの内容を取得
    private val _tverSdkError = MutableLiveData<TVerSDKError?>(null)
    val tverSdkError: LiveData<TVerSDKError?> = _tverSdkError

    // アンケート送信処理のResultを取得する
    private val _questionnaireResult = MutableLiveData<Result<Unit>?>(null)
    val questionnaireResult: LiveData<Result<Unit>?> = _questionnaireResult


    /**
     * Both presenters are owned by this ViewModel and report back through the listener methods
     * below.
     */
    private val loginSdkProfilePresenter: LoginSdkProfilePresenter = LoginSdkProfilePresenter()
    private val sdkUpdateAgreementVersionPresenter: SdkUpdateAgreementVersionPresenter =
        SdkUpdateAgreementVersionPresenter()

    /**
     * Filled from the profile in the QuestionAnswer step and read again when the questionnaire is
     * sent after the agreement update.
     */
    private var birth = ""
    private var gender = GenderType.MALE
    private var zipCode = ""
    private var updateState = UpdateState.None

    /**
     * Registers this ViewModel as the listener of both presenters; onCleared removes the
     * registration.
     */
    init  {
        loginSdkProfilePresenter.setListener(this)
        sdkUpdateAgreementVersionPresenter.setListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        loginSdkProfilePresenter.setListener(null)
        sdkUpdateAgreementVersionPresenter.setListener(null)
    }

    /**
     * プロフィール情報の取得に成功した場合
     */
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        // postValue lets this callback run on any thread. Loading is switched off again only in
        // commonErrorProcess.
        _shouldShowLoading.postValue(true)
        Timber.d("$TAG onLoginSdkProfileResponse UpdateState=$updateState")

        when(updateState) {
            UpdateState.QuestionAnswer -> {
                // プロフィール情報を保存
                updateState =  UpdateState.AgreementVersion
                gender =  GenderType.getType(tVerSDKProfile.gender)
                zipCode = "${tVerSDKProfile.zipCode}"
                // Keeps the first seven characters of the birthday. For example, 1990-05-15
                // becomes 1990-05, and with a null birthday birth stays empty.
                val birthBuilder = StringBuilder()
                for (i in 0..6) {
                    tVerSDKProfile.birthday?.get(i)?.let { birthBuilder.append(it) }
                }
                birth = birthBuilder.toString()
                val questionAnswer =  QuestionAnswer(gender.value, birth, zipCode, 1)
                Timber.d("$TAG [シーケンス 起動] TVer.updateQuestionAnswer() questionAnswer=$questionAnswer")

                // アンケート回答結果を送信
                TVer.updateQuestionAnswer(questionAnswer)
            }
            // Moving to None first means the call to this method from
            // onSdkUpdateAgreementVersionResponse does no further work here.
            UpdateState.AgreementVersion -> {
                updateState = UpdateState.None
                // When no agreement version has been stored, "0" is sent.
                val agreementVersion  = SettingLocalStorageManager.getInstance().getAgreementVersion() ?: "0"
                // 同意バージョンを更新
                sdkUpdateAgreementVersionPresenter.getUpdateAgreementVersion(agreementVersion)
            }
            else -> {}
        }
    }

    /**
     * プロフィール情報の取得に失敗した場合
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        Timber.e("$TAG onLoginSdkProfileError$tverSDKError")
        commonErrorProcess(tverSDKError)
    }

    /**
     *　アンケート回答後、TVerにアンケート回答の同意更新処理に成功した場合
     */
    override fun onSdkUpdateAgreementVersionResponse(version: String) {
        Timber.d("onSdkUpdateAgreementVersionResponse version:$version")
        // At this point updateState is None, so this call only shows loading and logs.
        val tVerSDKProfile =  TVer.getCurrentProfile()
        onLoginSdkProfileResponse(tVerSDKProfile)

        /*
        * 同期アンケートの送信処理
        */
        val mBirth = birth.replace("-", "")
        Timber.d("mBirth $mBirth")
        // The hyphen has been stripped, so 1990-05 is sent as 199005, the six-digit year and
        // month. The outcome is posted to questionnaireResult.
        this.setQuestionnaire(gender.value, mBirth, zipCode)
    }

    /**
     *　アンケート回答後、TVerにアンケート回答の同意更新処理に失敗した場合
     */
    override fun onSdkUpdateAgreementVersionError(tverSDKError: TVerSDKError) {
        Timber.e("$TAG onSdkUpdateAgreementVersionError tverSDKError:$tverSDKError")
        commonErrorProcess(tverSDKError)
    }

    /**
     * Asks the profile presenter for its response and its error. Results arrive through
     * onLoginSdkProfileResponse or onLoginSdkProfileError.
     */
    fun initSdkAfterProcess(){
        Timber.d("$TAG initSdkAfterProcess")
        loginSdkProfilePresenter.getProfileResponse()
        loginSdkProfilePresenter.getErrorProfile()
    }

    /**
     * プロファイル取得処理開始
     */
    fun startLoginProcess() {
        Timber.d("$TAG startLoginProcess")
        // Only arms the state machine; nothing happens until a profile response arrives.
        updateState = UpdateState.QuestionAnswer
    }

    /**
     * アンケートのデータを取得する
     * @param onSuccess 成功時に結果が渡る。「性別／年月／郵便番号」それぞれ入っていればtrue、一つでも欠けていればfalseが渡る。
     * @param onFailed エラー発生時に例外が渡る。
     */
    fun getQuestionnaire(onSuccess: (Boolean) -> Unit, onFailed: (Throwable) -> Unit) {
        // The fetch runs on the IO dispatcher; both callbacks run on the main thread.
        viewModelScope.launch {
            try {
                // Only the first emission is used. An empty flow or a null entity both end in
                // onSuccess(false).
                val response = withContext(Dispatchers.IO) { getQuestionnaireUseCase().firstOrNull()?.entity }
                if(response != null){
                    onSuccess(
                        ProfileUtil.existQuestionnaireAnswer(
                            response.gender.value,
                            response.birthYearMonth.value,
                            response.postCode.value
                        )
                    )
                }else{
                    onSuccess(false)
                }
            }catch (e: Throwable){
                // Any exception, including one thrown from the IO block, is passed to onFailed
                // instead of reaching the coroutine scope.
                onFailed(e)
            }
        }
    }

    /**
     * アンケートのデータを送信する
     * ストレージからデータを取得して送信します。
     */
    fun setQuestionnaire(onCompleted: () -> Unit) {
        // Missing stored values become -1 or empty strings. onCompleted runs on both success and
        // failure, so the caller cannot tell the two apart.
        setQuestionnaire(
            storage.getQuestionAnswerGender() ?: -1,
            storage.getQuestionAnswerBirthday() ?: "",
            storage.getQuestionAnswerZipCode() ?: "",
            onCompleted,
            { onCompleted() }
        )
    }

    /**
     * アンケートのデータを送信する
     * 送信の成否はLiveDataに排出されます。
     *
     * @param gender 性別は数字指定です。
     * @param birthYearMonth 生年月は数字指定6桁です。
     * @param zipCode 郵便番号 数字7桁です。
     */
    private fun setQuestionnaire(gender: Int, birthYearMonth: String, zipCode: String) {
        // Writes the outcome to questionnaireResult instead of returning it, so observers see
        // success or failure.
        setQuestionnaire(gender, birthYearMonth, zipCode,
        onSuccess = {
            _questionnaireResult.postValue(Result.success(Unit))
        },
        onFailed = {
            _questionnaireResult.postValue(Result.failure(it))
        })
    }

    /**
     * アンケートのデータを送信する
     *
     * @param gender 性別は数字指定です。
     * @param birthYearMonth 生年月は数字指定6桁です。
     * @param zipCode 郵便番号 数字7桁です。
     * @param onSuccess 送信が成功した場合にコールされます。メインスレッドでコールされます
     * @param onFailed 送信が失敗した場合にコールされます。メインスレッドでコールされます
     */
    private fun setQuestionnaire(gender: Int, birthYearMonth: String, zipCode: String, onSuccess: () -> Unit, onFailed: (Throwable) -> Unit) {
        // The profile is read on the calling thread before the coroutine starts, and its
        // grossAudience is sent along with the answer.
        val tVerSDKProfile = TVer.getCurrentProfile()
        // firstOrNull suspends until the use case emits once, so onSuccess follows a completed
        // send, while both callbacks are switched back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 最初の値を受け取るまで待つことで、送信の完了を待つ
                setQuestionnaireUseCase(
                    Gender.find(gender),
                    BirthYearMonth.migration(birthYearMonth),
                    zipCode,
                    GrossAudience.find(tVerSDKProfile.grossAudience)
                ).firstOrNull()
                withContext(Dispatchers.Main){
                    onSuccess()
                }
            }catch (e: Throwable){
                withContext(Dispatchers.Main){
                    onFailed(e)
                }
            }
        }
    }

    /**
     * 共通のエラー時の処理
     */
    private fun commonErrorProcess(tverSDKError: TVerSDKError) {
        // Shared by both presenters' error paths. It hides loading, sends the error-analysis
        // event, then exposes the error to the UI.
        _shouldShowLoading.postValue(false)
        // エラー解析イベント送信
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(TVerApplication.getInstance())
        _tverSdkError.postValue(tverSDKError)
        // Resetting to None stops any later profile responses from continuing the sequence.
        updateState = UpdateState.None
    }


    companion object {
        private const val TAG = "LoginAccountCreatingViewModel"
    }
}
