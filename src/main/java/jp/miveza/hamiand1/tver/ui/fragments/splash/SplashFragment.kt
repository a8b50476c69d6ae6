package jp.miveza.hamiand1.tver.ui.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.miveza.hamiand1.databinding.FragmentSplashBinding
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughFragment
import jp.miveza.hamiand1.tver.util.RolloutUtil
import timber.log.Timber

/**
 * First screen of MainActivity. It refreshes the remote config, then goes to the tabs when the
 * start-up flow has finished before, or starts the flow (walk-through) otherwise.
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
        } else {
            addFragment(WalkThroughFragment.createInstance(true, PRIVACY_POLICY_VERSION, true))
        }
    }
}
