/*
 * Runs the splash screen's startup checks, each launched in viewModelScope so they are cancelled
 * with the ViewModel. checkDnsBlock sends a matched domain name and host address through a channel
 * that the screen collects via targetDomain. Remote config, affinity and questionnaire loads run
 * on the IO dispatcher and report back through callbacks switched to Main; getQuestionnaire
 * instead runs on viewModelScope's default Main dispatcher. Flags and versions are read from the
 * SettingLocalStorageManager singleton, and saved questionnaire answers from the injected
 * encrypted storage. When reading the questionnaire throws NullPointerException, the locally saved
 * answers are submitted instead.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.core.common.domain.newfunction.NewFunctionInteractor
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigInteractor
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.PostCode
import jp.miveza.hamiand1.tver.domain.usecase.AffinityUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.Domain
import jp.miveza.hamiand1.tver.domainModel.entities.IPAddress
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.util.ProfileUtil
import jp.renmeto.appsdk.TVerApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import org.json.JSONException
import timber.log.Timber
import java.net.InetAddress
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * スプラッシュ画面のViewModel
 * @param getQuestionnaireUseCase 既にアンケート情報を持っているかをチェックするユースケース
 * @param setQuestionnaireUseCase アンケート情報を送信するユースケース
 * @param storage CommonEncryptedLocalStorageManagerインスタンス
 */
