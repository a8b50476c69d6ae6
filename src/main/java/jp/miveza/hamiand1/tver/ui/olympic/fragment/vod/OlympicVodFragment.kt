/*
 * Plays one catch-up video and lists other programmes under tabs beside it. onViewCreated places
 * the player library's fragment, wires the controller view, the tab bars and the lists, observes
 * the view model's live data, and then asks for the video named in the argument. Each list,
 * refresh layout, empty layout and tab bar exists twice, as the plain and the land-prefixed
 * binding. Every update writes both copies, so a layout change needs only setupScreen to swap
 * which container shows. Controller events come back through the listener methods, and
 * isFullScreen decides what setupScreen hides.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentOlympicVodBinding
import jp.miveza.hamiand1.databinding.LayoutOlympicVodTabBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingViewModel
import jp.miveza.hamiand1.tver.ui.olympic.activity.OlympicVideoActivity
import jp.miveza.hamiand1.tver.ui.olympic.fragment.OlympicQualitySettingFragment
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicVodVideoControllerView
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * オリンピック見逃し配信画面
 */
class OlympicVodFragment : Fragment(), INeedBackKeyView,
    OlympicVodVideoControllerView.OlympicVodControllerEventListener {
    companion object {
        private const val ARG_KEY_VIDEO_ID = "ARG_KEY_VIDEO_ID"

        /**
         * Create through here: the video id is the only argument, and the fragment reads nothing
         * else from its arguments.
         */
        fun newInstance(videoId: String): OlympicVodFragment = OlympicVodFragment().apply {
            arguments = bundleOf(ARG_KEY_VIDEO_ID to videoId)
        }
    }

    /**
     * Scoped to this fragment, so its data survives the view being destroyed and recreated while
     * the fragment lives.
     */
    private val viewModel: OlympicVodViewModel by viewModels { viewModelProviderFactoryOf(ViewModelCreator) }

    // Shared with OlympicQualitySettingFragment, which picks the quality as a child fragment.
    private val qualitySettingViewModel: PlayerQualitySettingViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that span binding throws through
     * the !!, so read it only while the view exists.
     */
    private var _binding: FragmentOlympicVodBinding? = null
    private val binding: FragmentOlympicVodBinding
        get() = _binding!!

    private var isFullScreen = false

    /**
     * Kept so that onDestroyView can remove the player from the activity's framework fragment
     * manager, which this fragment's own manager does not cover.
     */
    private var playerFragment: BCVideoPlayerFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOlympicVodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.close.setOnClickListener { activity?.finish() }

        // The player library's fragment is a framework fragment: it goes into the activity's
        // framework fragment manager, over this screen's player container, and leaves with the view.
        val playerFragment = BCVideoPlayerFragment().also { this.playerFragment = it }
        // commitNow runs the transaction at once, so the player fragment is in place before the
        // controller is set up with it on the next line.
        requireActivity().fragmentManager.beginTransaction().replace(R.id.video_player, playerFragment).commitNow()
        binding.videoController.setup(playerFragment, this, binding.seekBarGroup, binding.seekBar)
        binding.videoThumbnail.startVideo.setOnClickListener { viewModel.startVideo() }

        setupProgramList(binding.programRecycler, binding.swipeRefreshLayout)
        setupProgramList(binding.landProgramRecycler, binding.landSwipeRefreshLayout)
        setupTab(binding.tabContainer)
        setupTab(binding.landTabContainer)

        // Each new detail shows the thumbnail again, with its start button, until
        // startVideoLiveData hides it.
        viewModel.videoDetailLiveData.observe(viewLifecycleOwner) {
            binding.videoTitle.text = it.title
            binding.competitionName.text = it.game.gameItemName
            binding.videoThumbnail.playbackTime.text = it.playbackTime
            binding.videoThumbnail.root.isVisible = true
        }
        // isScrollTop decides whether each list returns to its top. The scroll runs in
        // submitList's commit callback, after the new items are applied, so it lands on the new
        // first item.
        viewModel.programListLiveData.observe(viewLifecycleOwner) { (isScrollTop, list) ->
            binding.swipeRefreshLayout.isRefreshing = false
            binding.landSwipeRefreshLayout.isRefreshing = false
            // An empty list shows both empty layouts, and a non-empty one hides them.
            binding.programRecyclerEmptyLayout.root.isVisible = list.isEmpty()
            binding.landProgramRecyclerEmptyLayout.root.isVisible = list.isEmpty()
            listOf(binding.programRecycler, binding.landProgramRecycler).forEach { recycler ->
                (recycler.adapter as? OlympicVodProgramListAdapter)?.submitList(list.toList()) {
                    if (isScrollTop) recycler.scrollToPosition(0)
                }
            }
        }
        viewModel.selectedTabTypeLiveData.observe(viewLifecycleOwner) { tabType ->
            listOf(binding.tabContainer, binding.landTabContainer).forEach {
                it.tabPickup.isSelected = tabType == OlympicVodViewModel.TabType.PICKUP
                it.tabRanking.isSelected = tabType == OlympicVodViewModel.TabType.RANKING
                it.tabLatest.isSelected = tabType == OlympicVodViewModel.TabType.LATEST
                it.tabCurrentCompetition.isSelected = tabType == OlympicVodViewModel.TabType.RELATED_GAME
            }
        }
        // Hides the thumbnail and loads the id with the view model's ad interval and the current
        // detail's title, which is null if no detail has arrived.
        viewModel.startVideoLiveData.observe(viewLifecycleOwner) { videoId ->
            binding.videoThumbnail.root.isVisible = false
            binding.videoController.loadVideo(videoId, viewModel.videoDetailLiveData.value?.title, viewModel.adHiddenIntervalSecond)
        }
        // Errors also end both refresh spinners. API_VIDEO_NULL shows the no-data message and
        // every other error the generic one, each with a plain OK button.
        viewModel.apiErrorLiveData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            binding.landSwipeRefreshLayout.isRefreshing = false
            AlertDialog.Builder(requireContext())
                .setMessage(if (it == OlympicVodViewModel.ErrorEvent.API_VIDEO_NULL) R.string.no_data_olympic else R.string.error_has_occurred)
                .setPositiveButton(R.string.ok, null)
                .show()
        }

        // Collection runs only while the view is at least STARTED and restarts each time it
        // returns there. Null values are dropped, so the controller gets a quality only once one
        // is set.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                qualitySettingViewModel.videoQuality.filterNotNull().collect {
                    binding.videoController.setVideoQuality(it)
                }
            }
        }

        setupScreen()
        arguments?.getString(ARG_KEY_VIDEO_ID)?.let { viewModel.fetchVodInfo(it, true) }
    }

    /**
     * When the fragment stays alive through a configuration change, setupScreen picks the
     * containers again for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupScreen()
    }

    /**
     * The player fragment sits in the activity's framework manager, so it is removed here by hand,
     * and only if it is added. commitAllowingStateLoss lets this run after the activity has saved
     * its state.
     */
    override fun onDestroyView() {
        playerFragment?.takeIf { it.isAdded }?.let {
            requireActivity().fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        playerFragment = null
        binding.programRecycler.adapter = null
        binding.landProgramRecycler.adapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Back first leaves full screen and returns true as handled; when not in full screen it takes
     * no action and returns false.
     */
    override fun onBackPressed(): Boolean {
        if (!isFullScreen) return false
        onClickResize()
        return true
    }

    /**
     * Old ad views are removed first, so the container holds at most the latest one; null just
     * empties it.
     */
    override fun notifyCompanionAdView(companionAdViewGroup: ViewGroup?) {
        binding.portraitAdContainer.removeAllViews()
        companionAdViewGroup?.let { binding.portraitAdContainer.addView(it) }
    }

    override fun notifyCompanionAdViewLandscapeTablet(companionAdViewGroup: ViewGroup?) {
        binding.companionAdContainer.removeAllViews()
        companionAdViewGroup?.let { binding.companionAdContainer.addView(it) }
    }

    override fun onVideoPlayCompleted() {
        binding.videoThumbnail.root.isVisible = true
    }

    /**
     * Each tap flips full screen; tablets keep their orientation, other devices toggle it.
     */
    override fun onClickResize() {
        isFullScreen = !isFullScreen
        setupScreen()
        if (!resources.getBoolean(R.bool.is_tablet)) {
            (activity as? BaseActivity)?.toggleOrientation()
        }
    }

    override fun onClickShare() {
        // Nothing is shared until a video detail has arrived; only its title is sent, as plain
        // text through the system chooser.
        val title = viewModel.videoDetailLiveData.value?.title ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, title)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    override fun onClickQuality(videoQuality: VideoQuality) {
        // The chosen quality comes back through qualitySettingViewModel.videoQuality, collected in
        // onViewCreated.
        OlympicQualitySettingFragment.createInstance(videoQuality).show(childFragmentManager, null)
    }

    /**
     * Full screen shows the player alone; a tablet in landscape puts the lists beside the player.
     */
    private fun setupScreen() {
        // For example, a tablet in landscape shows tabletLandscapeRightContainer and
        // landscapeSeparator and hides portraitContainer, while a phone shows only
        // portraitContainer. Full screen hides both containers, the header and the meta view.
        val isTabletLandscape = resources.getBoolean(R.bool.is_tablet) &&
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.header.root.isVisible = !isFullScreen
        binding.headerSeparator.isVisible = !isFullScreen
        binding.vodMetaScrollView.isVisible = !isFullScreen
        binding.portraitContainer.isVisible = !isFullScreen && !isTabletLandscape
        binding.tabletLandscapeRightContainer.isVisible = !isFullScreen && isTabletLandscape
        binding.landscapeSeparator.isVisible = !isFullScreen && isTabletLandscape
        if (isFullScreen) {
            binding.videoController.changeFullScreen()
        } else {
            binding.videoController.changeEmbedScreen()
        }
        (activity as? OlympicVideoActivity)?.gestureEnabled = !isFullScreen
    }

    private fun setupProgramList(recycler: RecyclerView, swipeRefreshLayout: SwipeRefreshLayout) {
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // A chosen programme opens in this screen in place of the current one.
        recycler.adapter = OlympicVodProgramListAdapter { vod, _ ->
            viewModel.fetchVodInfo(vod.videoId, false)
        }
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll event stores, for the selected tab, the first visible position and
                // the top of that item's view, or 0 if no view is laid out there.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                viewModel.selectedTabTypeLiveData.value?.let {
                    viewModel.setScrollPosition(
                        it,
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())?.top ?: 0
                    )
                }
                // onScrolled fires many times at the bottom, so a page is requested only when the
                // list cannot scroll further down, no load is running and the view model says more
                // items exist.
                if (!recyclerView.canScrollVertically(1) && !viewModel.isLoading && viewModel.canLoadMoreVodList()) {
                    viewModel.loadMoreVodList()
                }
            }
        })
        swipeRefreshLayout.setOnRefreshListener { viewModel.refreshVodList() }
    }

    private fun setupTab(tab: LayoutOlympicVodTabBinding) {
        // Clicks go to the touch areas, not the tab views, and only change the tab in the view
        // model; the selected look follows from selectedTabTypeLiveData.
        tab.tabPickupTouchArea.setOnClickListener { viewModel.selectTab(OlympicVodViewModel.TabType.PICKUP) }
        tab.tabRankingTouchArea.setOnClickListener { viewModel.selectTab(OlympicVodViewModel.TabType.RANKING) }
        tab.tabLatestTouchArea.setOnClickListener { viewModel.selectTab(OlympicVodViewModel.TabType.LATEST) }
        tab.tabCurrentCompetitionTouchArea.setOnClickListener { viewModel.selectTab(OlympicVodViewModel.TabType.RELATED_GAME) }
    }
}
