package jp.miveza.hamiand1.tver.ui.fragments.live

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.player.STRAdDisplayContainer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSeriesEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSpecialDetailEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.ui.extension.hideSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.extension.showSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.common.utils.EventObserver
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.eventbus.event.ChangeAlarmRegistrationEvent
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaunchFromBackEvent
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableEnd
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableStart
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingViewModel
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal.Companion.requireEpisodeIDArgument
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal.Companion.requireLiveIDArgument
import jp.miveza.hamiand1.tver.ui.widgets.TaggedScrollBehavior
import jp.miveza.hamiand1.tver.ui.widgets.player.BackToLiveVisibilityCondition
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoSpeedRate
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LTLiveDetailRightColumnAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.decoration.VerticalSpacingDecoration
import jp.miveza.hamiand1.tver.extension.setOnIndependentIntervalClickListener
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.IntentResolver
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.extensions.getEpisodeCcType
import jp.miveza.hamiand1.tver.util.extensions.getSubtitleResId
import jp.miveza.hamiand1.tver.util.extensions.hasModalDialogFragment
import jp.renmeto.appsdk.TVerApp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects settingLocalStorageManager before the view exists, so onViewCreated can hand it to
 * the playback controller. The fragment itself implements every listener interface listed here, so
 * adapters, information modals, the login guide dialog, the speed dialog and the playback
 * controller all call back into this one object.
 */
