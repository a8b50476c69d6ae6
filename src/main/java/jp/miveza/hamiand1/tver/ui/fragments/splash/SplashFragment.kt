package jp.miveza.hamiand1.tver.ui.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.databinding.FragmentSplashBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.sdk.SdkInitPresenter
import jp.miveza.hamiand1.tver.presenters.sdk.SdkInitPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughFragment
import jp.miveza.hamiand1.tver.util.RolloutUtil
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppInitOptions
import timber.log.Timber

/**
 * First screen of MainActivity. It refreshes the remote config, then goes to the tabs when the
 * start-up flow has finished before, or sets up the SDK and starts the flow (walk-through) otherwise.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    companion object {
        private const val SCREEN_NAME = ""
        private const val PRIVACY_POLICY_VERSION = 1

        fun createInstance(): SplashFragment = SplashFragment()
    }

    @Inject
    lateinit var rolloutUtil: RolloutUtil

    private lateinit var binding: FragmentSplashBinding

    private val viewModel: SplashViewModel by viewModels()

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
        viewModel.updateAppRemoteConfig {
            rolloutUtil.checkFeatureFlag()
            showNextScreen()
        }
    }

    private fun showNextScreen() {
        if (!isAdded) return
        val settings = SettingLocalStorageManager.getInstance()
        if (settings.getFinishedFlow()) {
            toHome()
        } else if (!TVerInitializeManager.isInitSdk() && !TVerInitializeManager.isInitializing) {
            // The walk-through's next button records the agreement for the SDK's platform user, and
            // the walk-through leaves by itself when it sees the SDK set up: the SDK is set up at
            // launch (the splash is the one screen TVerBaseFragment leaves it to), then it shows.
            initSdkAtLaunch()
        } else {
            showWalkThrough()
        }
    }

    private fun showWalkThrough() {
        if (isAdded) addFragment(WalkThroughFragment.createInstance(true, PRIVACY_POLICY_VERSION, true))
    }

    private fun initSdkAtLaunch() {
        TVerInitializeManager.isInitializing = true
        val options = TVerAppInitOptions(
            System.getProperty("app.cdnEndpoint") ?: "https://s.video-service.example",
            "6.13.1",
            TVerApp.PlatformType.ANDROID,
        )
        val sdkInitPresenter = SdkInitPresenter()
        sdkInitPresenter.setListener(object : SdkInitPresenterListener {
            override fun onSdkInitResponse(tVerSDKProfile: TVerSDKProfile) {
                sdkInitPresenter.setListener(null)
                TVerApplication.initializedTVerSDK(TVer.getCurrentTime())
                TVerInitializeManager.isInitializing = false
                showWalkThrough()
            }

            override fun onSdkInitError(tverSDKError: TVerSDKError) {
                // The walk-through starts the set-up again and shows its retry dialog.
                TVerInitializeManager.isInitializing = false
                showWalkThrough()
            }
        })
        TVerApp.init(requireContext().applicationContext, options, object : TVerAppCallback<TVerAppResponse, TVerAppError> {
            override fun onSuccess(response: TVerAppResponse) {
                TVerApplication.initializedTVerApp()
                sdkInitPresenter.getInitResponse(SdkInitPresenter.InitType.APP_LAUNCH)
            }

            override fun onFailure(error: TVerAppError?) {
                TVerInitializeManager.isInitializing = false
                showWalkThrough()
            }
        })
    }
}
