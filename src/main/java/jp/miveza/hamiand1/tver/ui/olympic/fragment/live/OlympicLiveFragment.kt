/*
 * Live player screen for the game unit code in its arguments. onViewCreated wires the playback
 * controller and the detail widgets and lays the screen out for orientation and full screen. While
 * STARTED it then collects the view model's state through OlympicLiveViewStateCollector and the
 * quality picked in the dialog, and only then asks the view model to fetch. Each update method
 * takes a state and sets one area's content and visibility from the state's enable flags combined
 * with tablet, landscape and full-screen. setupScreen and onConfigurationChanged redo the layout,
 * and tapping another live fetches again in place of the current one.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentOlympicLiveBinding
import jp.miveza.hamiand1.tver.core.common.ui.HandleUrlLink
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingViewModel
import jp.miveza.hamiand1.tver.ui.olympic.activity.OlympicVideoActivity
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicOtherLiveProgramViewData
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * オリンピック生ライブ画面
 */
class OlympicLiveFragment : Fragment(), INeedBackKeyView, IHasScreenName {
    companion object {
        const val CHANNEL_ID = "gorin"

        /**
         * Bundle key for the game unit code; screenName and the first fetch read it.
         */
        private const val ARG_KEY_GAME_UNIT_CODE = "ARG_KEY_GAME_UNIT_CODE"

        // The same keys the view model passes when it refetches after a live end.
        private const val STREAKS_API_KEY = "YOUR_STREAKS_API_KEY"
        private const val STREAKS_PROJECT_ID = "YOUR_STREAKS_PROJECT_ID"

        fun newInstance(gameUnitCode: String): OlympicLiveFragment = OlympicLiveFragment().apply {
            arguments = bundleOf(ARG_KEY_GAME_UNIT_CODE to gameUnitCode)
        }
    }

    /** The page's path as the app's links give it: the live path and the game unit code. */
    override val screenName: String
        get() = "/olympic/paris2024/live/" + arguments?.getString(ARG_KEY_GAME_UNIT_CODE).orEmpty()

    /**
     * Created once on first use, without locking. Both view model producers share it, so the store
     * and the creation extras come from the same owner.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, LiveOwnerProducer(LiveFragmentProvider(this)))

    /**
     * Built on first access from the producers above and a factory wrapping LiveViewModelCreator.
     */
    val viewModel: OlympicLiveViewModel by createViewModelLazy(
        OlympicLiveViewModel::class,
        LiveViewModelStoreProducer(ownerDelegate),
        LiveCreationExtrasProducer(null, ownerDelegate),
    ) { viewModelProviderFactoryOf(LiveViewModelCreator(this)) }

    // Shared with OlympicQualitySettingFragment, which picks the quality as a child fragment.
    private val qualitySettingViewModel: PlayerQualitySettingViewModel by viewModels()

    private var _binding: FragmentOlympicLiveBinding? = null
    val binding: FragmentOlympicLiveBinding
        get() = _binding!!

    /**
     * A plain field, not saved in the Bundle, so a recreated fragment starts with the embedded
     * player.
     */
    var isFullScreen: Boolean = false

    var isShowShare: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOlympicLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here for the widgets' initial setup; onConfigurationChanged passes the new
        // orientation later.
        val isLandscape = isLandscape()

        // Finishes the whole host activity, not just this fragment.
        binding.header.close.setOnClickListener { activity?.finish() }
        binding.shareButton.setOnClickListener { showShare() }

        binding.playbackController.setup(
            binding.seekBarLeft,
            binding.seekBarRight,
            binding.seekBar,
            binding.seekBarDvrNone,
            LiveControllerListener(this)
        )
        binding.playbackController.createPlayer()
        (activity as? OlympicVideoActivity)?.let { activity ->
            binding.playbackController.gestureToCloseViews.forEach { activity.setGestureListener(it) }
        }

        binding.descriptionLeftSide.setup()
        binding.descriptionRightSide.setup()
        binding.playerArea.setup(isLandscape)
        binding.liveSchedule.setup()
        // The same callbacks serve both lists; true marks the horizontal one and false the
        // vertical one.
        binding.programHorizontal.setup(true, ::onClickOtherLive, ::onClickOtherLiveDetail)
        binding.programVertical.setup(false, ::onClickOtherLive, ::onClickOtherLiveDetail)