class SplashViewModel @Inject constructor(
    private val getQuestionnaireUseCase: GetQuestionnaireUseCase,
    private val setQuestionnaireUseCase: SetQuestionnaireUseCase,
    private val storage: CommonEncryptedLocalStorageManager,
) : ViewModel() {

    /**
     * Built here rather than injected, so it cannot be replaced through the constructor.
     */
    private val affinityUseCase: AffinityUseCase = AffinityUseCase()

    /**
     * A Channel with no capacity argument is a rendezvous channel, so send suspends until the
     * screen receives; receiveAsFlow hands each pair to only one collector.
     */
    private val _targetDomain = Channel<Pair<String, String>>()
    val targetDomain = _targetDomain.receiveAsFlow()

    // Resolves each domain in turn; stops at the first unresolvable one or emits the first whose address is on the NG list
    suspend fun checkDnsBlock(domainList: List<Domain>, ngIPList: List<IPAddress>) = viewModelScope.launch(context = Dispatchers.IO) {
        // The function returns the launched Job at once, so callers that must wait for the result
        // have to join it or collect targetDomain.
        try {
            // Only the first address returned for each domain is tested; a domain whose second
            // address matches the list is not reported.
            domainList.forEach { domain ->
                InetAddress.getAllByName(domain.name).firstOrNull()?.let { address ->

                    address.hostAddress?.let { hostAddress ->
                        if (containsNGIPList(hostAddress, ngIPList)) {
                            // Suspends here until a collector takes the pair, keeping the IO
                            // coroutine alive meanwhile.
                            _targetDomain.send(Pair(domain.name, hostAddress))
                            // Ends the whole coroutine, so a call emits at most one pair even if
                            // later domains would also match.
                            return@launch
                        }
                    } ?: return@launch

                } ?: return@launch
            }

        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }

    }

    // Sets whether the user is treated as suspicious
    fun setSuspicionUser(isSuspicionUser: Boolean) {
        TVerApp.setSuspicionUser(isSuspicionUser)
    }

    /**
     * 指定したIPがブロック対象のIPを含んでいるかどうかを判定します。
     *
     * @param ipAddress 判定対象のIP
     * @return true:対象IPに含まれる false:対象IPに含まれない
     */

    fun containsNGIPList(ipAddress: String?, ngIPList: List<IPAddress>): Boolean {
        // Null or empty input returns false without compiling any pattern.
        if (!ipAddress.isNullOrEmpty()) {
            for (ip in ngIPList) {
                val regex = Regex(ip.name)
                if (regex.matches(ipAddress)) {
                    return true
                }
            }
        }
        return false
    }

    fun checkChangedPlatformUidWhenLogout(tVerSDKProfile: TVerSDKProfile) {
        val settingLocalStorageManager = SettingLocalStorageManager.getInstance()
        // Compares the SDK profile's uid with the stored one and overwrites the saved flag on
        // every call.
        val isChangedUid = (tVerSDKProfile.platformUid != settingLocalStorageManager.getPlatformUid())
        settingLocalStorageManager.putChangedPlatformUidFlg(isChangedUid)
    }

    suspend fun needShowValidateNewFunction(localVersion: String): Boolean {
        val settingLocalStorageManager = SettingLocalStorageManager.getInstance()
        // During the first flow the announcement is never shown, and the stored version is not
        // read.
        if (settingLocalStorageManager.getFirstFlow()) {
            return false
        }
        val announceVersion = settingLocalStorageManager.getNewFunctionAnnounceVersion()
        val newFunctionInteractor = NewFunctionInteractor()
        return try {
            // Passes fetchAndActivate as a function reference for the interactor to call. Only
            // JSONException is turned into false; other exceptions reach the caller.
            newFunctionInteractor.isShowAnnounce(localVersion, announceVersion, newFunctionInteractor::fetchAndActivate)
        } catch (e: JSONException) {
            Timber.e("needShowValidateNewFunction e:" + e.message + " ")
            false
        }
    }


    fun updateAppRemoteConfig(after: () -> Unit) {
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                val isFetched = RemoteConfigInteractor.fetchAndActivate()
                Timber.d("isFetched = $isFetched")
            } catch (e: Exception) {
                Timber.d(e)
            }
            // Reached whether or not the fetch threw, because every Exception is caught above, so
            // after always runs on Main.
            withContext(Dispatchers.Main) {
                after()
            }
        }
    }

    fun updateAffinity(platformUid: String?, block: (ApiServiceError?) -> Unit) {
        viewModelScope.launch(context = Dispatchers.IO) {
            // Not wrapped in try, so block is only called when invoke returns; it receives the
            // response's error on Main.
            val response = affinityUseCase.invoke(platformUid)
            withContext(Dispatchers.Main) {
                block(response.error)
            }
        }
    }

    fun getQuestionnaireForLoggedInUser(onCompleted: () -> Unit) {
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                val flow = getQuestionnaireUseCase.invoke()
                // The emitted value is discarded; this waits for the first emission or completion
                // only.
                flow.firstOrNull()
            } catch (it: Throwable) {
                Timber.e(it)
            } finally {
                // In finally so onCompleted runs on Main after success or any logged failure.
                withContext(Dispatchers.Main) {
                    onCompleted()
                }
            }
        }
    }

    fun getQuestionnaire(onResult: () -> Unit) {
        viewModelScope.launch {
            try {
                val flow = getQuestionnaireUseCase.invoke()
                flow.firstOrNull()
            } catch (it: NullPointerException) {
                // An exception escaping this call is not caught by the clause below, though
                // finally still runs onResult.
                handleLocalQuestionnaireFallback()
            } catch (it: Throwable) {
                Timber.e(it)
            } finally {
                onResult()
            }
        }
    }

    private suspend fun handleLocalQuestionnaireFallback() {
        val genderPref = storage.getQuestionAnswerGender()
        val birthdayPref = storage.getQuestionAnswerBirthday()
        val zipCodePref = storage.getQuestionAnswerZipCode()
        // Nothing is submitted unless ProfileUtil reports saved answers.
        if (!ProfileUtil.existQuestionnaireAnswer(genderPref, birthdayPref, zipCodePref)) {
            return
        }
        
        val localProfile = TVer.getCurrentProfile()
        try {
            // Missing preferences are replaced with fixed defaults before the lookups.
            val genderEnum = Gender.find(genderPref ?: -1)
            val birthYearMonth = BirthYearMonth.migration(birthdayPref ?: "")
            val postCode = PostCode(zipCodePref ?: "")
            // Gross audience comes from the SDK's current profile, not from local storage.
            val grossAudience = GrossAudience.find(localProfile.grossAudience)
            
            val flow = setQuestionnaireUseCase.invoke(
                genderEnum,
                birthYearMonth,
                postCode.value,
                grossAudience
            )
            // Waits for the first emission to complete the submission; any failure is only logged.
            flow.firstOrNull()
        } catch (e: Exception) {
            Timber.e(e, "setQuestionnaireUseCase failed")
        }
    }

}
