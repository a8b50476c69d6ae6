/*
 * Sets up the episode playback screen: the video player, the detail panel below it and the season
 * and talent lists. onViewCreated does the wiring in one pass. It reads the resume position,
 * subscribes to app-wide events, sizes the collapsing detail area, routes D-pad seeks from the
 * activity, builds the player, then picks an embedded or full-screen layout from the orientation
 * and device type. The subscriptions share one CompositeDisposable. onResume and onPause start and
 * stop the activity's orientation manager while the fragment is in front.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.animation.Animator
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaunchFromBackEvent
import jp.miveza.hamiand1.tver.eventbus.event.ScreenEvent
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.TaggedScrollBehavior
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class LegacyStreaksEpisodeFragment
    : Hilt_LegacyStreaksEpisodeFragment()
    , ResumePlaybackFragment.Callback
    , INeedBackKeyView
    , EpisodeMainRecyclerAdapter.OnClickItemListener
    , SeriesSeasonsTabAdapter.OnSelectSeasonListener
    , SeriesTalentsAdapter.OnTalentSelectedListener
    , BaseInformationModal.ModalEventListener
    , EpisodeInformationModal.OnClickItemListener
    , EpisodeInformationModal.OnErrorRequestingListener
    , LiveInformationModal.OnClickItemListener
    , LiveInformationModal.OnErrorRequestingListener
    , ChromeCastManager.CastSessionListener
    , QuestionnaireDialogFragment.Callback
    , TagQuestionDialogFragment.Callback
    , PlayerSpeedSettingFragment.Callback
{
    lateinit var mBinding: FragmentStreaksEpisodeBinding
    // Assigned in onViewCreated before createStreaksPlayer runs, so anything reading it during
    // player setup finds it set.
    private lateinit var companionAdSlots: List<CompanionAdSlotParams>
    // Playback start position taken from the "RESUME_TIME" argument; stays 0 when there are no
    // arguments or the key is absent.
    private var mResumeTime = 0
    private lateinit var videoObserver: ViewTreeObserver

    private val mDisposables = CompositeDisposable()

    // Only the end callback acts, so the favorite change reaches the view model after the heart
    // animation finishes rather than when it is tapped.
    private val favoriteAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            viewModel.onFavoriteClicked(episodeID)
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ChromeCastManager.setSessionListener(this)
        // Both the missing key and a null arguments bundle fall back to 0.
        mResumeTime = arguments?.getInt("RESUME_TIME", 0) ?: 0
        mBinding.programDetailRecycler.setHasFixedSize(true)
        mBinding.ltContentsRecycler.setHasFixedSize(true)
        // INVISIBLE rather than GONE keeps the panel measured, so its height still feeds the
        // spacer calculation below while it is hidden.
        mBinding.episodeTopDetail.root.visibility = View.INVISIBLE
        companionAdSlots = createCompanionAdSlots()

        EventBus.subscribe(LaunchFromBackEvent::class.java) {
            // Foreground events that arrive while the fragment is not resumed are dropped rather
            // than queued.
            if (isResumed) viewModel.onForeGround()
        }.addTo(mDisposables)

        EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            initSdkAfterProcess()
        }.addTo(mDisposables)

        EventBus.subscribe(ScreenEvent::class.java) {
            viewModel.onScreenChanged(
                it.action == ScreenEvent.Action.SCREEN_OFF,
            )
        }.addTo(mDisposables)

        // Covers an SDK that finished initialising before this subscription existed, since that
        // earlier SdkInitFinishedEvent was not seen here.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }

        mBinding.episodeTopDetail.viewDetailsButton.root.setOnClickListener {
            // Opens the information modal first, then logs the open with this episode's ID in the
            // path.
            showEpisodeInfoModal()
            sendTVerTagEvent(
                "app",
                "description/open",
                "/0/episode/$episodeID"
            )
        }

        // シーズンボタンのシャドウ設定
        mBinding.seasonTabsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each edge shade shows only while the tabs can still scroll that way: -1 checks
                // for content to the left, 1 for content to the right.
                mBinding.shadeLeft.visibility =
                    if (recyclerView.canScrollHorizontally(-1)) View.VISIBLE else View.GONE
                mBinding.shadeRight.visibility =
                    if (recyclerView.canScrollHorizontally(1)) View.VISIBLE else View.GONE
            }
        })

        // 詳細用スクロールの指定
        (mBinding.programDetailRecycler.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            TaggedScrollBehavior()
        mBinding.appbarScrollHeight.tag = "scroll"
        mBinding.episodeTopDetail.root.tag = "scroll"
        // Sizes the app-bar spacer so the detail panel can scroll away only as far as the content
        // overflows. Example: app bar 300 and recycler 900 give 1200; detail layout 1000 leaves
        // 200; the panel is 400, so min gives 200. If the content fits, the difference is negative
        // and max clamps it to 0.
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val scrollBarHeight = mBinding.appBarLayout.measuredHeight
            val mainViewsHeight =
                scrollBarHeight + mBinding.programDetailRecycler.measuredHeight
            val scrollViewHeight = mBinding.detailLayout.measuredHeight
            val spaceHeight = max(
                0,
                min(
                    mainViewsHeight - scrollViewHeight,
                    mBinding.episodeTopDetail.root.measuredHeight,
                ),
            )
            // Re-measuring only on a change stops the requestLayout below from asking for another
            // pass once the height already matches.
            if (mBinding.appbarScrollHeight.measuredHeight != spaceHeight) {
                mBinding.appbarScrollHeight.measure(
                    mBinding.appBarLayout.measuredWidthAndState,
                    View.MeasureSpec.makeMeasureSpec(spaceHeight, View.MeasureSpec.EXACTLY),
                )
                mBinding.appBarLayout.requestLayout()
            }
        }
        // One listener is attached to all three views, so a size change in any of them recomputes
        // the spacer.
        mBinding.episodeTopDetail.root.addOnLayoutChangeListener(listener)
        mBinding.seasonTabsContainer.addOnLayoutChangeListener(listener)
        mBinding.programDetailRecycler.addOnLayoutChangeListener(listener)

        // Seek on left/right D-pad key events propagated from the activity
        propagateKeyEventViewModel.repeatEvent.observe(viewLifecycleOwner) {
            // Single presses, held repeats and the end of a repeat each map to their own seek call
            // for left and right; other key codes are ignored. The coroutines run in the
            // fragment's lifecycleScope, not the view's.
            when (it) {
                is PropagateKeyEventViewModel.Repeating -> when (it.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        lifecycleScope.launch {
                            seekRepeatingLeft(it)
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        lifecycleScope.launch {
                            seekRepeatingRight(it)
                        }
                    }
                }
                is PropagateKeyEventViewModel.Single -> when (it.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        lifecycleScope.launch {
                            seekSingleLeft(it)
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        lifecycleScope.launch {
                            seekSingleRight(it)
                        }
                    }
                }
                is PropagateKeyEventViewModel.RepeatEnd -> when (it.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        lifecycleScope.launch {
                            endSeekLeft(it)
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        lifecycleScope.launch {
                            endSeekRight(it)
                        }
                    }
                }
            }
        }

        mBinding.episodeTopDetail.favoriteAnimation.addAnimatorListener(favoriteAnimationListener)

        // Runs after companionAdSlots is assigned and before the layout choice below.
        createStreaksPlayer()

        // The next-content state is read once here and handed to whichever layout variant is
        // chosen.
        val value = viewModel.nextContentEvent.value
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape on a tablet keeps the player embedded; only landscape on a phone goes
                // full screen. Portrait always embeds.
                if(isTablet()) {
                    embedScreenOnLandscapeTablet()
                    // タブレット・横
                    embedNextContentLayout(value)
                } else {
                    fullScreen()
                    // スマホ・横
                    fullscreenNextContentLayout(value)
                }
            }
            else -> {
                // タブレット・縦 スマホ・縦
                embedScreen()
                embedNextContentLayout(value)
            }
        }

        videoObserver = mBinding.video.viewTreeObserver

        // Observers start after the layout mode is set, so the first values they receive land in
        // the chosen layout.
        observeLiveData()
        observeFlow()

        setupGestureNavigation()

        setupNextContent()
    }

    override fun onResume() {
        super.onResume()
        // 再開プロンプトが表示されている場合はUIシステムを操作しない
        if (childFragmentManager.fragments.any { it is ResumePlaybackFragment }) return
        (activity as? BaseActivity)?.startOrientationManager()
    }

    override fun onPause() {
        super.onPause()
        (activity as? BaseActivity)?.stopOrientationManager()
    }

}