@AndroidEntryPoint
class LiveDetailFragment :
    Hilt_LiveDetailFragment(),
    LivePlaybackControllerView.PlaybackControllerListener,
    INeedBackKeyView,
    LiveDetailMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    LiveInformationModal.OnClickItemListener,
    LiveLoginGuideDialog.DialogListener,
    AlarmPermissionDeniedListener,
    PlayerSpeedSettingFragment.Callback {
    /**
     * Given to the playback controller in onViewCreated, and read in initSdkAfterProcess for the
     * user's auto-play setting before the first load.
     */
    @Inject
    lateinit var settingLocalStorageManager: CommonSettingLocalStorageManager

    /**
     * Assigned in onCreateView; every method below reaches views through it, so none of them may
     * run before onCreateView.
     */
    lateinit var mBinding: FragmentLiveDetailBinding

    /**
     * True while the player fills the screen. fullScreen and embedScreen set it, and
     * setMIsFullScreen sets it too; on phones onClickResize flips it before the rotation.
     * onBackPressed, onConfigurationChanged, onClickResize and the login guide read it.
     */
    private var mIsFullScreen = false

    /**
     * The 300x60 companion slot last handed to notifyCompanionAdView, or null when none is shown;
     * embedScreen resizes it again so its size follows the current window.
     */
    private var mCompanionAdFrameLayout: ViewGroup? = null

    /**
     * Built once in onViewCreated and passed to the playback controller's setup.
     * onResetCompanionSlotMap walks it with !!, so that callback needs onViewCreated to have run
     * first.
     */
    private var companionAdSlots: List<CompanionAdSlotParams>? = null

    /**
     * Scoped to this fragment and built by the factory from ViewModelInitializer(this); it holds
     * the live ID, version, loaded data and the auto-play flag.
     */
    internal val viewModel by viewModels<LiveDetailViewModel> {
        viewModelProviderFactoryOf(ViewModelInitializer(this))
    }

    /**
     * Scoped to the activity, so key repeat events captured by the activity reach this fragment;
     * only the D-pad left and right codes are acted on, and only in DVR mode.
     */
    private val propagateKeyEventViewModel by viewModels<PropagateKeyEventViewModel>({ requireActivity() })

    /**
     * Scoped to this fragment; its videoQuality flow is collected in onViewCreated, and each
     * non-null value is passed to the playback controller.
     */
    private val playerQualitySettingViewModel by viewModels<PlayerQualitySettingViewModel>({ this })

    /**
     * Stays true until the first initResponse arrives. While it is true, sendScreenViewLogOnResume
     * sends nothing, so the screen-view tag waits for the data that screenName depends on; the
     * first response sends it if the fragment is already resumed.
     */
    private var isFirstFetch = true

    /**
     * Read from a resource bool, so the answer follows the device's resource qualifiers; it picks
     * between the phone path (rotate to go full screen) and the tablet path (re-layout only).
     */
    private fun isTablet() = resources.getBoolean(R.bool.is_tablet)

    /**
     * True once the broadcast end time has passed (set from initResponse) or when the controller
     * reports a DVR video through onVideoTypeChanged. The D-pad repeat observer returns at once
     * while it is false.
     */
    private var mIsDvr = false

    /**
     * Posts the delayed start on the main thread. removeCallbacksAndMessages(null) drops every
     * pending post, which setupReadyToPlay and onPause rely on to keep at most one start timer.
     */
    private val mLoadVideoScheduleHandler = Handler(Looper.getMainLooper())

    /**
     * True while the screen waits for the broadcast start. onPause cancels the timer only in this
     * state, and onResume calls setupReadyToPlay again to re-arm it with a fresh delay;
     * startPlaying resets the flag.
     */
    private var mBeforeStartOfBroadcasting = false

    /**
     * Built from the view model and the controller state. Example: a simulcast with liveID "abc"
     * gives "/live/simul/abc", and "/live/simul/abc/player" while the controller is full screen.
     * It needs mBinding, so it can only be read once the view exists.
     */
    override val screenName: String get() =
        "/live/" +
            (if (viewModel.isSpecialLive) "special" else "simul") +
            "/" + viewModel.liveID +
            (if (mBinding.playbackController.isFullScreen) "/player" else "")

    /**
     * Events are tagged with the same path as the screen view, including the "/player" suffix when
     * full screen.
     */
    override val screenNameForEvent: String get() = screenName

    /**
     * Starts as DETAIL; each initResponse replaces it with DETAIL_FROM_SPECIAL_LIVE for special
     * lives or DETAIL otherwise.
     */
    override var viewType: LivePlaybackControllerView.ViewType = LivePlaybackControllerView.ViewType.DETAIL

    override fun getRootLifecycle(): Lifecycle = lifecycle

    /**
     * Only valid after the view model holds the CDN data; before the first response, the !!
     * throws.
     */
    override fun getCdnLiveEpisode(): CdnLiveEpisodeContentDataEntity = viewModel.cdnLiveEpisode!!

    /**
     * Holds the EventBus subscriptions made in onViewCreated. onDestroyView clears it, and clear
     * (unlike dispose) leaves it usable, so a recreated view can subscribe again without doubling
     * up.
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        mBinding = FragmentLiveDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    // 横向きの状態で戻ってきた場合はシステムUIを隠す
    private val activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The share chooser is launched through this launcher, so returning from it ends the
            // share transition that isTransitioningToShare reports to the controller.
            mIsTransitioningToShare = false
            val activity = activity
            if (activity != null && activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.hideSystemUis()
            }
        }

    // 埋め込み表示時の制約
    private val embedDefault: ConstraintSet.() -> Unit = {
        clear(mBinding.video.id, ConstraintSet.BOTTOM)
        connect(mBinding.detailLayout.id, ConstraintSet.TOP, mBinding.companionAdFrame.id, ConstraintSet.BOTTOM)
        mBinding.horizontalDivider.visibility = View.GONE
        mBinding.ltRightContent.visibility = View.GONE
    }

    /**
     * Argument keys and companion ad slot keys. COMPANION_AD_TYPE1 and COMPANION_AD_TYPE2 hold the
     * same strings as the two VIEW_TYPE keys and as the literals written by
     * createCompanionAdSlots; that match is what lets every map lookup below find its slot.
     */
    companion object {
        /**
         * Argument keys written by createInstance.
         */
        private const val LIVE_EPISODE_ID = "LIVE_EPISODE_ID"
        private const val LIVE_EPISODE_VERSION = "LIVE_EPISODE_VERSION"
        /**
         * The same two action strings also appear as literals in setupDetailView's collapse
         * listener and in the modal close tags.
         */
        private const val TVER_TAG_ACTION_MODAL_OPEN = "description/open"
        private const val TVER_TAG_ACTION_MODAL_CLOSE = "description/close"

        /**
         * The key under which onClickEpisodeInformation stores the tapped row's index in each
         * modal's arguments; the tag callbacks read the same key back, with 0 when it is missing.
         */
        private const val ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX = "episode_index"

        private const val TAG = "LiveDetailFragment"

        /**
         * Puts the ID and version into the arguments bundle, so they survive the fragment being
         * recreated by the system.
         */
        fun createInstance(liveEpisodeId: String, version: Int): LiveDetailFragment =
            LiveDetailFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(LIVE_EPISODE_ID, liveEpisodeId)
                        putInt(LIVE_EPISODE_VERSION, version)
                    }
            }

        private const val COMPANION_AD_VIEW_TYPE_SIZE_300_250 = "companionAdViewSize300x250"
        private const val COMPANION_AD_VIEW_TYPE_SIZE_300_60 = "companionAdViewSize300x60"
        private const val COMPANION_AD_TYPE1 = "companionAdViewSize300x60"
        private const val COMPANION_AD_TYPE2 = "companionAdViewSize300x250"
        private const val COMPANION_AD_VIEW_MAX_HEIGHT_OF_SCREEN = 0.1f // コンパニオン広告のMaxHeightを画面に対して何%にするか

        // 300x250サイズの座標
        private const val COMPANION_AD_300_250_SIZE_HEIGHT = 250
        private const val COMPANION_AD_SIZE_WIDTH = 300

        // 300x60サイズの座標
        private const val COMPANION_AD_300_60_SIZE_HEIGHT = 60

        // ViewSizeは一緒なのでWidthも同じ(スロットの定義と合わせて)
        private const val COMPANION_AD_VIEW_SIZE_WIDTH = 300
        private const val COMPANION_AD_VIEW_SIZE_HEIGHT = 60
    }

    // endregion Lifecycle

    private fun setMIsFullScreen(value: Boolean) {
        // Returning when the value is unchanged keeps system bars and bottom contents from being
        // toggled again on repeated calls.
        if (mIsFullScreen == value) return
        mIsFullScreen = value

        // With a host other than VideoActivity, the system bars are still switched, but there are
        // no bottom contents to hide or show.
        val act: VideoActivity? = activity as? VideoActivity

        if (value) {
            hideSystemUis()
            act?.hideBottomContents()
        } else {
            showSystemUis()
            act?.showBottomContents()
        }

        // A login guide dialog manages its own system UI, so each open one is told to show the
        // bars only when the screen is not full screen.
        childFragmentManager.fragments.forEach { frag ->
            if (frag is LiveLoginGuideDialog) {
                frag.setSystemUiVisible(!value)
            }
        }
    }

    /**
     * Set to true just before the share chooser launches (showShareSheet, onClickShare) and back
     * to false in the activityResult callback; isTransitioningToShare exposes it to the playback
     * controller.
     */
    private var mIsTransitioningToShare = false

    /**
     * Only the end of the favorite animation matters: when it finishes, onRegisteredFavorite swaps
     * the animated view for the static "registered" icon and styling.
     */
    private val favoriteAnimationListener =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // ignore
            }

            override fun onAnimationEnd(animation: Animator) {
                onRegisteredFavorite()
            }

            override fun onAnimationCancel(animation: Animator) {
                // ignore
            }

            override fun onAnimationRepeat(animation: Animator) {
                // ignore
            }
        }

    /**
     * Maps a slot key to the ViewGroup currently serving that ad size. createCompanionAdSlots
     * fills it, onResetCompanionSlotMap restores it from companionAdSlots, and onResetCompanionAd
     * replaces entries with the views returned by the reset; isFilledCompanionAd and
     * onNotifyCompanionAd read it.
     */
    private val companionAdSlotMap: MutableMap<String, ViewGroup> = LinkedHashMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Playback controller
        mBinding.playbackController.settingLocalStorageManager = settingLocalStorageManager
        // This fragment receives the controller's callbacks; onDestroyView removes the listener
        // again.
        mBinding.playbackController.setControllerListener(this)
        // The before-play cover shows from the start, while the header is INVISIBLE so it keeps
        // its space; setupDetailView makes the header VISIBLE as its last step.
        mBinding.beforePlayLayout.root.isVisible = true
        mBinding.liveDetailTopDetail.root.isInvisible = true

        // The slots must exist before the initResponse observer calls playbackController.setup,
        // which receives them.
        companionAdSlots = createCompanionAdSlots()

        mDisposables.addAll(
            EventBus.subscribe(LaunchFromBackEvent::class.java) {
                // A foreground return is forwarded to the controller only while this fragment is
                // resumed, so a fragment that is merely in the back stack ignores it.
                if (isResumed) {
                    mBinding.playbackController.onBackToForeground()
                }
            },
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                // Covers the case where the SDK finishes initialising after this view was created.
                initSdkAfterProcess()
            },
            EventBus.subscribe(ChangeAlarmRegistrationEvent::class.java) { event ->
                if (event.id == viewModel.liveID) {
                    // Alarm changes for other broadcasts are ignored; only a matching ID refreshes
                    // the reservation button.
                    updateReservationButtonView(event.isRegistered)
                }
            }
        )
        // SDKの初期化が終わっているかの判定をする
        if (TVerApplication.isInitSdk()) {
            // Both this call and SdkInitFinishedEvent can reach initSdkAfterProcess; it only
            // requests data while initResponse has no value, so a second call just reloads the
            // thumbnails.
            initSdkAfterProcess()
        }

        (activity as? VideoActivity)?.let { activity ->
            mBinding.playbackController.gestureableViews.forEach {
                // Each of the controller's gesture views, plus the before-play and scheduled
                // layouts, is registered with the activity's gesture handling; onDestroyView
                // clears their touch listeners.
                activity.setGestureListener(it)
            }
            listOf(mBinding.beforePlayLayout.beforePlayLayout, mBinding.videoScheduledLayout).forEach {
                activity.setGestureListener(it)
            }
        }

        // Both close buttons publish CloseAllModalEvent through close(), which shuts this screen
        // along with any other modals.
        mBinding.liveDetailClose.setOnClickListener { Exclusive.normal().tap { close() } }
        mBinding.beforePlayLayout.close.setOnClickListener { Exclusive.normal().tap { close() } }

        mBinding.loginBtn.setOnClickListener {
            // The login button takes the same route as the controller's not-logged-in callback: it
            // pauses the player, resets the before-play state, sends a view tag with this label
            // and opens the login guide.
            onClickToBeginningNotLoggedIn("app", "/0/message/appeal_account/vod_dvr")
        }

        mBinding.liveDetailTopDetail.collapsibleDetails.addRecyclerItemDecoration(
            VerticalSpacingDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.episode_info_modal_talents_list_top_margin
                )
            )
        )

        mBinding.seasonTabsRecycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The edge shades follow scroll room: canScrollHorizontally(-1) is room to the
                    // left and (1) is room to the right, so at the first tab only the right shade
                    // shows.
                    mBinding.shadeLeft.isVisible = recyclerView.canScrollHorizontally(-1)
                    mBinding.shadeRight.isVisible = recyclerView.canScrollHorizontally(1)
                }
            }
        )

        // Collapsing
        val layoutParams = mBinding.liveDetailRecycler.layoutParams as CoordinatorLayout.LayoutParams
        // Both views tagged "scroll" are set up together with this behavior on the main recycler;
        // the spacer's height below decides how far the app bar can collapse.
        layoutParams.behavior = TaggedScrollBehavior()
        mBinding.appbarScrollHeight.tag = "scroll"
        mBinding.liveDetailTopDetail.root.tag = "scroll"
        // Sizes the spacer to how much the app bar can scroll away. Example: app bar 800 +
        // recycler 1200 − detail layout 1500 = 500; with the header measured at 400, the spacer
        // becomes 400. A negative sum becomes 0.
        mBinding.liveDetailTopDetail.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val max = mBinding.liveDetailTopDetail.root.measuredHeight
            val height = mBinding.appBarLayout.measuredHeight +
                mBinding.liveDetailRecycler.measuredHeight -
                mBinding.detailLayout.measuredHeight
            val offsetHeight = Math.max(0, Math.min(height, max))

            // The spacer is re-measured, and the app bar asked to lay out again, only when the
            // height really changes; this keeps the listener from triggering itself in an endless
            // layout loop.
            if (mBinding.appbarScrollHeight.measuredHeight != offsetHeight) {
                mBinding.appbarScrollHeight.measure(
                    mBinding.appBarLayout.measuredWidthAndState,
                    View.MeasureSpec.makeMeasureSpec(offsetHeight, View.MeasureSpec.EXACTLY)
                )

                mBinding.appBarLayout.requestLayout()
            }
        }

        // The collapsible height also depends on these views' sizes
        mBinding.apply {
            listOf(
                seasonTabsContainer,
                liveDetailRecycler
            ).forEach {
                // The same clamp runs when the season tabs or the recycler change size, because
                // the available scroll depends on their heights too.
                it.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    val max = mBinding.liveDetailTopDetail.root.measuredHeight
                    val height = mBinding.appBarLayout.measuredHeight + liveDetailRecycler.measuredHeight -
                        detailLayout.measuredHeight
                    val offsetHeight = Math.max(0, Math.min(height, max))

                    if (mBinding.appbarScrollHeight.measuredHeight != offsetHeight) {
                        mBinding.appbarScrollHeight.measure(
                            mBinding.appBarLayout.measuredWidthAndState,
                            View.MeasureSpec.makeMeasureSpec(offsetHeight, View.MeasureSpec.EXACTLY)
                        )

                        mBinding.appBarLayout.requestLayout()
                    }
                }
            }

            // Lets the end of the favorite animation switch the button to its registered state.
            liveDetailTopDetail.favoriteAnimation.addAnimatorListener(favoriteAnimationListener)
        }

        // The main data path: each response redraws the header, sets up the controller and the
        // playback state, and rebuilds the adapters. It can run more than once, because the stop
        // actions call requestInit again for special lives.
        viewModel.initResponse.observe(
            viewLifecycleOwner
        ) { fetchResponse ->
            val accountId = fetchResponse.cdnLiveEpisode.vrAccountID
            // A broadcast whose end time has already passed is treated as DVR, which enables the
            // D-pad seek handling below.
            mIsDvr = fetchResponse.cdnLiveEpisode.viewStatus.endAt < TVer.getCurrentTime()

            // Hands the platform check the episode and the current time; the notAllowPlatform
            // observer below shows the redirect dialog when it emits true.
            viewModel.checkDeniedPlatform(fetchResponse.apiLiveEpisode, TVer.getCurrentTime())
            viewType = (
                if (viewModel.isSpecialLive)
                    LivePlaybackControllerView.ViewType.DETAIL_FROM_SPECIAL_LIVE
                else
                    LivePlaybackControllerView.ViewType.DETAIL
            )

            // The screen-view tag is sent once the first data arrives, if the fragment is already
            // resumed; otherwise onResume sends it later.
            if (isFirstFetch) {
                isFirstFetch = false
                if (isResumed) {
                    sendScreenViewLogOnResume()
                }
            }
            fetchThumbnail()

            setupDetailView(
                fetchResponse.apiLiveEpisode,
                fetchResponse.cdnLiveEpisode,
                fetchResponse.apiTalents
            )

            val backToLiveVisibilityCondition = if (viewModel.isSpecialLive) {
                BackToLiveVisibilityCondition.Special
            } else {
                BackToLiveVisibilityCondition.Simul(true)
            }
            // The controller is set up before setupReadyToPlay, because that call may start
            // playback right away through tryStartAutoplay.
            mBinding.playbackController.setup(
                viewLifecycleOwner,
                mBinding.seekBar,
                mBinding.seekBarDvrNone,
                mBinding.seekBarGroup,
                companionAdSlots,
                javaClass.simpleName,
                backToLiveVisibilityCondition,
                viewModel.isSpecialLive
            )

            // Decides between the waiting, live, DVR and ended states for the data that just
            // arrived.
            setupReadyToPlay()

            // Without seasons, the tab strip is hidden and its adapter removed, so later tag
            // callbacks find no SeriesSeasonsTabAdapter and fall back or skip their tags.
            if (fetchResponse.apiSeasonEpisodes.isEmpty()) {
                mBinding.seasonTabsRecycler.adapter = null
                mBinding.seasonTabsContainer.isVisible = false
            } else {
                mBinding.seasonTabsRecycler.adapter =
                    SeriesSeasonsTabAdapter(fetchResponse.apiSeasonEpisodes, this)
                mBinding.seasonTabsContainer.isVisible = true
            }

            mBinding.liveDetailRecycler.adapter = LiveDetailMainRecyclerAdapter(
                fetchResponse.apiLiveEpisode,
                fetchResponse.apiSeasonEpisodes,
                fetchResponse.cdnLiveEpisode.svod,
                fetchResponse.apiRecommend,
                this@LiveDetailFragment,
                isTablet(),
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            ).also { adapter ->
                val manager = mBinding.liveDetailRecycler.layoutManager as GridLayoutManager
                // The adapter's Lookup decides how many of the grid's spans each row takes, given
                // the manager's span count.
                manager.spanSizeLookup = adapter.Lookup(manager.spanCount)
            }

            if (isTablet()) {
                mBinding.ltContentsRecycler.adapter =
                    LTLiveDetailRightColumnAdapter(
                        fetchResponse.apiRecommend,
                        this@LiveDetailFragment
                    ).also { adapter ->
                        val manager = mBinding.ltContentsRecycler.layoutManager as GridLayoutManager
                        manager.spanSizeLookup = adapter.Lookup(manager.spanCount)

                        // The decoration is added only once, because this observer can run again
                        // and each addItemDecoration would stack another spacing.
                        if (mBinding.ltContentsRecycler.itemDecorationCount == 0) {
                            mBinding.ltContentsRecycler.addItemDecoration(adapter.decoration)
                        }
                    }
            }

            // The beacon config listener is bound to this response's account ID; onDestroyView
            // sets it back to null.
            mBinding.playbackController.setConfigListener(VrBeaconConfigListener(accountId, this))
        }

        // Each API error is wrapped as an event and shown through the common error dialog,
        // together with an error analysis report.
        viewModel.apiError.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                handleErrorResponseIfFirstError(event)
            }
        )

        viewModel.isFavorite
            .observe(
                viewLifecycleOwner,
                Observer { isFavorite ->
                    when (isFavorite) {
                        true -> {
                            // The animation's progress is pinned to the end (registered) or the
                            // start (not registered), so it matches the icon without playing.
                            mBinding.liveDetailTopDetail.favoriteAnimation.setProgress(1.0f)
                            mBinding.liveDetailTopDetail.favoriteIcon.setImageResource(
                                R.drawable.icon_button_favorite_on
                            )
                        }
                        false -> {
                            mBinding.liveDetailTopDetail.favoriteAnimation.setProgress(0.0f)
                            mBinding.liveDetailTopDetail.favoriteIcon.setImageResource(
                                R.drawable.icon_button_favorite_off
                            )
                        }
                    }
                }
            )

        viewModel.favoriteCount.observe(
            viewLifecycleOwner
        ) { count ->
            mBinding.liveDetailTopDetail.favCount.text = NumberUtil.expressRounded(count)
        }

        viewModel.updateSeasonEpisodes.observe(
            viewLifecycleOwner,
            EventObserver { model ->
                (mBinding.liveDetailRecycler.adapter as? LiveDetailMainRecyclerAdapter)?.notifyAddSeasonEpisodes(
                    model.seasonID,
                    model.additions,
                    model.oldHasNext != model.newHasNext
                )
            }
        )

        viewModel.failedToUpdateSeasonEpisodes.observe(
            viewLifecycleOwner,
            EventObserver { seasonID ->
                (mBinding.liveDetailRecycler.adapter as? LiveDetailMainRecyclerAdapter)?.notifyFailedToUpdateEpisodes(
                    seasonID
                )
            }
        )
        viewModel.alarmState.observe(
            viewLifecycleOwner
        ) { alarmState ->
            if (alarmState == LocalNotificationStatus.PermissionDenied) {
                onAlarmPermissionDenied()
            }
            val isReserved = alarmState == LocalNotificationStatus.Enabled
            updateReservationButtonView(isReserved)
        }

        viewModel.notAllowPlatform.observe(
            viewLifecycleOwner
        ) {
            // Values that arrive while the fragment is below STARTED are skipped, so the dialog is
            // not shown on a stopped screen.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@observe

            if (it) {
                showToRedirectHomeDialog()
            }
        }

        propagateKeyEventViewModel.repeatEvent.observe(
            viewLifecycleOwner
        ) { repeat ->
            // DVR以外は処理しない
            if (!mIsDvr) return@observe

            val keyCode = repeat.keyCode

            // Repeating and Single events send a seek tag before the step; RepeatEnd only finishes
            // the seek with the final repeat count and sends no tag.
            when (repeat) {
                is PropagateKeyEventViewModel.Repeating -> {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        mBinding.playbackController.sendTVerTagSeekPrev()
                        mBinding.playbackController.repeatingRewind(repeat.count)
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        mBinding.playbackController.sendTVerTagSeekNext()
                        mBinding.playbackController.repeatingForward(repeat.count)
                    }
                }
                is PropagateKeyEventViewModel.Single -> {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        mBinding.playbackController.sendTVerTagSeekPrev()
                        mBinding.playbackController.repeatEndRewind(repeat.count)
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        mBinding.playbackController.sendTVerTagSeekNext()
                        mBinding.playbackController.repeatEndForward(repeat.count)
                    }
                }
                is PropagateKeyEventViewModel.RepeatEnd -> {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        mBinding.playbackController.repeatEndRewind(repeat.count)
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        mBinding.playbackController.repeatEndForward(repeat.count)
                    }
                }
            }
        }

        // collectLatest runs in the view's lifecycle scope, so collection stops when the view is
        // destroyed; a null quality is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            playerQualitySettingViewModel.videoQuality.collectLatest { quality ->
                quality?.let { mBinding.playbackController.changeVideoQuality(it) }
            }
        }
        // Initial layout: a landscape phone goes straight to full screen, a landscape tablet gets
        // the side-by-side layout, and any other orientation is embedded.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (isTablet()) {
                    embedScreenOnLandscapeTablet()
                } else {
                    fullScreen()
                }
            }
            else -> embedScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // While waiting for the start, onPause dropped the timer; running setupReadyToPlay again
        // re-arms it with the time left as of now.
        if (TVerApplication.isInitSdk() && mBeforeStartOfBroadcasting) {
            setupReadyToPlay()
        }
        (activity as? BaseActivity)?.startOrientationManager()
    }

    override fun sendScreenViewLogOnResume() {
        // Until the first data arrives screenName is not meaningful, so the tag is deferred to the
        // initResponse observer.
        if (isFirstFetch) {
            return
        }
        val entryPoint = this.popEntryPoint()
        val queryParams = this.popQueryParams()
        // The query is added after "?" only when there is one; for example "/live/simul/abc?x=1"
        // or plain "/live/simul/abc".
        val screenNameWithQuery = if (queryParams == null) screenName else screenName + "?" + queryParams
        TVerLog.sendTVerTagView(screenNameWithQuery, entryPoint = entryPoint)
    }

    override fun onPause() {
        super.onPause()
        if (mBeforeStartOfBroadcasting) {
            // Cancels a pending start so playback cannot begin while the fragment is paused;
            // onResume schedules it again.
            mLoadVideoScheduleHandler.removeCallbacksAndMessages(null)
        }
        (activity as? BaseActivity)?.stopOrientationManager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listeners and touch handlers set in onViewCreated and by the layout methods,
        // and clears the EventBus subscriptions.
        mBinding.playbackController.setControllerListener(null)
        mBinding.playbackController.setConfigListener(null)
        mBinding.playbackController.gestureableViews.forEach {
            it.setOnTouchListener(null)
        }
        mBinding.beforePlayLayout.beforePlayLayout.setOnTouchListener(null)
        mBinding.videoScheduledLayout.setOnTouchListener(null)
        mBinding.liveDetailClose.setOnClickListener(null)
        mBinding.beforePlayLayout.root.setOnClickListener(null)
        mBinding.beforePlayLayout.close.setOnClickListener(null)
        mBinding.loginBtn.setOnClickListener(null)
        mBinding.root.setOnClickListener(null)
        mDisposables.clear()
    }

    override fun onGoToBackgroundCallback() {
        // Forwards the background notification straight to the playback controller.
        mBinding.playbackController.onGoToBackground()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        val adapter = mBinding.liveDetailRecycler.adapter as? LiveDetailMainRecyclerAdapter
        // Tablets only change layout: full screen stays full screen, a landscape tablet gets the
        // side column, a portrait one is embedded. Phones go full screen whenever they are
        // landscape and embedded otherwise; in the landscape case the adapter is not told about
        // the new orientation.
        if (isTablet()) {
            if (mIsFullScreen) {
                adapter?.notifyOrientationChanged(isLandscape)
                fullScreen()
            } else if (isLandscape) {
                adapter?.notifyOrientationChanged(true)
                embedScreenOnLandscapeTablet()
            } else {
                adapter?.notifyOrientationChanged(false)
                embedScreen()
            }
        } else if (isLandscape) {
            fullScreen()
        } else {
            adapter?.notifyOrientationChanged(false)
            embedScreen()
        }
    }

    override fun onBackPressed(): Boolean {
        // In full screen, back leaves full screen the same way the resize button does; otherwise
        // it closes all modals. It always returns true, so back is always consumed here.
        if (mIsFullScreen) {
            onClickResize()
        } else {
            EventBus.publish(CloseAllModalEvent())
        }
        return true
    }

    internal fun handleErrorResponseIfFirstError(error: ApiServiceError? = null) {
        // With no error object, a generic error dialog is shown; otherwise the error is first sent
        // for analysis, tagged with this fragment's TAG.
        if (error == null) {
            showCommonError {}
        } else {
            error.sendNRErrorAnalysis(this.context, TAG)
            showCommonError(error)
        }
    }

    private fun setupDetailView(
        apiLiveEpisode: ApiLiveEpisodeResponseEntity,
        cdnLiveEpisode: CdnLiveEpisodeContentDataEntity,
        apiTalents: ApiEpisodeTalentsResponseEntity
    ) {
        val isDisplaySeriesDetailMoreArea = !cdnLiveEpisode.description.isNullOrBlank() ||
                apiTalents.contents.isEmpty().not() ||
                cdnLiveEpisode.copyright.isNotEmpty()

        mBinding.liveDetailTopDetail.seriesTitle.text = apiLiveEpisode.episode.content.seriesTitle
        mBinding.liveDetailTopDetail.episodeTitle.text = apiLiveEpisode.episode.content.title

        // Reservation is only offered before the broadcast starts
        val currentTime = TVer.getCurrentTime()
        // Reservation is offered only while the current time is before the view start; after that,
        // the listener is removed and the container hidden.
        val showReservationArea =
            currentTime < cdnLiveEpisode.viewStatus.startAt

        mBinding.liveDetailTopDetail.reservationContainer.isVisible = showReservationArea
        if (showReservationArea) {
            setReservationButtonListener(cdnLiveEpisode)
            // The existence check answers through a callback, so the button is updated inside
            // lifecycleScope and only while the fragment is still added and has a view.
            LocalNotificationUtil.queryLocalNotificationIsExist(cdnLiveEpisode.id) {
                lifecycleScope.launch {
                    if (isAdded && view != null) {
                        mBinding.liveDetailTopDetail.reservation.apply {
                            if (it) {
                                text = getString(R.string.reservation_reserved)
                                setCompoundDrawableStart(R.mipmap.ic_reservation_reserved)
                            } else {
                                text = getString(R.string.reservation_unreserved)
                                setCompoundDrawableStart(R.mipmap.ic_reservation_unreserved)
                            }
                        }
                    }
                }
            }
        } else {
            removeReservationButtonListener()
        }

        initFavoriteComponent(apiLiveEpisode)

        mBinding.liveDetailTopDetail.broadcaster.text = cdnLiveEpisode.broadcastProviderLabel
        // The broadcaster line is hidden when the label is empty.
        mBinding.liveDetailTopDetail.broadcaster.isVisible =
            !mBinding.liveDetailTopDetail.broadcaster.text.isNullOrEmpty()
        // A special live with an announcement text shows that text; every other case shows the
        // formatted air period, with missing times passed as 0.
        mBinding.liveDetailTopDetail.onAirDate.text = if (
            apiLiveEpisode.episode.content.isSpecialLive && !cdnLiveEpisode.openAnnounceDescription.isNullOrEmpty()
        ) {
            cdnLiveEpisode.openAnnounceDescription
        } else {
            DateUtil.getLiveStreamingDateText(
                apiLiveEpisode.episode.content.onairStartAt ?: 0L,
                apiLiveEpisode.episode.content.onairEndAt ?: 0L,
                apiLiveEpisode.episode.content.isSpecialLive
            )
        }
        mBinding.liveDetailTopDetail.onAirDate.isVisible =
            !mBinding.liveDetailTopDetail.onAirDate.text.isNullOrEmpty()
        mBinding.liveDetailTopDetail.onAirDate.setCompoundDrawableEnd(
            apiLiveEpisode.episode.content.getSubtitleResId()
        )

        // The series thumbnail is loaded with the application context and skips both memory and
        // disk cache, so each visit fetches it again; the no-image drawable covers loading and
        // failure.
        GlideApp.with(TVerApplication.sInstance).load(
            TVerApp.getSeriesThumbnailURL(
                apiLiveEpisode.series.content.id,
                apiLiveEpisode.series.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
        ).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(mBinding.liveDetailTopDetail.favSeriesThumbnail)

        mBinding.liveDetailTopDetail.collapsibleDetails.isVisible = isDisplaySeriesDetailMoreArea
        // Joins description and sponsor with a blank line between them. Example: "Story" and
        // "Sponsor X" give "Story\n\nSponsor X"; with no description, only the sponsor text
        // (possibly null) is set.
        mBinding.liveDetailTopDetail.collapsibleDetails.description = (
            if (!cdnLiveEpisode.description.isNullOrEmpty()) {
                if (!cdnLiveEpisode.episodeSponsor.isNullOrEmpty()) {
                    cdnLiveEpisode.description + "\n\n" + cdnLiveEpisode.episodeSponsor
                } else {
                    cdnLiveEpisode.description
                }
            } else {
                cdnLiveEpisode.episodeSponsor
            }
        )
        mBinding.liveDetailTopDetail.collapsibleDetails.copyright = cdnLiveEpisode.copyright
        mBinding.liveDetailTopDetail.collapsibleDetails.setHorizontalRecyclerAdapter(
            SeriesTalentsAdapter(apiTalents.contents, this)
        )
        // When `opened` is true, the listener sends the "description/close" action and expands the
        // app bar; otherwise it sends "description/open" plus a screen event. Both events carry
        // this broadcast's path.
        mBinding.liveDetailTopDetail.collapsibleDetails.setOnChangeCollapsingListener { opened ->
            TVerLog.sendEvent(
                useGA = true,
                screenName = screenNameForEvent,
                gaType = TVerLog.GAType.EVENT,
                category = "app",
                action = if (opened) "description/close" else "description/open"
            )
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                if (opened) "description/close" else "description/open",
                "/0/live/${cdnLiveEpisode.id}"
            )
            if (opened) {
                mBinding.appBarLayout.setExpanded(true)
            } else {
                TVerLog.sendEvent(
                    false,
                    false,
                    screenName
                )
            }
        }
        // Plays the bounce animation, sends the share event to both analytics channels, then opens
        // the chooser through showShareSheet.
        mBinding.liveDetailTopDetail.share.setOnClickListener {
            it.startAnimation(
                AnimationUtils.loadAnimation(
                    it.context, R.anim.bounce
                )
            )
            TVerLog.sendEvent(
                useGA = true,
                screenName = screenNameForEvent,
                gaType = TVerLog.GAType.EVENT,
                category = "app",
                action = "share",
                label = "/0/live/${viewModel.liveID}"
            )
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                "share",
                "/0/live/${viewModel.liveID}"
            )
            showShareSheet()
        }
        // The header was INVISIBLE since onViewCreated; it is revealed only after every field
        // above has been filled.
        mBinding.liveDetailTopDetail.root.visibility = View.VISIBLE
    }

    private fun setReservationButtonListener(cdnLiveEpisode: CdnLiveEpisodeContentDataEntity) {
        val reservation = mBinding.liveDetailTopDetail.reservation
        // The click only asks the view model to change the reservation; the button itself is
        // redrawn later, from alarmState or ChangeAlarmRegistrationEvent, through
        // updateReservationButtonView.
        reservation.setOnIndependentIntervalClickListener {
            viewModel.requestChangeReservation(it.context)
        }
    }

    private fun removeReservationButtonListener() {
        mBinding.liveDetailTopDetail.reservation.setOnClickListener(null)
    }

    internal fun updateReservationButtonView(isReserved: Boolean) =
        mBinding.liveDetailTopDetail.reservationContainer.post {
            mBinding.liveDetailTopDetail.reservation.apply {
                @ColorRes
                val colorResId: Int
                @StringRes
                val textResId: Int
                if (isReserved) {
                    mBinding.liveDetailTopDetail.reservationContainer.isActivated = true
                    colorResId = R.color.reservation_button_active_text_color
                    textResId = R.string.program_detail_watching_already_reserved
                } else {
                    mBinding.liveDetailTopDetail.reservationContainer.isActivated = false
                    colorResId = R.color.reservation_button_inactive_text_color
                    textResId = R.string.program_detail_watching_reservation
                }
                setTextColor(context.getColor(colorResId))
                setText(textResId)
            }
        }

    private fun initFavoriteComponent(apiLiveEpisode: ApiLiveEpisodeResponseEntity) {
        val episodeId = apiLiveEpisode.episode.content.id
        val seriesId = apiLiveEpisode.series.content.id
        // Tablets lay the favorite count out horizontally, phones vertically.
        val orientation = if (isTablet()) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        mBinding.liveDetailTopDetail.favoriteCountLayout.orientation = orientation

        val favoriteAnimationView = mBinding.liveDetailTopDetail.favoriteAnimation
        // The view model reports whether the series was already registered. If so, any running
        // animation is cancelled and the unregistered look is restored at once. If not, the button
        // gives haptic feedback and the animation plays; its end then calls onRegisteredFavorite.
        // The callback argument sends the add or remove tags.
        mBinding.liveDetailTopDetail.favoriteButton.setOnClickListener { v ->
            Exclusive.normal().tap {
                val isRegistration =
                    viewModel.requestChangeFavoriteRegistration { isAdded ->
                        sendLogAndTag(seriesId, isAdded)
                    }
                if (isRegistration) {
                    if (favoriteAnimationView.isAnimating) {
                        favoriteAnimationView.cancelAnimation()
                    }
                    onUnregisteredFavorite()
                } else {
                    v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    favoriteAnimationView.playAnimation()
                }
            }
        }
    }

    /**
     * Sends the same action and label to both analytics channels; for example, adding series "abc"
     * sends action "fav/add" with label "/series/abc".
     */
    internal fun sendLogAndTag(seriesId: String, isAdd: Boolean) {
        TVerLog.sendEvent(
            useGA = true,
            screenName = screenNameForEvent,
            gaType = TVerLog.GAType.EVENT,
            category = "app",
            action = if (isAdd) "fav/add" else "fav/remove",
            label = "/series/$seriesId",
        )

        TVerLog.sendTVerTagEvent(
            screenName = screenNameForEvent,
            category = "app",
            action = if (isAdd) "fav/add" else "fav/remove",
            label = "/series/$seriesId",
        )
    }

    internal fun onRegisteredFavorite() {
        // The static icon takes over from the animated view, which is hidden but keeps its space.
        mBinding.liveDetailTopDetail.favoriteIcon.visibility = View.VISIBLE
        mBinding.liveDetailTopDetail.favoriteAnimation.visibility = View.INVISIBLE
        mBinding.liveDetailTopDetail.favoriteButtonText.setText(R.string.registered)
        mBinding.liveDetailTopDetail.favoriteButtonText.setTextColor(
            mBinding.liveDetailTopDetail.favoriteButtonText.context.getColor(
                R.color.favorite_button_active_text_color,
            ),
        )
        mBinding.liveDetailTopDetail.favoriteButton.setBackgroundResource(R.drawable.background_favorite_button_active)
    }

    internal fun onUnregisteredFavorite() {
        // Resets the animation to frame 0 and shows it, so the next registration can play it from
        // the start.
        mBinding.liveDetailTopDetail.favoriteIcon.visibility = View.INVISIBLE
        mBinding.liveDetailTopDetail.favoriteAnimation.apply {
            progress = 0f
            visibility = View.VISIBLE
        }
        mBinding.liveDetailTopDetail.favoriteButtonText.setText(R.string.register_favorite)
        mBinding.liveDetailTopDetail.favoriteButtonText.setTextColor(
            mBinding.liveDetailTopDetail.favoriteButtonText.context.getColor(
                R.color.favorite_button_inactive_text_color,
            ),
        )
        mBinding.liveDetailTopDetail.favoriteButton.setBackgroundResource(R.drawable.background_favorite_button_inactive)
    }

    /**
     * 番組ページのライブ配信開始直前配信予定画面を表示
     * タブ切り替えなどでライブ再表示時に配信開始まで待ってから動画を再生
     */
    private fun setupReadyToPlay() {
        // Nothing happens until the view model holds both the API and the CDN data.
        val apiLiveEpisode = viewModel.apiLiveEpisode ?: return
        val liveEpisode = viewModel.cdnLiveEpisode ?: return
        // The controller is given the latest episode data and favorite state before any start, so
        // whatever it loads later uses them.
        mBinding.playbackController.updateCdnLiveEpisodeData(
            liveEpisode,
            viewModel.isFavorite.value,
            apiLiveEpisode.episode.content.seriesTitle ?: "",
            apiLiveEpisode.episode.content.getEpisodeCcType()
        )
        val now = TVer.getCurrentTime()
        // Any earlier start timer is dropped first; repeated calls from onResume or the stop
        // actions would otherwise stack several delayed starts.
        mLoadVideoScheduleHandler.removeCallbacksAndMessages(null)
        // The cover is hidden first; only the live and logged-in DVR branches show it again.
        mBinding.beforePlayLayout.root.visibility = View.INVISIBLE

        // Three windows, in order: before the view start, during the broadcast (before the view
        // end), and after it, where the DVR window decides.
        if (now < liveEpisode.viewStatus.startAt) {
            //  開始前、開始待ち画面設定
            mBeforeStartOfBroadcasting = true
            // The times are in seconds, as the conversion to milliseconds below shows. Example:
            // startAt 1000 and now 940 give diff 60, so the start runs after 60000 ms.
            val diff = liveEpisode.viewStatus.startAt - now
            Timber.d("$diff seconds until start of broadcasting...")
            // When the timer fires, playback starts and the list adapter refreshes its title rows
            // for the now-running broadcast.
            mLoadVideoScheduleHandler.postDelayed({
                startPlaying()

                val viewAdapter = mBinding.liveDetailRecycler.adapter
                if (viewAdapter is LiveDetailMainRecyclerAdapter) {
                    viewAdapter.updateTitleComponents()
                }
            }, TimeUnit.SECONDS.toMillis(diff))

            // The schedule text is built from the air start time; simulcasts also get the end
            // time, for example "…20:00〜 21:00". A special live with an announcement text shows
            // that text instead.
            var message = DateUtil.formatUnixTime(
                "配信予定\nM月d日(EEE)H:mm〜", apiLiveEpisode.episode.content.onairStartAt ?: 0L)
            if (!viewModel.isSpecialLive) {
                message += DateUtil.formatUnixTime(
                    " H:mm", apiLiveEpisode.episode.content.onairEndAt ?: 0L)
            }
            val reserveMessage = liveEpisode.openAnnounceDescription

            mBinding.videoScheduledLayout.visibility = View.VISIBLE
            mBinding.videoScheduledTime.text = if (viewModel.isSpecialLive && !reserveMessage.isNullOrEmpty()) reserveMessage else message
            mBinding.videoScheduledTime.visibility = View.VISIBLE
            mBinding.message14dp.visibility = View.GONE
            mBinding.loginBtn.visibility = View.GONE
        } else if (now < liveEpisode.viewStatus.endAt) {
            // Inside the broadcast window: auto-play runs at most once, and tapping the cover goes
            // through checkLiveStatus, which checks the time again at tap time.
            tryStartAutoplay(liveEpisode, apiLiveEpisode)
            mBinding.beforePlayLayout.root.setOnClickListener {
                Exclusive.normal().tap {
                    Timber.d("click play button")
                    checkLiveStatus(liveEpisode, apiLiveEpisode)
                }
            }
            mBinding.beforePlayLayout.root.visibility = View.VISIBLE
            mBinding.videoScheduledLayout.visibility = View.GONE
            mBinding.videoScheduledTime.visibility = View.GONE
            mBinding.message14dp.visibility = View.GONE
            mBinding.loginBtn.visibility = View.GONE
        } else {
            // The DVR window is open only strictly between its start and end; a missing start or
            // end counts as 0, so a missing end keeps the window closed.
            if (liveEpisode.dvr.allow && now > (liveEpisode.dvr.startAt
                    ?: 0L) && now < (liveEpisode.dvr.endAt ?: 0L)
            ) {
                // dvr視聴できる時間内
                val isLoggedIn = TVer.isLoggedIn()
                // A logged-in user gets the play cover; anyone else gets the login message, with
                // extra bottom margin, and the login button.
                if (isLoggedIn) {
                    tryStartAutoplay(liveEpisode, apiLiveEpisode)
                    mBinding.beforePlayLayout.root.setOnClickListener {
                        Exclusive.normal().tap {
                            Timber.d("click play button")
                            startPlaying()
                        }
                    }

                    mBinding.beforePlayLayout.root.visibility = View.VISIBLE
                    mBinding.videoScheduledLayout.visibility = View.GONE
                } else {
                    mBinding.videoScheduledLayout.visibility = View.VISIBLE

                    mBinding.message14dp.apply {
                        setText(R.string.live_dvr_need_login)
                        setMargins(
                            bottom = requireContext().resources.getDimensionPixelSize(
                                R.dimen.spacing_44
                            )
                        )
                    }
                }
                // The login button shows exactly when the user is not logged in.
                mBinding.loginBtn.visibility = if (!isLoggedIn) View.VISIBLE else View.GONE
            } else {
                // Once the DVR window has closed or is not allowed, only the ended message remains
                // and no login is offered.
                mBinding.videoScheduledLayout.visibility = View.VISIBLE
                mBinding.message14dp.setText(R.string.live_dvr_ended_need_login)
                mBinding.loginBtn.visibility = View.GONE
            }
            // Both after-broadcast branches hide the schedule time and show the message line.
            mBinding.videoScheduledTime.visibility = View.GONE
            mBinding.message14dp.visibility = View.VISIBLE
        }
    }

    private fun tryStartAutoplay(cdnLiveEpisode: CdnLiveEpisodeContentDataEntity, apiLiveEpisode: ApiLiveEpisodeResponseEntity) {
        // shouldAutoPlay is turned off after its first use, so calling setupReadyToPlay again
        // (resume, stop actions) does not restart playback on its own.
        if (viewModel.shouldAutoPlay) {
            checkLiveStatus(cdnLiveEpisode, apiLiveEpisode)
            viewModel.disableAutoPlay()
        }
    }

    /**
     * プレイヤー上の再生ボタンをタップした際などに呼ばれる、実際に動画を再生する処理
     */
    private fun startPlaying() {
        // Without CDN data there is nothing to play, so the method returns and leaves the flags as
        // they are.
        val liveEpisode = viewModel.cdnLiveEpisode ?: return
        val now = TVer.getCurrentTime()
        // Live means the view end time has not yet passed, regardless of the view start.
        val isLive = now < liveEpisode.viewStatus.endAt
        var isAllow = true
        // dvrを許可していない あるいは dvr開始できる時間になっていない あるいはすでにdvr視聴できる時間が過ぎている
        if (!liveEpisode.dvr.allow || now <= (liveEpisode.dvr.startAt ?: 0L) || now >= (liveEpisode.dvr.endAt
                ?: 0L)
        ) {
            // DVR is allowed only when the episode allows it and the current time lies strictly
            // inside the DVR window.
            isAllow = false
        }
        // Even inside the window, DVR needs a logged-in user.
        if (isAllow && !TVer.isLoggedIn()) {
            isAllow = false
        }

        // The controller is given the CDN data and the API episode first, so it knows the live and
        // DVR details before loading.
        mBinding.playbackController.setDVRLIVEVideo(liveEpisode, viewModel.apiLiveEpisode)
        // Past the end with no DVR permission, nothing is loaded and the ended message replaces
        // the cover.
        if (!isLive && !isAllow) {
            // 視聴許可なしは配信終了画面を表示
            mBinding.beforePlayParent.visibility = View.GONE
            mBinding.beforePlayLayout.root.visibility = View.GONE
            mBinding.videoScheduledLayout.visibility = View.VISIBLE
            mBinding.videoScheduledTime.text = getString(R.string.live_dvr_ended_need_login)
        } else {
            // Loads live video or DVR depending on the two flags; both before-play layers and the
            // schedule layout are then hidden.
            mBinding.playbackController.loadVideoInDetail(isLive, isAllow)
            mBinding.beforePlayParent.visibility = View.GONE
            mBinding.beforePlayLayout.root.visibility = View.GONE
            mBinding.videoScheduledLayout.visibility = View.GONE
        }

        // After any start attempt, the screen is no longer waiting, so onPause stops cancelling
        // timers; reservation no longer applies.
        mBeforeStartOfBroadcasting = false
        mBinding.liveDetailTopDetail.reservationContainer.visibility = View.GONE
    }

    override fun close() {
        // Closing is done by publishing CloseAllModalEvent, the same event the back key sends.
        EventBus.publish(CloseAllModalEvent())
    }

    //</editor-fold>

    //<editor-fold desc="Override of PlaybackControllerListener">
    fun currentLiveStopAction() {
        // The before-play parent is shown again; a special live reloads all data through
        // requestInit, whose response re-runs the whole setup, while a simulcast only re-evaluates
        // the playback state.
        mBinding.beforePlayParent.visibility = View.VISIBLE
        if (viewModel.isSpecialLive) {
            viewModel.requestInit()
        } else {
            setupReadyToPlay()
        }
    }

    fun currentDvrStopAction() {
        // Handled the same way as the end of live playback.
        mBinding.beforePlayParent.visibility = View.VISIBLE
        if (viewModel.isSpecialLive) {
            viewModel.requestInit()
        } else {
            setupReadyToPlay()
        }
    }

    override fun showErrorForPlaybackController(apiServiceError: ApiServiceError?) {
        // Same handling as handleErrorResponseIfFirstError: a generic dialog without an error,
        // otherwise analysis plus the error dialog.
        if (apiServiceError == null) {
            showCommonError {}
        } else {
            apiServiceError.sendNRErrorAnalysis(context, TAG)
            showCommonError(apiServiceError)
        }
    }

    override fun onVideoTypeChanged(isDvr: Boolean) {
        // Records the new mode for the D-pad handling and lets the controller update its screen
        // name.
        mIsDvr = isDvr
        mBinding.playbackController.onChangeScreenName()
    }

    override fun getCurrentLiveEpisode(): ApiLiveTimelineResponseEntity.LiveEpisodeContent? {
        // Calls startPlaying before returning the inherited value, so asking for the current
        // episode also triggers a start attempt.
        startPlaying()
        return super.getCurrentLiveEpisode()
    }

    override fun onClickResize() {
        val activity = activity
        // Only a BaseActivity host can resize. Tablets switch between full screen and the embedded
        // layout that fits the current orientation; phones flip the flag and rotate, and
        // onConfigurationChanged then applies the layout.
        if (activity is BaseActivity) {
            if (isTablet()) { // tablet
                val orientation = resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (mIsFullScreen) {
                        embedScreenOnLandscapeTablet()
                    } else {
                        fullScreen()
                    }
                } else {
                    if (mIsFullScreen) {
                        embedScreen()
                    } else {
                        fullScreen()
                    }
                }
            } else {
                // phone
                mIsFullScreen = !mIsFullScreen
                // The flag is flipped before rotating, so by the time onConfigurationChanged and
                // onBackPressed run they already see the target state.
                activity.toggleOrientation()
            }
        }
    }

    override fun showVideoQualitySelection(currentQuality: String) {
        // Both settings dialogs go on the child fragment manager, so fullScreen's dismiss loop and
        // this fragment's lifetime cover them; the speed choice comes back through
        // onClickVideoSpeed.
        PlayerQualitySettingFragment.createInstance(currentQuality)
            .apply {
                show(childFragmentManager, null)
            }
    }

    override fun showVideoSpeedModal(speedRate: Float) {
        PlayerSpeedSettingFragment.createInstance(speedRate)
            .apply {
                show(childFragmentManager, null)
            }
    }

    override fun showShareChooserSheet() {
        // The share started from the player uses category "player"; the share started from the
        // header uses "app" and also sends a GA event.
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "player",
            "share",
            "/0/live/${viewModel.liveID}"
        )
        showShareSheet()
    }

    override fun isTransitioningToShare(): Boolean {
        // Lets the playback controller tell that the share chooser, rather than a real leave, is
        // taking the screen away.
        return mIsTransitioningToShare
    }

    override fun onClickToBeginningNotLoggedIn(tagCategory: String, tagLabel: String?) {
        // Before the login guide opens, the player is detached from the view lifecycle and sent to
        // the background, and told not to resume; onDismissLoginGuide registers the lifecycle
        // again.
        mBinding.playbackController.isInvisibleWhenChangePage = true
        // pause event
        mBinding.playbackController.unregisterLifecycle(viewLifecycleOwner)
        mBinding.playbackController.toBackground()
        mBinding.playbackController.shouldPlayAtNextResume = false
        // stop
        mBinding.beforePlayParent.visibility = View.VISIBLE
        // Brings the screen back to its before-play state for the current time window.
        setupReadyToPlay()

        if (tagLabel != null) {
            TVerLog.sendTVerTagEvent(screenNameForEvent, tagCategory, "view", tagLabel)
        }
        // loginGuide
        LiveLoginGuideDialog.createLiveDetailInstance(viewModel.liveID)
            .apply {
                // The dialog shows system bars only when the screen is not full screen;
                // setMIsFullScreen updates open dialogs later.
                setSystemUiVisible(!mIsFullScreen)
                show(this@LiveDetailFragment.childFragmentManager, null)
            }
    }

    fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        // The SDK error is wrapped for analysis, then shown through the common error dialog.
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        showCommonError(tverSDKError)
    }

    //</editor-fold>

    override fun onDismissLoginGuide() {
        // Undoes the unregister done in onClickToBeginningNotLoggedIn.
        mBinding.playbackController.registerLifecycle(viewLifecycleOwner)
    }

    //<editor-fold desc="Override of LiveLoginGuideDialog.DialogListener">
    override fun onClickSignup() {
        // The three login guide buttons send fixed click tags, indexed 0 signup, 1 login and 2
        // close.
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/0/message/appeal_account/0/button/signup"
        )
    }

    override fun onClickLogin() {
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/0/message/appeal_account/1/button/login"
        )
    }

    override fun onClickClose() {
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/0/message/appeal_account/2/button/close"
        )
    }

    //</editor-fold>

    //<editor-fold desc="Override of LiveDetailMainRecyclerAdapter.OnClickItemListener">
    override fun onClickSeriesTop(
        position: Int,
        seriesID: String,
        version: Int,
    ) {
        // The tag label uses section 2 for the series link; the season list uses section 1, SVOD
        // section 3 and recommendations section 4.
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/2/series/${seriesID}"
        )
        goToSeriesFragment(seriesID, version)
    }

    override fun onClickEpisodeInformation(
        position: Int,
        seasonIndex: Int,
        episodeIndex: Int,
        season: ApiContentEntity,
        episode: SeasonEpisodesEntity.Episode,
    ) {
        // Nothing opens while another modal dialog is already showing.
        if (hasModalDialogFragment.not()) {
            val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
            if (adapter != null) {
                // With no season selected, the tag uses "all" as the season part.
                val seasonId = adapter.selectedSeason?.seasonID ?: "all"
                TVerLog.sendTVerTagEvent(
                    screenNameForEvent,
                    "app",
                    "description/open",
                    "/1/seasons/${seasonId}/${episodeIndex}/episode/${episode.content.id}"
                )
            }
            // LIVE rows open the live information modal; every other content type opens the
            // episode information modal.
            val modal = when (episode.contentType) {
                ApiContentEntity.Type.LIVE -> LiveInformationModal.createInstance(
                    screenName = screenName,
                    liveID = episode.content.id,
                    version = episode.content.version,
                    isSpecialLive = episode.content.isSpecialLive,
                    seriesTitle = episode.content.seriesTitle,
                    onAirStartAt = episode.content.onairStartAt,
                    onAirEndAt = episode.content.onairEndAt,
                )
                else -> EpisodeInformationModal.createInstance(
                    episodeID = episode.content.id,
                    version = episode.content.version,
                    isGood = episode.isGood == true,
                    isLater = episode.isLater == true,
                    goodCount = episode.goodCount ?: 0,
                    duration = episode.resume?.contentDuration,
                    isNhkContent = episode.content.isNHKContent == true,
                )
            }

            // The index is added to whatever arguments createInstance already set, so those are
            // kept; later callbacks read it back for their tag labels.
            modal.arguments = (modal.arguments
                ?: Bundle())
                    .apply {
                        putInt("episode_index", episodeIndex)
                    }

            // The modal's class name serves as the fragment tag.
            modal.show(childFragmentManager, modal.javaClass.name)
        }
    }

    override fun onClickSeeMore(
        position: Int,
        seasonIndex: Int,
        episodesCount: Int,
        season: ApiContentEntity,
        episodes: List<SeasonEpisodesEntity.Episode>,
    ) {
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val seasonId = adapter.selectedSeason?.seasonID ?: "all"
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                "click",
                "/1/seasons/${seasonId}/${episodesCount}/episode/more"
            )
        }
        // Loads more episodes after the last one shown; episodes must not be empty, or last()
        // throws.
        viewModel.requestSeasonEpisodes(season.id, episodes.last().content.id)
    }

    override fun onSeasonEpisodeSelected(
        position: Int,
        seasonIndex: Int,
        episodeIndex: Int,
        season: ApiContentEntity,
        episode: SeasonEpisodesEntity.Episode,
    ) {
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val seasonId = adapter.selectedSeason?.seasonID ?: "all"
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                "click",
                "/1/seasons/${seasonId}/${episodeIndex}/episode/${episode.content.id}"
            )
        }
        // Navigates by content type through goToContentScreen, the same route recommendations use.
        goToContentScreen(episode)
    }

    override fun onSVODSelected(
        position: Int,
        index: Int,
        svod: SVodData,
    ) {
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/3/svod/${index}/url/${svod.url}"
        )
        // Opens the SVOD URL with ACTION_VIEW, so whatever app handles that URL takes over.
        val uri = Uri.parse(svod.url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    override fun onClickRecommend(
        position: Int,
        index: Int,
        content: ApiContentAndTypeEntity,
    ) {
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/4/recommends/$index/${content.type}/${content.content.id}"
        )
        // Tags the recommendation with its index, type and ID before navigating.
        goToContentScreen(content)
    }

    override fun onTalentSelected(
        position: Int,
        talent: BaseTalentEntity,
    ) {
        // Sends the talent click to both analytics channels, then closes all modals and asks for
        // the talent screen.
        TVerLog.sendEvent(
            useGA = true,
            screenName = screenNameForEvent,
            gaType = TVerLog.GAType.EVENT,
            category = "app",
            action = "click",
            label = "/0/live/${viewModel.liveID}/${position}/talent/${talent.content.id}"
        )
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/0/live/${viewModel.liveID}/${position}/talent/${talent.content.id}"
        )
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToTalentEvent(talent.content.id))
    }

    //</editor-fold>

    //<editor-fold desc="Override of BaseInformationModal.ModalEventListener">
    override fun onSheetHidden(modal: BaseModalDialogFragment) {
        super.onSheetHidden(modal)
        // A swipe-dismissed information modal sends a close tag with mode "swipe".
        if (modal is BaseInformationModal) sendModalCloseEvent(modal, "swipe")
    }

    override fun onClickOutsideModal(modal: BaseModalDialogFragment) {
        // A tap outside an information modal sends a close tag with mode "outside".
        if (modal is BaseInformationModal) sendModalCloseEvent(modal, "outside")
    }

    override fun onClickCloseInformationModal(modal: BaseInformationModal) {
        // The modal's own close button sends a close tag with mode "close".
        sendModalCloseEvent(modal, "close")
    }

    //</editor-fold>

    // ===========================================================================================
    // OnClickItemListener (EpisodeInformationModal)
    // ===========================================================================================

    override fun onClickEpisode(episodeID: String, version: Int, modal: EpisodeInformationModal) {
        // The tag is sent only when season tabs exist; the episode index comes from the modal's
        // arguments, set when it was opened.
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.selectedSeason?.seasonID ?: "all"
            val index = modal.arguments?.getInt("episode_index", 0) ?: 0
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                "click",
                "/1/seasons/${position}/${index}/episode/${episodeID}/episode_thumbnail"
            )
        }
        // Opens the episode in a new VideoActivity, with a slide-up enter animation.
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeID, version))
        activity?.overridePendingTransition(
            R.anim.slide_in_bottom,
            android.R.anim.fade_out
        )
    }

    // ===========================================================================================
    // OnClickItemListener (LiveInformationModal)
    // ===========================================================================================

    override fun onClickLiveEpisode(liveID: String, version: Int, modal: LiveInformationModal) {
        // Tapping the broadcast already on screen does nothing.
        if (liveID == viewModel.liveID) {
            return
        }
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.selectedSeason?.seasonID ?: "all"
            val index = modal.arguments?.getInt("episode_index", 0) ?: 0
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                "click",
                "/1/seasons/${position}/${index}/episode/${liveID}/episode_thumbnail"
            )
        }
        startActivity(VideoActivity.createLiveDetailIntent(requireContext(), liveID, version))
        activity?.overridePendingTransition(
            R.anim.slide_in_bottom,
            android.R.anim.fade_out
        )
    }

    override fun onClickShare(text: String, url: String, modal: BaseInformationModal) {
        // Marked before the chooser launches; the activityResult callback clears the mark.
        mIsTransitioningToShare = true

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.selectedSeason?.seasonID ?: "all"
            // Only episode and live modals provide an ID; any other modal type is logged, and no
            // tag is sent.
            val id = when (modal) {
                is EpisodeInformationModal -> requireEpisodeIDArgument(modal)
                is LiveInformationModal -> requireLiveIDArgument(modal)
                else -> {
                    Timber.d("Unsupported modal: ${modal::class.java.name}")
                    null
                }
            }
            if (id != null) {
                val index = modal.arguments?.getInt("episode_index", 0) ?: 0

                TVerLog.sendTVerTagEvent(
                    screenNameForEvent,
                    "app",
                    "share",
                    "/1/seasons/${position}/${index}/episode/${id}"
                )
            }
        }

        val shareText =
            if (!text.isNullOrEmpty() && !url.isNullOrEmpty()) {
                "${text}\n${url}"
            } else if (!text.isNullOrEmpty()) {
                text
            } else if (!url.isNullOrEmpty()) {
                url
            } else {
                ""
            }
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        // Launched through activityResult, so the return from the chooser clears the share flag
        // and re-hides system bars in landscape.
        val shareIntent = Intent.createChooser(sendIntent, null)
        activityResult.launch(shareIntent)
    }

    override fun onClickGood(
        episodeID: String,
        good: Boolean,
        modal: EpisodeInformationModal
    ) {
        // The inherited handling runs first; this override only adds the tag.
        super.onClickGood(episodeID, good, modal)

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.selectedSeason?.seasonID ?: "all"
            val index = modal.arguments?.getInt("episode_index", 0) ?: 0
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                if (good) "like/add" else "like/remove",
                "/1/seasons/${position}/${index}/episode/${episodeID}"
            )
        }
    }

    override fun onClickLater(episodeID: String, later: Boolean, modal: EpisodeInformationModal) {
        // The inherited handling runs first; this override then tags the watch-later change.
        super.onClickLater(episodeID, later, modal)

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.selectedSeason?.seasonID ?: "all"
            val index = modal.arguments?.getInt("episode_index", 0) ?: 0
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                if (later) "later/add" else "later/remove",
                "/1/seasons/${position}/${index}/episode/${episodeID}"
            )
        }
    }

    override fun onClickReservation(
        liveID: String,
        reserved: Boolean,
        modal: LiveInformationModal
    ) {
        // The inherited handling runs first; this override then tags the reservation.
        super.onClickReservation(liveID, reserved, modal)

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.selectedSeason?.seasonID ?: "all"
            val index = modal.arguments?.getInt("episode_index", 0) ?: 0
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                if (reserved) "alert/remove" else "alert/add", // `reserved` means that "liveID" is already reserved
                "/1/seasons/${position}/${index}/episode/${liveID}"
            )
        }
    }

    override fun onTalentSelected(index: Int, talent: BaseTalentEntity, modal: BaseInformationModal) {
        val talentId = talent.content.id

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.selectedSeason?.seasonID ?: "all"
            // As in onClickShare, only episode and live modals yield an ID for the tag.
            val id = when (modal) {
                is EpisodeInformationModal -> requireEpisodeIDArgument(modal)
                is LiveInformationModal -> requireLiveIDArgument(modal)
                else -> {
                    Timber.d("Unsupported modal: ${modal::class.java.name}")
                    null
                }
            }
            if (id != null) {
                val episodeIndex = modal.arguments?.getInt("episode_index", 0) ?: 0

                TVerLog.sendTVerTagEvent(
                    screenNameForEvent,
                    "app",
                    "click",
                    "/1/seasons/${position}/${episodeIndex}/episode/${id}/${index}/talent/${talentId}"
                )
            }
        }

        // Navigation happens whether or not a tag was sent.
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToTalentEvent(talentId))
    }

    // ===========================================================================================
    // Season 選択
    // ===========================================================================================
    override fun onSelectSeason(
        selectedPosition: Int, // 選択 Position
        season: SeasonEpisodes?
    ) {
        // Without a season, the tag uses "all" and the list filter is cleared.
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/1/seasons/select/${selectedPosition}/season/${season?.seasonID ?: "all"}"
        )
        notifySeasonSelected(selectedPosition, season)
    }

    override fun onReselectSeason(
        reselectedPosition: Int, // 選択し直された Position
        selectedPosition: Int, // これから選択される Position
        reselectedSeason: SeasonEpisodes, // 選択し直された season
        selectedSeason: SeasonEpisodes? // これから選択される season
    ) {
        // The tag names the season tapped again, but the list follows the one that becomes
        // selected, which can be null for "all".
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/1/seasons/select/${reselectedPosition}/season/${reselectedSeason.seasonID}"
        )
        notifySeasonSelected(selectedPosition, selectedSeason)
    }

    private fun fetchThumbnail() {
        // The same small thumbnail fills both the scheduled and the before-play cover.
        val url = TVerApp.getLiveEpisodeThumbnailURL(viewModel.liveID, viewModel.version, TVerApp.ThumbnailSize.SMALL)

        loadGlideImage(TVerApplication.sInstance, mBinding.scheduleThumbnail, url)
        loadGlideImage(TVerApplication.sInstance, mBinding.beforePlayLayout.thumbnail, url)
    }

    private fun goToSeriesFragment(seriesId: String, version: Int) {
        // Each navigation first closes all modals, then publishes the transition event for the
        // host to handle.
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToSeriesEvent(seriesId, version))
    }

    private fun goToSpecialDetailFragment(specialMainID: String, id: String?) {
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToSpecialDetailEvent(specialMainID, id))
    }

    private fun showShareSheet() {
        mIsTransitioningToShare = true

        // Missing share data becomes empty strings, and the two parts are always joined with a
        // newline.
        val text = viewModel.cdnLiveEpisode?.share?.text ?: ""
        val url = viewModel.cdnLiveEpisode?.share?.url ?: ""
        val shareText = "${text}\n${url}"

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        activityResult.launch(shareIntent)
    }

    override fun onClickVideoSpeed(speedRate: VideoSpeedRate) {
        // Passes the chosen rate's numeric value to the controller.
        mBinding.playbackController.changeVideoSpeed(speedRate.value)
    }

    /**
     * Builds the full-screen constraints from a copy of the current layout and applies them at the
     * end; custom can adjust the set just before it is applied.
     */
    private fun fullScreen(custom: (ConstraintSet) -> Unit = {}): ConstraintSet {
        val liveDetailLayout = mBinding.liveDetailLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(liveDetailLayout)
        mIsFullScreen = true
        disableGestureListener()
        mBinding.root.setBackgroundResource(R.color.tver_dark)
        // In full screen, a tap anywhere on the root toggles the player controls; embedScreen
        // removes this listener.
        mBinding.root.setOnClickListener { mBinding.playbackController.changeVisibilityControllers() }
        mBinding.seekBar.progressDrawable =
            mBinding.seekBar.context.getDrawable(R.drawable.live_seek_bar_layer_list_fullscreen)
        mBinding.seekBarRight.setBackgroundResource(R.color.player_fullscreen_seek_bar_background_color)
        // The video fills the parent, and the ad frame and detail area turn INVISIBLE.
        constraintSet.connect(mBinding.video.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.setVisibility(mBinding.companionAdFrame.id, ConstraintSet.INVISIBLE)
        constraintSet.setVisibility(mBinding.detailLayout.id, ConstraintSet.INVISIBLE)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.TOP, 0)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.START, 0)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.END, 0)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.BOTTOM, 0)
        val bottomMargin =
            resources.getDimensionPixelSize(R.dimen.player_full_screen_seek_bar_margin_bottom)
        val horizontalMargin =
            resources.getDimensionPixelSize(R.dimen.player_full_screen_seek_bar_margin_horizontal)
        // Without the top constraint, the seek bar stays at the bottom of the screen, inside the
        // margins below.
        constraintSet.clear(mBinding.seekBar.id, ConstraintSet.TOP)
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.BOTTOM, bottomMargin)
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.START, horizontalMargin)
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.END, horizontalMargin)
        // On phones, the placeholder bars beside the seek bar get the same bottom margin.
        if (!isTablet()) {
            val dummySeekBarBottomMargin =
                resources.getDimensionPixelSize(R.dimen.player_full_screen_seekbar_dummy_bottom_margin)
            constraintSet.setMargin(mBinding.seekBarLeft.id, ConstraintSet.BOTTOM, dummySeekBarBottomMargin)
            constraintSet.setMargin(mBinding.seekBarRight.id, ConstraintSet.BOTTOM, dummySeekBarBottomMargin)
        }
        custom(constraintSet)
        mBinding.beforePlayLayout.close.visibility = View.GONE

        mBinding.horizontalDivider.visibility = View.GONE
        mBinding.ltRightContent.visibility = View.GONE
        mBinding.playbackController.layoutFullScreen()
        mBinding.playbackController.onChangeScreenName()
        // Open information modals are dismissed, so none stays on top of the full-screen player.
        childFragmentManager.fragments.forEach {
            if (it is BaseModalDialogFragment) {
                it.dismiss()
            }
        }
        constraintSet.applyTo(liveDetailLayout)
        return constraintSet
    }

    private fun embedScreen(
        custom: (ConstraintSet) -> Unit = embedDefault
    ): ConstraintSet {
        val liveDetailLayout = mBinding.liveDetailLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(liveDetailLayout)
        mIsFullScreen = false
        enableGestureListener()
        mBinding.root.setOnClickListener(null)
        mBinding.root.setBackgroundResource(R.color.background_color)
        mBinding.seekBar.progressDrawable =
            mBinding.seekBar.context.getDrawable(R.drawable.live_seek_bar_layer_list)
        mBinding.seekBarRight.setBackgroundResource(R.color.seek_bar_background_color)
        val top = resources.getDimensionPixelSize(R.dimen.live_player_top_margin)
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.live_player_horizontal_margin)
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.live_player_bottom_margin)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.TOP, top)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.START, horizontalMargin)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.END, horizontalMargin)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.BOTTOM, bottomMargin)
        constraintSet.setVisibility(mBinding.companionAdFrame.id, View.VISIBLE)
        constraintSet.setVisibility(mBinding.detailLayout.id, View.VISIBLE)
        constraintSet.connect(
            mBinding.seekBar.id,
            ConstraintSet.TOP,
            mBinding.video.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.BOTTOM, 0)
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.START, 0)
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.END, 0)
        custom(constraintSet)
        // The 300x60 ad, if one is shown, is sized again for the current window width.
        mCompanionAdFrameLayout?.let { resizeCompanionAdFrameLayout(it) }
        mBinding.beforePlayLayout.close.visibility = View.VISIBLE
        mBinding.playbackController.layoutEmbedScreen()
        mBinding.playbackController.onChangeScreenName()
        constraintSet.applyTo(liveDetailLayout)
        return constraintSet
    }

    private fun embedScreenOnLandscapeTablet(): ConstraintSet {
        // The guideline splits video and detail vertically, the inline ad frame is removed, and
        // the divider and the right column are shown.
        return embedScreen { constraintSet ->
            constraintSet.connect(
                mBinding.video.id,
                ConstraintSet.BOTTOM,
                mBinding.ltPlayerGuideline.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                mBinding.detailLayout.id,
                ConstraintSet.TOP,
                mBinding.ltPlayerGuideline.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.setVisibility(mBinding.companionAdFrame.id, View.GONE)
            mBinding.root.setOnClickListener(null)
            mBinding.horizontalDivider.visibility = View.VISIBLE
            mBinding.ltRightContent.visibility = View.VISIBLE
        }
    }

    private fun enableGestureListener() {
        (activity as? VideoActivity)?.gestureEnabled = true
    }

    private fun disableGestureListener() {
        (activity as? VideoActivity)?.gestureEnabled = false
    }

    private fun initSdkAfterProcess() {
        // Thumbnails reload on every call; the data request runs only before any response exists,
        // with the user's auto-play setting applied first.
        fetchThumbnail()
        if (viewModel.initResponse.value == null) {
            viewModel.initializeAutoPlayFlag(settingLocalStorageManager.isAutoPlay())
            viewModel.requestInit()
        }
    }

    private fun checkLiveStatus(
        cdnData: CdnLiveEpisodeContentDataEntity,
        liveEpisodeData: ApiLiveEpisodeResponseEntity
    ) {
        val currentUnixTime = TVer.getCurrentTime()
        // During the live broadcast, play directly
        if (currentUnixTime < cdnData.viewStatus.endAt) {
            startPlaying()
        } else {
            // After the broadcast, DVR playback is possible only while the DVR window is open
            if (cdnData.dvr.allow == true &&
                (cdnData.dvr.startAt ?: 0L) < currentUnixTime &&
                currentUnixTime < (cdnData.dvr.endAt ?: 0L)
            ) {
                // A denied platform shows the redirect dialog instead of playing.
                if (viewModel.checkDVRAllowPlatformSPLive(liveEpisodeData, currentUnixTime)) {
                    showToRedirectHomeDialog()
                } else {
                    // Check user's login state
                    val loggedIn = TVer.isLoggedIn()
                    if (loggedIn) {
                        startPlaying()
                        mBinding.beforePlayLayout.root.visibility = View.VISIBLE
                        mBinding.videoScheduledLayout.visibility = View.GONE
                    } else {
                        mBinding.videoScheduledLayout.visibility = View.VISIBLE
                        mBinding.message14dp.setText(R.string.live_dvr_need_login)
                        mBinding.message14dp.setMargins(
                            bottom = requireContext().resources.getDimensionPixelSize(R.dimen.spacing_44)
                        )
                    }
                    // As in setupReadyToPlay, the login button is shown exactly when the user is
                    // not logged in.
                    mBinding.loginBtn.visibility = if (loggedIn) View.GONE else View.VISIBLE
                }
            } else {
                mBinding.videoScheduledLayout.visibility = View.VISIBLE
                mBinding.message14dp.setText(R.string.live_dvr_ended_need_login)
                mBinding.loginBtn.visibility = View.GONE
            }
            mBinding.videoScheduledTime.visibility = View.GONE
            mBinding.message14dp.visibility = View.VISIBLE
        }
    }

    override fun onAlarmPermissionDenied() {
        // Logs the denial, then offers a dialog whose positive button opens this app's settings
        // page.
        TVerLog.sendTVerTagEvent(screenName, "log", "info", label = "{\"message\": \"onAlarmPermissionDenied)\"}")

        CommonDialog()
            .title(getString(R.string.alarm_permission_denied_dialog_title))
            .message(getString(R.string.alarm_permission_denied_dialog_message))
            .isCancelable(true)
            .negativeTitle(getString(R.string.alarm_permission_denied_dialog_cancel))
            .positiveTitle(getString(R.string.alarm_permission_denied_dialog_settings))
            .onPositiveListener { _, _ ->
                startActivity(IntentResolver.createApplicationSettingsPageIntent(requireContext()))
            }
            .showDialog(childFragmentManager)
    }

    private fun goToContentScreen(content: ApiContentAndTypeEntity) {
        when (content.contentType) {
            ApiContentEntity.Type.LIVE -> {
                // A LIVE item for the broadcast already on screen is ignored; a SPECIAL item
                // without a main ID is ignored too.
                if (content.content.id != viewModel.liveID) {
                    startActivity(
                        VideoActivity.createLiveDetailIntent(requireContext(), content.content.id, content.content.version)
                    )
                    activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
            }
            ApiContentEntity.Type.SERIES -> {
                goToSeriesFragment(content.content.id, content.content.version)
            }
            ApiContentEntity.Type.EPISODE -> {
                startActivity(
                    VideoActivity.createEpisodeIntent(requireContext(), content.content.id, content.content.version)
                )
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }
            ApiContentEntity.Type.SPECIAL -> {
                val mainId = content.content.specialMainID ?: return
                goToSpecialDetailFragment(mainId, content.content.id)
            }
            else -> {
                Timber.w("Unexpected content type: ${content.type}")
            }
        }
    }

    private fun notifySeasonSelected(position: Int, season: SeasonEpisodes?) {
        mBinding.seasonTabsRecycler.let { recycler ->
            val holder = recycler.findViewHolderForAdapterPosition(position)
            // Centres the tapped tab. Example: recycler 1000 px wide and tab 200 px give offset
            // 400; an off-screen tab has no holder and scrolls to the start edge instead.
            val offset = if (holder == null) 0 else (recycler.width - holder.itemView.width) / 2
            (recycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
            // Shade visibility is checked after the scroll is laid out, because
            // canScrollHorizontally only reflects the new position then.
            recycler.post {
                mBinding.shadeLeft.isVisible = recycler.canScrollHorizontally(-1)
                mBinding.shadeRight.isVisible = recycler.canScrollHorizontally(1)
            }
        }

        (mBinding.liveDetailRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)

        (mBinding.liveDetailRecycler.adapter as? LiveDetailMainRecyclerAdapter)?.let { adapter ->
            val seasonId = season?.seasonID
            // The list jumps to the top, then shows only the chosen season, or everything again
            // when no season ID is given.
            if (seasonId != null) adapter.filter(seasonId) else adapter.clearFilter()
        }
    }

    private fun sendModalCloseEvent(modal: BaseInformationModal, mode: String) {
        // No close tag is sent when there are no season tabs or the modal is neither an episode
        // nor a live modal.
        val adapter = (mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?) ?: return
        val seasonId = adapter.selectedSeason?.seasonID ?: "all"
        val episodeId: String
        val index: Int
        when (modal) {
            is EpisodeInformationModal -> {
                episodeId = requireEpisodeIDArgument(modal)
                index = modal.arguments?.getInt("episode_index", 0) ?: 0
            }

            is LiveInformationModal -> {
                episodeId = requireLiveIDArgument(modal)
                index = modal.arguments?.getInt("episode_index", 0) ?: 0
            }

            else -> {
                Timber.d("Unsupported modal: ${modal.javaClass.name}")
                return
            }
        }
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "description/close",
            "/1/seasons/${seasonId}/${index}/episode/${episodeId}/${mode}"
        )
    }

    private fun showToRedirectHomeDialog() {
        // Not cancelable: the only way out is OK, which closes all modals and switches to the home
        // tab.
        CommonDialog()
            .message(getString(R.string.err_navigate_home2))
            .isCancelable(false)
            .positiveTitle(getString(R.string.ok))
            .onPositiveListener { _, _ ->
                Timber.d("toHome")
                EventBus.publish(CloseAllModalEvent())
                EventBus.publish(ChangeTabEvent(ChangeTabEvent.Tab.HOME))
            }
            .showDialog(childFragmentManager)
    }

    private fun createCompanionAdSlots(): List<CompanionAdSlotParams> {
        val companionAdSlots = mutableListOf<CompanionAdSlotParams>()
        // Two empty frames, one per ad size; the size pairs go to the player and each frame is
        // stored under its key for later lookups.
        val companionAdView300x250 = FrameLayout(requireActivity())
        companionAdView300x250.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        companionAdSlots.add(CompanionAdSlotParams(companionAdView300x250, 300, 250))
        companionAdSlotMap["companionAdViewSize300x250"] = companionAdView300x250

        val companionAdView300x60 = FrameLayout(requireActivity())
        companionAdView300x60.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        companionAdSlotMap["companionAdViewSize300x60"] = companionAdView300x60
        companionAdSlots.add(CompanionAdSlotParams(companionAdView300x60, 300, 60))
        return companionAdSlots
    }

    override fun onResetCompanionSlotMap() {
        // Restores both map entries from the original slots, keyed by height: 60 to TYPE1 and 250
        // to TYPE2; other heights are skipped.
        for (companionAdSlotParam in companionAdSlots!!) {
            val height = companionAdSlotParam.height
            when (height) {
                60 -> {
                    val companionAdViewGroup = companionAdSlotParam.companionAdSlot
                    companionAdSlotMap[COMPANION_AD_TYPE1] = companionAdViewGroup
                }

                250 -> {
                    val companionAdViewGroup = companionAdSlotParam.companionAdSlot
                    companionAdSlotMap[COMPANION_AD_TYPE2] = companionAdViewGroup
                }
            }
        }
    }

    override fun onNotifyCompanionAd(adDisplayContainer: STRAdDisplayContainer?) {
        if (adDisplayContainer != null) {
            // Only slots the container reports as filled are passed on. The 300x60 ad goes inline
            // below the player and the 300x250 ad into the tablet's right column; an unfilled or
            // null one clears its place.
            val ad1_isFilled = isFilledCompanionAd(adDisplayContainer, COMPANION_AD_TYPE1)
            val ad2_isFilled = isFilledCompanionAd(adDisplayContainer, COMPANION_AD_TYPE2)

            val notifyCompanionAdSlotMap = mutableMapOf<String, ViewGroup?>()
            Timber.d("onNotifyCompanionAd: ad1_isFilled=$ad1_isFilled, ad2_isFilled=$ad2_isFilled")
            if (ad1_isFilled) {
                val slot = companionAdSlotMap[COMPANION_AD_TYPE1]
                if (slot != null) {
                    notifyCompanionAdSlotMap[COMPANION_AD_TYPE1] = slot
                }
            }
            if (ad2_isFilled) {
                val slot = companionAdSlotMap[COMPANION_AD_TYPE2]
                if (slot != null) {
                    notifyCompanionAdSlotMap[COMPANION_AD_TYPE2] = slot
                }
            }
            notifyCompanionAdView(notifyCompanionAdSlotMap[COMPANION_AD_TYPE1])
            notifyCompanionAdViewLandscapeTablet(notifyCompanionAdSlotMap[COMPANION_AD_TYPE2])
        } else {
            notifyCompanionAdView(null)
            notifyCompanionAdViewLandscapeTablet(null)
        }
    }

    override fun onResetCompanionAd(adDisplayContainer: STRAdDisplayContainer?) {
        if (adDisplayContainer != null) {
            // Each filled slot is reset through the container, and the returned view replaces it
            // in the map, so later fill checks look at the reset view.
            val ad1_isFilled = isFilledCompanionAd(adDisplayContainer, COMPANION_AD_TYPE1)
            val ad2_isFilled = isFilledCompanionAd(adDisplayContainer, COMPANION_AD_TYPE2)
            if (ad1_isFilled) {
                val emptyView =
                    adDisplayContainer.resetCompanionAdContainer(
                        companionAdSlotMap[COMPANION_AD_TYPE1],
                        requireContext(),
                    )
                companionAdSlotMap[COMPANION_AD_TYPE1] = emptyView
            }

            if (ad2_isFilled) {
                val emptyView =
                    adDisplayContainer.resetCompanionAdContainer(
                        companionAdSlotMap[COMPANION_AD_TYPE2],
                        requireContext(),
                    )
                companionAdSlotMap[COMPANION_AD_TYPE2] = emptyView
            }
        }
    }

    private fun isFilledCompanionAd(
        adDisplayContainer: STRAdDisplayContainer,
        type: String,
    ): Boolean {
        // A missing key gives null, which is passed to the container's isFilled as is.
        val companionAdViewGroup = companionAdSlotMap[type]
        return adDisplayContainer.isFilled(companionAdViewGroup)
    }

    // show the companion ad, or clear it when there is none
    private fun notifyCompanionAdView(companionAdViewGroup: ViewGroup?) {
        val binding = mBinding.companionAd
        // Saved so embedScreen can resize it after a layout change; null when the inline ad is
        // cleared.
        mCompanionAdFrameLayout = companionAdViewGroup
        if (companionAdViewGroup == null) {
            binding.companionAdFrame.removeAllViews()
            binding.companionAdFrame.setPadding(0, 0, 0, 0)
            TransitionManager.beginDelayedTransition(mBinding.detailLayout, ChangeBounds())
            return
        }

        if (binding.companionAdFrame.childCount > 0) {
            binding.companionAdFrame.removeAllViews()
        }
        val topMargin = resources.getDimensionPixelSize(R.dimen.episode_companion_ad_top_margin)
        binding.companionAdFrame.setPadding(0, topMargin, 0, 0)
        // A view can have only one parent, so the ad view is detached from any previous parent
        // before being added here.
        val adParentView = companionAdViewGroup.parent
        if (adParentView is ViewGroup) {
            Timber.w("companionAdViewGroup is already someone's child")
            adParentView.removeView(companionAdViewGroup)
        }
        // The inline frame is centred and scaled to the window before it is added.
        resizeCompanionAdFrameLayout(companionAdViewGroup)
        binding.companionAdFrame.addView(companionAdViewGroup)
        TransitionManager.beginDelayedTransition(mBinding.detailLayout, ChangeBounds())
    }

    private fun notifyCompanionAdViewLandscapeTablet(companionAdViewGroup: ViewGroup?) {
        // Null clears the right-column ad.
        if (companionAdViewGroup == null) {
            mBinding.ltCompanionAd.removeAllViews()
            TransitionManager.beginDelayedTransition(mBinding.ltRightContent, ChangeBounds())
            return
        }

        val layoutParams =
            ConstraintLayout
                .LayoutParams(0, 0)
                .apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    dimensionRatio = "W,6:5" // w / h == 300 / 250
                }
        val marginVertical = resources.getDimensionPixelSize(R.dimen.episode_right_companion_ad_vertical_margin)
        val marginHorizontal = resources.getDimensionPixelSize(R.dimen.episode_right_companion_ad_horizontal_margin)
        layoutParams.topMargin = marginVertical
        layoutParams.bottomMargin = marginVertical
        layoutParams.marginStart = marginHorizontal
        layoutParams.marginEnd = marginHorizontal
        // Fills the column between its margins with a fixed 6:5 shape, matching a 300x250 ad.
        companionAdViewGroup.layoutParams = layoutParams

        // The column is emptied and the view detached from any old parent before it is added, so
        // only this ad remains.
        mBinding.ltCompanionAd.removeAllViews()
        (companionAdViewGroup.parent as? ViewGroup)?.removeView(companionAdViewGroup)
        mBinding.ltCompanionAd.addView(companionAdViewGroup)
        TransitionManager.beginDelayedTransition(mBinding.ltRightContent, ChangeBounds())
    }

    private fun resizeCompanionAdFrameLayout(companionAdFrameLayout: ViewGroup) {
        // Without a context or a window manager, the frame keeps its current size.
        val context = context ?: return
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return

        val size =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                Point(windowMetrics.bounds.width(), windowMetrics.bounds.height())
            } else {
                Point().apply { windowManager.defaultDisplay.getSize(this) }
            }

        // 300x60 ad scaled to the screen width, at most 10% of the screen height
        val height = (size.x.toFloat() / 300 * 60).coerceAtMost(size.y * 0.1f)
        // Example: a 1080x2400 window gives 1080/300·60 = 216, under the 240 cap, so 216 high and
        // 216·300/60 = 1080 wide; a 2400x1080 window is capped at 108, giving 540 wide.
        val wallpaperHeight = height.toInt()
        val wallpaperWidth = wallpaperHeight * 300 / 60

        val lp =
            FrameLayout
                .LayoutParams(
                    wallpaperWidth,
                    wallpaperHeight,
                ).apply { this.gravity = Gravity.CENTER }
        // Centred in the ad frame at the computed size.
        companionAdFrameLayout.layoutParams = lp
    }
}
