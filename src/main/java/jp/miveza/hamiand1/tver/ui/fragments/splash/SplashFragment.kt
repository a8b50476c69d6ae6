package jp.miveza.hamiand1.tver.ui.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSplashBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.error.Error
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.Domain
import jp.miveza.hamiand1.tver.domainModel.entities.IPAddress
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnStartConfigUrlEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.cdn.CdnStartConfigUrlPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnStartConfigUrlPresenterListener
import jp.miveza.hamiand1.tver.presenters.sdk.SdkInitPresenter
import jp.miveza.hamiand1.tver.presenters.sdk.SdkInitPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.newfunction.NewFunctionAnnouncementFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughFragment
import jp.miveza.hamiand1.tver.util.RolloutUtil
import jp.miveza.hamiand1.tver.util.extensions.DOMAIN_LIST
import jp.miveza.hamiand1.tver.util.extensions.IP_LIST
import jp.miveza.hamiand1.tver.util.extensions.getJsonFromFile
import jp.miveza.hamiand1.util.TverUtils
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppInitOptions
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * First screen of MainActivity. It checks the device's DNS, refreshes the remote config, sets up the
 * SDK and reads the start config: a stopped service or a version below the minimum shows its
 * message and goes no further. Otherwise a first start shows the walk-through with the config's
 * privacy policy revision; a later start shows the privacy policy when the config's revision is
 * newer than the agreed one, else the new-function announcement when due, else updates the
 * affinity and the questionnaire and goes to the tabs.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    companion object {
        private const val SCREEN_NAME = ""
        const val APP_VERSION = "6.13.1"

        // The walk-through's revision when the start config can't be read.
        private const val PRIVACY_POLICY_VERSION = 1

        fun createInstance(): SplashFragment = SplashFragment()
    }

    @Inject
    lateinit var rolloutUtil: RolloutUtil

    private lateinit var binding: FragmentSplashBinding

    private val viewModel: SplashViewModel by viewModels()

    private val errorHandler = ErrorHandler(this)

    private val cdnStartConfigUrlPresenter = CdnStartConfigUrlPresenter()

    override val screenName: String get() = SCREEN_NAME

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[シーケンス 起動] スプラッシュ画面表示")
        // A domain that resolves to an address on the NG list marks the user as suspicious.
        lifecycleScope.launch {
            viewModel.targetDomain.collect { viewModel.setSuspicionUser(true) }
        }
        lifecycleScope.launch {
            viewModel.checkDnsBlock(
                Json.decodeFromString<List<Domain>>(getJsonFromFile(requireContext(), DOMAIN_LIST)),
                Json.decodeFromString<List<IPAddress>>(getJsonFromFile(requireContext(), IP_LIST))
            )
        }
        viewModel.updateAppRemoteConfig {
            rolloutUtil.checkFeatureFlag()
            if (!isAdded) return@updateAppRemoteConfig
            if (!TVerInitializeManager.isInitSdk() && !TVerInitializeManager.isInitializing) {
                // The walk-through's next button records the agreement for the SDK's platform user,
                // and the walk-through leaves by itself when it sees the SDK set up: the SDK is set
                // up at launch (the splash is the one screen TVerBaseFragment leaves it to), and the
                // start config it points at is read before the next screen shows.
                initSdkAtLaunch()
            } else {
                getStartConfig()
            }
        }
    }

    private fun getStartConfig() {
        if (!isAdded) return
        cdnStartConfigUrlPresenter.setListener(object : CdnStartConfigUrlPresenterListener {
            override fun onCdnStartConfigUrlResponse(response: CdnStartConfigUrlEntity) {
                cdnStartConfigUrlPresenter.setListener(null)
                if (!response.service) {
                    errorHandler.showError(Error.ApiError.UnderMaintenance(response.maintenanceMessage ?: ""))
                } else if (TverUtils.comp(APP_VERSION, response.version.min.android)) {
                    errorHandler.showError(Error.ApiError.RequireUpdate(getString(R.string.require_update_message)))
                } else {
                    showNextScreen(response.privacyPolicy)
                }
            }

            override fun onCdnStartConfigUrlError(error: CdnServiceError) {
                cdnStartConfigUrlPresenter.setListener(null)
                showCommonError(error)
                showNextScreen(null)
            }
        })
        cdnStartConfigUrlPresenter.getStartConfigUrlData()
    }

    private fun showNextScreen(privacyPolicy: CdnStartConfigUrlEntity.PrivacyPolicy?) {
        if (!isAdded) return
        val settings = SettingLocalStorageManager.getInstance()
        val agreed = settings.getAgreementVersion()?.toIntOrNull()
        if (!settings.getFinishedFlow()) {
            addFragment(WalkThroughFragment.createInstance(true, privacyPolicy?.revision ?: PRIVACY_POLICY_VERSION, true))
        } else if (privacyPolicy != null && agreed != null && agreed < privacyPolicy.revision) {
            // Required when the config says so or when the agreed revision is older than the
            // latest one that was required.
            addFragment(PrivacyPolicyFragment.createInstance(
                privacyPolicy.revision,
                privacyPolicy.required || agreed < privacyPolicy.lastestRequiredRevision
            ))
        } else {
            lifecycleScope.launch {
                if (viewModel.needShowValidateNewFunction(APP_VERSION)) {
                    addFragment(NewFunctionAnnouncementFragment.createInstance())
                } else {
                    viewModel.updateAffinity(null) { error ->
                        error?.sendNRErrorAnalysis(context)
                        if (TVer.isLoggedIn()) {
                            viewModel.getQuestionnaireForLoggedInUser { toHome() }
                        } else {
                            viewModel.getQuestionnaire { toHome() }
                        }
                    }
                }
            }
        }
    }

    private fun initSdkAtLaunch() {
        TVerInitializeManager.isInitializing = true
        val options = TVerAppInitOptions(
            System.getProperty("app.cdnEndpoint") ?: "https://s.video-service.example",
            APP_VERSION,
            TVerApp.PlatformType.ANDROID,
        )
        val sdkInitPresenter = SdkInitPresenter()
        sdkInitPresenter.setListener(object : SdkInitPresenterListener {
            override fun onSdkInitResponse(tVerSDKProfile: TVerSDKProfile) {
                sdkInitPresenter.setListener(null)
                TVerApplication.initializedTVerSDK(TVer.getCurrentTime())
                TVerInitializeManager.isInitializing = false
                if (!TVer.isLoggedIn()) viewModel.checkChangedPlatformUidWhenLogout(tVerSDKProfile)
                getStartConfig()
            }

            override fun onSdkInitError(tverSDKError: TVerSDKError) {
                // The next screen starts the set-up again and shows its retry dialog.
                TVerInitializeManager.isInitializing = false
                getStartConfig()
            }
        })
        TVerApp.init(requireContext().applicationContext, options, object : TVerAppCallback<TVerAppResponse, TVerAppError> {
            override fun onSuccess(response: TVerAppResponse) {
                TVerApplication.initializedTVerApp()
                sdkInitPresenter.getInitResponse(SdkInitPresenter.InitType.APP_LAUNCH)
            }

            override fun onFailure(error: TVerAppError?) {
                TVerInitializeManager.isInitializing = false
                getStartConfig()
            }
        })
    }
}