        // Uses the current isFullScreen, which is false on a fresh instance.
        setupScreen(isLandscape, isFullScreen)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops both collectors below STARTED and restarts them on the next
            // start. Each runs in its own launch because collect doesn't return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.viewState.collect(OlympicLiveViewStateCollector(this@OlympicLiveFragment)) }
                launch {
                    // Nulls are skipped until a quality has been picked.
                    qualitySettingViewModel.videoQuality.filterNotNull().collect {
                        binding.playbackController.updateQuality(it)
                    }
                }
            }
        }

        // Started after the collectors are launched; a missing argument passes null through to the
        // view model.
        viewModel.fetch(arguments?.getString(ARG_KEY_GAME_UNIT_CODE), STREAKS_API_KEY, STREAKS_PROJECT_ID)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Takes orientation from newConfig rather than isLandscape().
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.playerArea.changeConfiguration(isLandscape)
        setupScreen(isLandscape, isFullScreen)
        // Only the description and other-live areas depend on orientation, so just those are
        // redrawn from the current state.
        viewModel.viewState.value.also {
            updateGameDescription(it, isLandscape)
            updateOtherLiveSchedule(it, isLandscape)
        }
    }

    override fun onDestroyView() {
        // Widgets are detached before super, and the binding is cleared after it, so the binding
        // is still valid while detaching.
        binding.playbackController.detach()
        binding.descriptionLeftSide.detach()
        binding.descriptionRightSide.detach()
        binding.playerArea.detach()
        binding.liveSchedule.detach()
        binding.programHorizontal.detach()
        binding.programVertical.detach()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Full screen leaves the back key to the fragment, which returns to the embedded player.
     */
    override fun onBackPressed(): Boolean {
        // False leaves the back key to other handlers when the player is embedded.
        if (!isFullScreen) return false
        isFullScreen = false
        setupScreen(isLandscape(), isFullScreen)
        // Phones switch orientation back on leaving full screen; tablets keep theirs.
        if (!isTablet()) {
            (activity as? BaseActivity)?.toggleOrientation()
        }
        return true
    }

    fun isLandscape(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun isTablet(): Boolean = resources.getBoolean(R.bool.is_tablet)

    /**
     * Full screen shows the player alone; otherwise the details follow the player, beside it on a
     * tablet in landscape and below it elsewhere.
     */
    fun setupScreen(isLandscape: Boolean, isFullScreen: Boolean) {
        // For example, a tablet in landscape, not full screen, shows the right container, both
        // borders and, if enabled, the vertical list. A phone in landscape shows the horizontal
        // list instead.
        val isTabletLandscape = isTablet() && isLandscape
        binding.header.root.isVisible = !isFullScreen
        binding.title.isVisible = !isFullScreen && viewModel.viewState.value.isEnableTitle
        binding.shareButtonContainer.isVisible = !isFullScreen
        binding.details.isVisible = !isFullScreen
        binding.tabletLandscapeRightContainer.isVisible = !isFullScreen && isTabletLandscape
        binding.tabletLandscapeVerticalBorder.isVisible = !isFullScreen && isTabletLandscape
        binding.tabletLandscapeHorizontalBorder.isVisible = !isFullScreen && isTabletLandscape
        binding.programHorizontal.isVisible = !isFullScreen && !isTabletLandscape && viewModel.viewState.value.isEnableOtherLive
        binding.programVertical.isVisible = !isFullScreen && isTabletLandscape && viewModel.viewState.value.isEnableOtherLive
        // Depends only on the tablet-landscape check, not on full screen.
        binding.liveScheduleLandscapeMarginBottom.isVisible = isTabletLandscape
        if (isFullScreen) {
            binding.playbackController.changeFullScreen()
        } else {
            binding.playbackController.changeEmbedScreen()
        }
        (activity as? OlympicVideoActivity)?.gestureEnabled = !isFullScreen
    }

    fun updateTitle(state: OlympicLiveViewState) {
        // A null title shows as empty text.
        binding.title.text = state.title.orEmpty()
        binding.title.isVisible = state.isEnableTitle && !isFullScreen
    }

    /**
     * The description sits on the right on a tablet in landscape and on the left elsewhere.
     */
    fun updateGameDescription(state: OlympicLiveViewState, isLandscape: Boolean) {
        // A tablet in landscape uses the right side; a phone in either orientation or a portrait
        // tablet uses the left.
        val isRightSide = isTablet() && isLandscape
        binding.descriptionLeftSide.isVisible = state.isEnableGameDescription && !isRightSide
        binding.descriptionRightSide.isVisible = state.isEnableGameDescription && isRightSide
        (if (isRightSide) binding.descriptionRightSide else binding.descriptionLeftSide).update(state.gameDescription)
    }

    fun updateJapanesePlayer(state: OlympicLiveViewState) {
        binding.playerArea.isVisible = state.isEnableJapanesePlayer
        binding.playerArea.update(state.japanesePlayer)
    }

    fun updateSchedule(state: OlympicLiveViewState) {
        binding.liveSchedule.isVisible = state.isEnableSchedule
        binding.liveSchedule.update(state.schedule)
    }

    /**
     * The other lives run vertically beside the player on a tablet in landscape, horizontally
     * elsewhere.
     */
    fun updateOtherLiveSchedule(state: OlympicLiveViewState, isLandscape: Boolean) {
        // Matches the choice in setupScreen, so both stay consistent on rotation.
        val isVertical = isTablet() && isLandscape
        binding.programHorizontal.isVisible = state.isEnableOtherLive && !isVertical && !isFullScreen
        binding.programVertical.isVisible = state.isEnableOtherLive && isVertical && !isFullScreen
        (if (isVertical) binding.programVertical else binding.programHorizontal)
            .update(state.otherLive, "", isVertical)
    }

    fun showShare() {
        // Without a title nothing is shared; the shared text is the title alone.
        val title = viewModel.viewState.value.title ?: return
        isShowShare = true
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, title)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    fun showErrorDialog(t: Throwable) {
        // Does nothing once detached (context is null); the message is the same for every
        // Throwable.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.error_has_occurred)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Another live opens in this screen in place of the current one.
     */
    private fun onClickOtherLive(data: OlympicOtherLiveProgramViewData, position: Int) {
        // Replaces the current live by fetching the tapped one with the same keys as the first
        // fetch.
        viewModel.fetch(data.gameUnitCode, STREAKS_API_KEY, STREAKS_PROJECT_ID)
    }

    private fun onClickOtherLiveDetail(url: String) {
        // An empty URL is ignored; otherwise the link goes to the host if it implements
        // HandleUrlLink, and nothing happens if it doesn't.
        if (url.isEmpty()) return
        (activity as? HandleUrlLink)?.moveLink(url)
    }
}
