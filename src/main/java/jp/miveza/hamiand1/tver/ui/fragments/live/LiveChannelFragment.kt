/*
 * Shows one live channel page: a player, the current program's details, its cast list and a
 * scrolling timeline of the channel's programs. On view creation it connects presenters, event-bus
 * subscriptions and the playback controller to itself, then loads the timeline. Each timeline
 * response is stored, handed to the timeline adapter and searched for the entry that covers the
 * current time. A live entry starts parallel episode, CDN, series and talent requests whose
 * replies meet in a count-down latch before currentLiveEpisodeChanged fills the views and loads
 * the stream. A paused entry instead shows the next program and schedules a timer to pick again at
 * its start, while layout switches between full-screen, embedded and tablet-landscape forms by
 * rewriting ConstraintSets.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveChannelBinding
import jp.miveza.hamiand1.databinding.ListItemVideoTopActorBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.ui.extension.hideSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveChannelResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaunchFromBackEvent
import jp.miveza.hamiand1.tver.extension.changeMarginsWithAnimation
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckListener
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodePresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodeTalentsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodeTalentsPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveTimelinePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveTimelinePresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesV2Presenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesV2PresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnLiveEpisodeContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnLiveEpisodeContentDataPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingViewModel
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.widgets.player.BackToLiveVisibilityCondition
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoSpeedRate
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.BaseLiveTimelineAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveTimelineAdapter
import jp.miveza.hamiand1.tver.util.BeaconConfigHelper
import jp.miveza.hamiand1.tver.util.CountDownLatch
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.IntentResolver
import jp.miveza.hamiand1.tver.util.extensions.getEpisodeCcType
import jp.miveza.hamiand1.tver.util.extensions.isVisibleSubtitle
import jp.melrovio.streaksplayer.model.STREPGEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies the generated Hilt_LiveChannelFragment base, which fills the injected
 * settingLocalStorageManager field before onViewCreated reads it. The implemented interfaces let
 * the presenters, the playback controller, the timeline adapter, the login guide dialog and the
 * speed sheet all call back into this one fragment, so their callbacks share the fields below.
 */
@AndroidEntryPoint
class LiveChannelFragment : Hilt_LiveChannelFragment(), CdnLiveEpisodeContentDataPresenterListener, ApiEpisodeStatusCheckListener, ApiLiveEpisodePresenterListener, ApiSeriesV2PresenterListener, ApiLiveEpisodeTalentsPresenterListener, LivePlaybackControllerView.PlaybackControllerListener, ApiLiveTimelinePresenterListener, BaseLiveTimelineAdapter.AdapterInterface, LiveLoginGuideDialog.DialogListener, PlayerSpeedSettingFragment.Callback {

    companion object {
        /**
         * Passed as the tag when API errors are sent for analysis.
         */
        internal const val TAG = "LiveChannelFragment"
        private const val ARGUMENT_KEY_LIVE_CHANNEL = "argument_live_channel"
        private const val ARGUMENT_KEY_PAGE_POSITION = "argument_page_position"

        /**
         * Builds a page with the channel and its pager position stored in arguments rather than in
         * fields, so both come back after the system re-creates the fragment. A null channel is
         * accepted and leaves channelId empty.
         */
        fun createInstance(liveChannel: ApiLiveChannelResponseEntity.LiveChannelContent?, position: Int): LiveChannelFragment = LiveChannelFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putSerializable(ARGUMENT_KEY_LIVE_CHANNEL, liveChannel)
                putInt(ARGUMENT_KEY_PAGE_POSITION, position)
            }
        }
    }

    /**
     * Rebuilt on every read. For channel "abc" the result is "/live/abc/zapping" while the parent
     * pager is zapping, otherwise "/live/abc/player" when the controller is full screen, else
     * "/live/abc". Zapping wins over full screen, and without a view the full-screen test is
     * false.
     */
    override val screenName: String get() = "/live/" + channelId + (if (isZapping()) "/zapping" else (if (isLandScape()) "/player" else ""))

    override val screenNameForEvent: String get() = screenName

    private var _binding: FragmentLiveChannelBinding? = null
    /**
     * Throws IllegalStateException outside the view's lifetime, so callbacks that may arrive after
     * onDestroyView test _binding first and return early instead.
     */
    internal val binding
        get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }
    /**
     * Kept so that onDestroyView can remove the exact listener that was added to the name view's
     * tree observer.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Empty string when no channel argument is present, which also makes screenName come out as
     * "/live/" plus its suffix.
     */
    val channelId: String get() = mApiLiveChannel?.content?.id ?: ""

    /**
     * Null only when the fragment has no arguments at all; with arguments but no key, getInt gives
     * 0. Paired with channelId to filter the events of the shared view model.
     */
    val position: Int? get() = arguments?.getInt(ARGUMENT_KEY_PAGE_POSITION)

    /**
     * True from pauseLiveEpisode until the next fetchCurrentLiveEpisode. It is set before any view
     * check, so it follows the timeline state even while there is no view.
     */
    var isSuspended = false
        private set

    /**
     * Holds the event-bus subscriptions and is shared with the timeline adapter. onDestroyView
     * calls clear rather than dispose, so the same container accepts new subscriptions when a new
     * view is created.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * Turns the touch and scroll callbacks of the details scroll view into start and stop notices
     * for the parent pager.
     */
    private val mScrollStateObserver = ScrollStateObserver()
    /**
     * Main-thread handler for the single pending pause-to-resume timer; onPause and each new
     * schedule remove whatever it holds.
     */
    private val mPauseToResumeHandler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so the channel ID is read from arguments on first use, when onViewCreated sets its
     * listener; an absent channel gives an empty ID.
     */
    private val mApiLiveTimelinePresenter: ApiLiveTimelinePresenter by lazy {
        ApiLiveTimelinePresenter(mApiLiveChannel?.content?.id ?: "")
    }
    private val mCdnLiveEpisodeContentDataPresenter = CdnLiveEpisodeContentDataPresenter()
    private val mApiLiveEpisodePresenter = ApiLiveEpisodePresenter()
    private val mApiSeriesPresenter = ApiSeriesV2Presenter(null)
    private val mApiLiveEpisodeTalentsPresenter = ApiLiveEpisodeTalentsPresenter()
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()
    private val mApiEpisodeStatusCheckPresenter = ApiEpisodeStatusCheckPresenter()
    /**
     * The last timeline response as received, without the trailing placeholder that only the
     * adapter gets. findCurrentLiveEpisode and findNextLiveEpisodeOf search this list, and
     * loadTimelineAfterProcess does nothing while it is null.
     */
    var mApiLiveTimeline: ApiLiveTimelineResponseEntity? = null
    /**
     * CDN data of the episode on display. onCdnEpisodeResponse overwrites it and pauseLiveEpisode
     * clears it; sharing, the favorite event filter and the beacon setup read it.
     */
    private var mCurrentCdnLiveEpisode: CdnLiveEpisodeContentDataEntity? = null
    private var mApiLiveEpisodeResponse: ApiLiveEpisodeResponseEntity? = null
    private var mApiSeriesResponse: ApiSeriesV2ResponseEntity? = null
    /**
     * Timeline entry chosen as current. Setting it to null makes updateCurrentLiveEpisode take its
     * initialization branch and fetch again, and currentLiveEpisodeChanged writes the fetched
     * episode's fields into this entry's content in place.
     */
    private var mCurrentApiLiveEpisode: ApiLiveTimelineResponseEntity.LiveEpisodeContent? = null
    /**
     * Entry after the current one while streaming is paused. Only pauseLiveEpisode sets it, and
     * expandOrCollapseProgramDetail checks it.
     */
    private var mNextLiveEpisode: ApiLiveTimelineResponseEntity.LiveEpisodeContent? = null
    /**
     * True while a favorite register or unregister request is in flight; updateFavoriteStateView
     * disables the button for that time.
     */
    internal var mWaitForFavoriteApiResponse: Boolean = false
    private var mIsFavorite: Boolean = false
    private var mIsDvr: Boolean = false
    /**
     * Start time, in seconds, of a scheduled resume. It is kept while the timer is pending so that
     * a timeline response can schedule it again, and it is cleared when the timer fires or when
     * the time has already passed.
     */
    private var mPauseToResumeSchedulingTime: Long? = null
    /**
     * Latch of the current fetch round, built with a count of 2 and the block that fills the
     * views. showErrorIfFirst sets it to null, after which the countDown calls made through ?. do
     * nothing.
     */
    private var mCountDownLatch: CountDownLatch? = null
    /**
     * Set inside loadTimeline's callback and cleared by the timeline response or error, so a
     * reload request made while one is pending is dropped.
     */
    private var loadingTimeline = false

    /**
     * Read from arguments on every access; null when the argument is absent or not of this type.
     */
    private val mApiLiveChannel: ApiLiveChannelResponseEntity.LiveChannelContent?
        get() = arguments?.getSerializable(ARGUMENT_KEY_LIVE_CHANNEL) as? ApiLiveChannelResponseEntity.LiveChannelContent

    override val viewType = LivePlaybackControllerView.ViewType.TIME_LINE
    /**
     * Uses the parent fragment's lifecycle, so requireParentFragment throws if this fragment is
     * not nested in another.
     */
    override fun getRootLifecycle(): Lifecycle = requireParentFragment().lifecycle
    override fun isDvr(): Boolean = mIsDvr
    /**
     * Precondition: a CDN response must have been stored and not yet cleared by pauseLiveEpisode;
     * otherwise the !! throws.
     */
    override fun getCdnLiveEpisode(): CdnLiveEpisodeContentDataEntity = mCurrentCdnLiveEpisode!!
    override fun getCurrentApiLiveEpisode(): ApiLiveTimelineResponseEntity.LiveEpisodeContent? = mCurrentApiLiveEpisode

    override fun getApiEpisodeStatusCheckPresenter(): ApiEpisodeStatusCheckPresenter {
        return mApiEpisodeStatusCheckPresenter
    }

    /**
     * Declared after mDisposables because property initializers run from top to bottom, so the
     * adapter receives a container that is already built.
     */
    val liveProgramAdapter = LiveTimelineAdapter(this, mDisposables)

    /**
     * True while the update banner is visible or invisible; false only when it is GONE or when
     * there is no view.
     */
    val showingUpdateLayout: Boolean
        get() = isShowingUpdateLayout()

    private val mActorAdapter = ActorAdapter()

    /**
     * Lazy, so the context is taken on first use in onViewCreated. The same manager serves the
     * scroll reads in syncTimelineScrolling and scrollEpisode.
     */
    private val mTimelineLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    private val isTablet: Boolean by lazy {
        resources.getBoolean(R.bool.is_tablet)
    }

    /**
     * Log prefix holding the channel name in brackets, or "[null]" when there is no name; it is
     * fixed at first use.
     */
    private val mTag: String by lazy { "[${mApiLiveChannel?.content?.name ?: "null"}]" }

    /**
     * Launchers are registered as field initializers because the activity-result API requires
     * registration before the fragment is created. Returning from the share chooser hides the
     * system bars again when the activity is in landscape.
     */
    private val shareActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activity?.takeIf { it.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }?.hideSystemUis()
        }

    /**
     * Used for the episode and live detail screens; on return onCameBack clears the controller's
     * resume and intentional-pause flags.
     */
    private val detailActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCameBack()
        }

    private val liveTopParent: LiveTopParent? get() = parentFragment as? LiveTopParent
    /**
     * Scoped to the parent fragment, so every page of the pager sees the same LiveData, and the
     * observers below filter by channelId and position.
     */
    private val viewModel: LiveTopPagerViewModel by viewModels({ requireParentFragment() })
    /**
     * Activity-scoped, so key events that the activity forwards reach this page's observer.
     */
    private val propagateKeyEventViewModel: PropagateKeyEventViewModel by viewModels({ requireActivity() })
    private val playerQualitySettingViewModel: PlayerQualitySettingViewModel by viewModels()

    @Inject
    lateinit var settingLocalStorageManager: CommonSettingLocalStorageManager

    /**
     * Fires on any change to the root fragment's child back stack. Only when that stack becomes
     * empty does it reset the controller's flags through onCameBack.
     */
    private val rootBackStackChangeListener = FragmentManager.OnBackStackChangedListener {
        if (getRootFragment().childFragmentManager.backStackEntryCount == 0) {
            onCameBack()
        }
    }

    /**
     * The entry point and query parameters are popped, so only the first screen view after they
     * are set carries them. Example: screenName "/live/abc" with params "a=1" is sent as
     * "/live/abc?a=1".
     */
    override fun sendScreenViewLogOnResume() {
        val entryPoint = popEntryPoint()
        val queryParams = popQueryParams()
        val screenView = if (queryParams != null) screenName + "?" + queryParams else screenName
        TVerLog.sendTVerTagView(screenView, custom = entryPoint)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d(mTag + " setting : onCreateView")
        _binding = FragmentLiveChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: presenter and controller listeners are attached before any request is made,
     * and the timeline load near the end runs only after the recycler, layout and controller are
     * set up. The listeners set here are removed in onDestroyView, subscriptions go into
     * mDisposables, and LiveData observers end with viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCdnLiveEpisodeContentDataPresenter.apply { setListener(this@LiveChannelFragment) }
        mApiLiveEpisodePresenter.apply { setListener(this@LiveChannelFragment) }
        mApiSeriesPresenter.apply { setListener(this@LiveChannelFragment) }
        mApiLiveEpisodeTalentsPresenter.apply { setListener(this@LiveChannelFragment) }
        mApiEpisodeStatusCheckPresenter.setListener(this)
        mApiLiveTimelinePresenter.setListener(this)
        binding.playbackController.setControllerListener(this@LiveChannelFragment)
        binding.playbackController.settingLocalStorageManager = settingLocalStorageManager
        // Keeps the favorite icon in step with changes made elsewhere, but only for the series of
        // the CDN episode now on display.
        EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
            if (mCurrentCdnLiveEpisode?.seriesID == it.seriesId) {
                mIsFavorite = it.isFavorite
                updateFavoriteStateView()
            }
        }.apply { mDisposables.add(this) }
        // Only the resumed page passes the return to the foreground on to its controller; other
        // pages ignore the event.
        EventBus.subscribe(LaunchFromBackEvent::class.java) {
            if (isResumed) {
                binding.playbackController.onBackToForeground()
            }
        }.apply { mDisposables.add(this) }
        // If the SDK finishes initializing after the view exists, this performs the timeline load
        // that onViewCreated skipped. loadTimelineAfterProcess then picks the current episode
        // again if a timeline is already stored.
        EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            loadTimeline()
            loadTimelineAfterProcess()
        }.apply { mDisposables.add(this) }

        // The toggle becomes visible only once the name is ellipsized or program data has been
        // loaded, so until then taps do nothing. The arrow's motion state flips first, and then
        // the details are expanded or collapsed to match.
        binding.expandableView.setOnClickListener {
            Exclusive.normal().tap {
                if (binding.toggleExpansion.isVisible) {
                    if (binding.toggleExpansionMotion.currentState == R.id.start_arrow) binding.toggleExpansionMotion.transitionToEnd()
                    else binding.toggleExpansionMotion.transitionToStart()
                    expandOrCollapseProgramDetail()
                }
            }
        }

        binding.actorRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mActorAdapter
        }

        // itemAnimator is off, so the item changes from notifyTimelineItemChange redraw without
        // change animations; the adapter supplies its own header decoration.
        binding.otherProgramsRecycler.apply {
            layoutManager = mTimelineLayoutManager
            adapter = liveProgramAdapter
            addItemDecoration(liveProgramAdapter.decoration)
            itemAnimator = null
        }

        // Returns false so that the scroll view still handles the touch; the observer only records
        // the event.
        binding.programDetails.setOnTouchListener { _, event ->
            mScrollStateObserver.onTouch(event)
            false
        }
        binding.programDetails.setOnScrollChangeListener { _, _, _, _, _ ->
            mScrollStateObserver.onScroll()
        }
        // Idle and dragging states are reported to the parent pager, and on idle the new position
        // is also synced. The settling state is not reported.
        binding.otherProgramsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        (parentFragment as? LiveTopPagerFragment)?.onScrollStateChanged(false)
                        syncTimelineScrolling()
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        (parentFragment as? LiveTopPagerFragment)?.onScrollStateChanged(true)
                    }
                }
            }
        })

        binding.timelineUpdateButton.setOnClickListener { onClickTimelineUpdate() }
        // Hidden until the layout listener finds an ellipsized name or a populate step shows it.
        binding.toggleExpansion.isVisible = false
        // Runs after every layout pass and shows the expand toggle when the last visible line of
        // the name is ellipsized. It never hides the toggle, and it reads _binding nullably so a
        // pass during teardown returns quietly.
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layout = _binding?.name?.layout ?: return
                val lines = layout.lineCount
                if (lines > 0) {
                    if (layout.getEllipsisCount(lines - 1) > 0) {
                        Timber.d("test text lines:$lines ellipsisCount:${layout.getEllipsisCount(lines - 1)}")
                        if (!binding.toggleExpansion.isVisible) binding.toggleExpansion.isVisible = true
                    }
                }
            }
        }.also { binding.name.viewTreeObserver.addOnGlobalLayoutListener(it) }
        // The controller calls this suspend method when a beacon config category changes;
        // setupVrBeacon then launches the setup in the fragment's lifecycle scope.
        binding.playbackController.setConfigListener(object : LivePlaybackControllerView.PlaybackControllerConfigListener {
            override suspend fun onConfigureChange(category: BeaconConfigHelper.ConfigCategory) {
                Timber.d("$mTag onConfigureChange: $category")
                setupVrBeacon(category)
            }
        })
        binding.playbackController.setup(
            viewLifecycleOwner,
            binding.seekBar,
            binding.seekBarDvrNone,
            binding.seekBarGroup,
            null,
            mApiLiveChannel?.content?.name,
            BackToLiveVisibilityCondition.Simul(false),
        )

        // Removed again in onDestroyView, so the root stops calling into this fragment once it has
        // no view.
        getRootFragment().childFragmentManager.addOnBackStackChangedListener(rootBackStackChangeListener)

        // The initial layout follows the same order as onConfigurationChanged: full screen first,
        // then the landscape-tablet form, else the embedded form.
        if (liveTopParent?.isFullScreen == true) {
            layoutFullScreen()
        } else if (isTablet && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutEmbedScreenOnLandscapeTablet()
        } else {
            layoutEmbedScreen()
        }

        // When the SDK is not yet initialized, the load is left to the SdkInitFinishedEvent
        // subscriber.
        if (TVerApplication.isInitSdk()) loadTimeline()
        // Each event carries a (channelId, position) pair. Only the page matching both resumes its
        // player, reapplies the quality and picks the current episode again.
        viewModel.resumeMovieLiveData.observe(viewLifecycleOwner) {
            if (it.first == channelId && it.second == position) {
                binding.playbackController.onResume(viewLifecycleOwner)
                binding.playbackController.applyLastVideoQuality()
                if (TVerApplication.isInitSdk()) loadTimelineAfterProcess()
            }
        }
        viewModel.stopMovieLiveData.observe(viewLifecycleOwner) {
            if (it.first == channelId && it.second == position)
                binding.playbackController.onShowModal(viewLifecycleOwner)
        }
        // Cached headers are dropped before the full rebind so the date headers are drawn fresh.
        viewModel.requireRefreshDate.observe(viewLifecycleOwner) {
            if (!it) return@observe
            liveProgramAdapter.clearHeaderCache()
            liveProgramAdapter.notifyDataSetChanged()
        }
        // All three event kinds are ignored unless shift is held. Left seeks back and right seeks
        // forward, and the counts come from the event.
        propagateKeyEventViewModel.repeatEvent.observe(viewLifecycleOwner) {
            val code = it.keyCode
            // While a key repeats, the controller seeks step by step and a tag is sent for each
            // event.
            if (it is PropagateKeyEventViewModel.Repeating) {
                if (!it.isShiftPressed) return@observe
                when (code) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        binding.playbackController.sendTVerTagSeekPrev()
                        binding.playbackController.repeatingRewind(it.count)
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        binding.playbackController.sendTVerTagSeekNext()
                        binding.playbackController.repeatingForward(it.count)
                    }
                }
            } else if (it is PropagateKeyEventViewModel.Single) {
                // A single press goes straight to the end-of-repeat seek with its count, and it is
                // tagged as well.
                if (!it.isShiftPressed) return@observe
                when (code) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        binding.playbackController.sendTVerTagSeekPrev()
                        binding.playbackController.repeatEndRewind(it.count)
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        binding.playbackController.sendTVerTagSeekNext()
                        binding.playbackController.repeatEndForward(it.count)
                    }
                }
            } else if (it is PropagateKeyEventViewModel.RepeatEnd) {
                // The end of a repeat completes the seek without sending a tag.
                if (!it.isShiftPressed) return@observe
                when (code) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        binding.playbackController.repeatEndRewind(it.count)
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        binding.playbackController.repeatEndForward(it.count)
                    }
                }
            }
        }
        // This runs in the view's scope, so it ends with the view. The binding is read nullably.
        viewLifecycleOwner.lifecycleScope.launch {
            playerQualitySettingViewModel.videoQuality.collectLatest {
                _binding?.playbackController?.applyLastVideoQuality()
            }
        }
    }

    /**
     * Runs on every resume. Settings changed elsewhere are applied again, the current episode is
     * picked anew from the stored timeline when the SDK is ready, and the header cache is dropped.
     */
    override fun onResume() {
        super.onResume()
        binding.playbackController.applyLastVideoQuality()
        binding.playbackController.applyLastSubtitleSetting()
        if (TVerApplication.isInitSdk()) loadTimelineAfterProcess()

        liveProgramAdapter.clearHeaderCache()
    }

    override fun onPause() {
        super.onPause()

        (parentFragment as? LiveTopPagerFragment)?.onScrollStateChanged(false)
        mScrollStateObserver.onFragmentPaused()
        // The pending pause-to-resume timer is dropped here, but mPauseToResumeSchedulingTime
        // stays, so the next timeline response schedules it again and onResume picks the episode
        // anew.
        mPauseToResumeHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the event-bus subscriptions added in onViewCreated; the presenter listeners are
        // detached next so that later replies find no listener on this fragment.
        mDisposables.clear()
        mCdnLiveEpisodeContentDataPresenter.setListener(null)
        mApiLiveEpisodePresenter.setListener(null)
        mApiSeriesPresenter.setListener(null)
        mApiLiveEpisodeTalentsPresenter.setListener(null)
        mFavoriteRegistrationPresenter.setListener(null)
        mApiEpisodeStatusCheckPresenter.setListener(null)
        mApiLiveTimelinePresenter.setListener(null)
        getRootFragment().childFragmentManager.removeOnBackStackChangedListener(rootBackStackChangeListener)
        binding.playbackController.also {
            it.setControllerListener(null)
            it.setConfigListener(null)
        }
        binding.expandableView.setOnClickListener(null)
        binding.programDetails.setOnTouchListener(null)
        binding.programDetails.setOnScrollChangeListener(null)
        binding.otherProgramsRecycler.clearOnScrollListeners()
        binding.timelineUpdateButton.setOnClickListener(null)
        globalLayoutListener?.let { binding.name.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        binding.share.setOnClickListener(null)
        binding.favorite.setOnClickListener(null)
        // Cleared last, because every line above still reads binding.
        _binding = null
    }

    /**
     * Callbacks like this one may arrive without a view, so they return early when _binding is
     * null.
     */
    override fun onGoToBackgroundCallback() {
        _binding ?: return
        binding.playbackController.onGoToBackground()
    }

    fun invisibleWhenChangedPage(isInvisible: Boolean) {
        _binding ?: return
        binding.playbackController.isInvisibleWhenChangePage = isInvisible
    }

    /**
     * Uses the same three-way choice as onViewCreated. In the tablet-landscape case the scroll
     * position is reported to the parent before the layout hides the timeline.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (liveTopParent?.isFullScreen == true) {
            layoutFullScreen()
        } else if (resources.getBoolean(R.bool.is_tablet) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            syncTimelineScrolling()
            layoutEmbedScreenOnLandscapeTablet()
        } else {
            layoutEmbedScreen()
        }
        // Each StickyHeaderDecoration's cache is cleared so that its headers are rebuilt for the
        // new configuration, and a banner that is not GONE triggers a reload.
        _binding ?: return
        for (i in 0 until binding.otherProgramsRecycler.itemDecorationCount) {
            (binding.otherProgramsRecycler.getItemDecorationAt(i) as? StickyHeaderDecoration)?.clearHeaderCache()
        }
        if (binding.timelineUpdateContent.visibility != View.GONE) onClickTimelineUpdate()
    }

    /**
     * Aligns this page's timeline with another page's. It first scrolls so that firstPosition is
     * at the top, then shifts by the partial offset; if the row is not laid out yet, only the
     * coarse scroll happens.
     */
    fun notifyTimelineScrolled(firstPosition: Int, firstView: View?) {
        _binding ?: return
        val layoutManager = binding.otherProgramsRecycler.layoutManager ?: return
        if (layoutManager !is LinearLayoutManager) return
        layoutManager.scrollToPositionWithOffset(firstPosition, 0)
        firstView ?: return
        val targetView = layoutManager.findViewByPosition(firstPosition) ?: return
        // The source row's y offset is scaled by the height ratio of the two rows. For example, y
        // = -30 with heights 120 and 60 passes 15 to scrollBy.
        val y = (firstView.y / firstView.height * targetView.height).toInt()
        binding.otherProgramsRecycler.scrollBy(0, -y)
    }

    fun requestSyncTimelineScrolling() {
        syncTimelineScrolling()
    }

    /**
     * Reports the first visible position and its view, which may be null, to the parent, in the
     * same form that notifyTimelineScrolled accepts.
     */
    private fun syncTimelineScrolling() {
        val firstPosition = mTimelineLayoutManager.findFirstVisibleItemPosition()
        liveTopParent?.notifyTimelineScrolled(
            this@LiveChannelFragment,
            firstPosition,
            mTimelineLayoutManager.findViewByPosition(firstPosition),
        )
    }

    /**
     * The offset leaves a gap as tall as the date header above the row. The parent is asked to
     * scroll to the same position, and the header cache is cleared.
     */
    private fun scrollEpisode(position: Int) {
        mTimelineLayoutManager.scrollToPositionWithOffset(
            position,
            resources.getDimensionPixelSize(R.dimen.live_timeline_date_height),
        )
        liveTopParent?.scrollTimelineToPosition(this@LiveChannelFragment, position)
        liveProgramAdapter.clearHeaderCache()
    }

    /**
     * Target order is the row streaming now, else the next live row, else the last row. A found
     * index of 0 causes no scroll because that row is already first. For example, current -1 and
     * next 3 scrolls to 3, and an empty adapter does nothing.
     */
    internal fun scrollToNearestEpisode() {
        val currentStreamingIndex = liveProgramAdapter.getCurrentStreamingIndex()
        if (currentStreamingIndex >= 0) {
            if (currentStreamingIndex != 0) {
                scrollEpisode(currentStreamingIndex)
            }
        } else {
            val nextLiveSteamIndex = liveProgramAdapter.getNextLiveSteamIndex()
            if (nextLiveSteamIndex >= 0) {
                if (nextLiveSteamIndex != 0) {
                    scrollEpisode(nextLiveSteamIndex)
                }
            } else {
                val lastIndex = liveProgramAdapter.itemCount - 1
                if (lastIndex >= 0) {
                    scrollEpisode(lastIndex)
                }
            }
        }
    }

    /**
     * The default argument is evaluated at each call, so callers that pass nothing get a
     * time-based search. The method returns early only when a current entry exists and the found
     * entry has the same ID and pause state; a null current entry, a null found entry or a change
     * in pause state always proceeds.
     */
    private fun updateCurrentLiveEpisode(foundLiveEpisode: ApiLiveTimelineResponseEntity.LiveEpisodeContent? = findCurrentLiveEpisode()) {
        Timber.d("${mTag} updateLiveEpisodeAt: ${DateUtil.formatUnixTime("yyyy/MM/dd HH:mm:ss", TVer.getCurrentTime())}")
        Timber.d("$mTag foundLiveEpisode: $foundLiveEpisode")
        if (foundLiveEpisode == null) Timber.w("$mTag There is no timeline that matches current time")
        if (mCurrentApiLiveEpisode == null) {
            Timber.d("$mTag Find current live by initialization")
        } else if (foundLiveEpisode != null && mCurrentApiLiveEpisode?.isPause == foundLiveEpisode.isPause) {
            if (mCurrentApiLiveEpisode?.content?.id == foundLiveEpisode.content.id) {
                Timber.d("$mTag updateLiveEpisodeAt: not change even if update it.")
                return
            }
        } else {
            Timber.d("$mTag Pause change. pause=${mCurrentApiLiveEpisode?.isPause} -> ${foundLiveEpisode?.isPause}")
        }

        Timber.d("$mTag change current live to $foundLiveEpisode")
        // The outgoing and the incoming rows are both refreshed in the adapter and the parent.
        mCurrentApiLiveEpisode?.let { notifyTimelineItemChange(it) }
        foundLiveEpisode?.let { notifyTimelineItemChange(it) }
        mCurrentApiLiveEpisode = foundLiveEpisode

        Timber.d("$mTag foundLiveEpisode?.isPause: ${foundLiveEpisode?.isPause}")
        // A null found entry also fails this test, so a gap in the timeline leads to
        // pauseLiveEpisode.
        if (foundLiveEpisode?.isPause == false) {
            fetchCurrentLiveEpisode(foundLiveEpisode)
        } else {
            pauseLiveEpisode()
        }
    }

    /**
     * Picks the first entry whose range [startAt, endAt) contains the current time. With start 100
     * and end 200, time 200 no longer matches and an entry starting at 200 does. Returns null when
     * there is no timeline or no match.
     */
    private fun findCurrentLiveEpisode(): ApiLiveTimelineResponseEntity.LiveEpisodeContent? {
        val currentTime = TVer.getCurrentTime()
        return mApiLiveTimeline?.contents?.firstOrNull { (it.content.endAt > currentTime) and (it.content.startAt <= currentTime) }
    }

    /**
     * Without an episode, returns the first entry that starts strictly after now; otherwise
     * returns the entry right after it in the list, or null at the end.
     */
    private fun findNextLiveEpisodeOf(liveEpisode: ApiLiveTimelineResponseEntity.LiveEpisodeContent?): ApiLiveTimelineResponseEntity.LiveEpisodeContent? {
        return if (liveEpisode == null) {
            val currentTime = TVer.getCurrentTime()
            mApiLiveTimeline?.contents?.firstOrNull { it.content.startAt > currentTime }
        } else {
            val currentIndex = mApiLiveTimeline?.contents?.indexOf(liveEpisode)
            mApiLiveTimeline?.contents?.getOrNull(currentIndex?.plus(1) ?: return null)
        }
    }

    /**
     * Updates the entry both in this page's adapter and in the parent's copy of the timeline.
     */
    private fun notifyTimelineItemChange(content: ApiLiveTimelineResponseEntity.LiveEpisodeContent) {
        liveProgramAdapter.changeItem(content)
        liveTopParent?.notifyTimelineItemChange(content)
    }

    /**
     * Starts a fetch round. The live-episode reply counts once, and the CDN reply counts once,
     * either directly or through the series request; talents update the cast list outside the
     * latch.
     */
    private fun fetchCurrentLiveEpisode(currentLiveEpisode: ApiLiveTimelineResponseEntity.LiveEpisodeContent) {
        Timber.d("$mTag Fetching live episode...")
        isSuspended = false
        // Built before the requests go out, so every reply of this round finds it.
        mCountDownLatch = CountDownLatch(2) {
            currentLiveEpisodeChanged()
        }
        mCdnLiveEpisodeContentDataPresenter.getLiveEpisodeContentData(currentLiveEpisode.content.id, currentLiveEpisode.content.version)
        mApiLiveEpisodePresenter.getLiveEpisode(currentLiveEpisode.content.id)
        mApiLiveEpisodeTalentsPresenter.getLiveEpisodeTalents(currentLiveEpisode.content.id)
    }

    /**
     * The stored timeline keeps the raw list, while the adapter gets that list plus one
     * placeholder.
     */
    override fun onApiLiveTimelineResponse(channelId: String, response: ApiLiveTimelineResponseEntity) {
        mApiLiveTimeline = response
        val lastItem = response.contents.lastOrNull()
        // An empty trailing entry that starts at the last episode's on-air start time
        val addedContents = lastItem?.let {
            response.contents + ApiLiveTimelineResponseEntity.LiveEpisodeContent(
                "",
                ApiLiveTimelineResponseEntity.ContentEntity(
                    null,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    it.content.onairStartAt,
                    null,
                    null,
                    null,
                    null,
                ),
                null,
            )
        }
        val contents = addedContents ?: response.contents
        // Zero items before the update marks the first load, and only then is the list scrolled to
        // the nearest episode inside the update's completion block.
        val countPrev = liveProgramAdapter.itemCount
        liveProgramAdapter.updateContents(contents) {
            if (countPrev == 0) scrollToNearestEpisode()
        }
        liveTopParent?.notifyUpdateTimeline(this@LiveChannelFragment, liveProgramAdapter.getTimeline())
        // Clearing the current entry makes the next call pick and fetch again, even when the same
        // program is still on air.
        mCurrentApiLiveEpisode = null
        updateCurrentLiveEpisode()
        // A resume time that is still pending is checked again against the new timeline; if it has
        // passed, the pick runs at once.
        mPauseToResumeSchedulingTime?.let { schedulePauseToResume(it) }
        // Cleared last, once the new data is in place.
        loadingTimeline = false
    }

    override fun onCdnEpisodeResponse(response: CdnLiveEpisodeContentDataEntity) {
        mCurrentCdnLiveEpisode = response
        // With no series, the CDN reply is itself the second count; otherwise the series reply
        // provides it.
        if (response.seriesID == null) {
            mCountDownLatch?.countDown()
        } else {
            mApiSeriesPresenter.getSeries(response.seriesID)
        }
    }

    override fun onApiLiveEpisodeResponse(response: ApiLiveEpisodeResponseEntity) {
        mApiLiveEpisodeResponse = response
        mCountDownLatch?.countDown()
    }

    override fun onApiSeriesV2Response(response: ApiSeriesV2ResponseEntity) {
        mApiSeriesResponse = response
        mCountDownLatch?.countDown()
    }

    /**
     * Talent data is not part of the latch. The cast list updates whenever it arrives, and the
     * header and list visibility follow at the next populate step.
     */
    override fun onApiEpisodeTalentsResponse(response: ApiEpisodeTalentsResponseEntity) {
        mActorAdapter.updateContents(response.contents)
    }

    /**
     * The error is reported even without a view. The banner copies the timeline's visibility, so
     * it stays invisible in layouts that hide the timeline.
     */
    override fun onApiLiveTimelineError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        _binding ?: return
        loadingTimeline = false
        Timber.e("$mTag onApiLiveTimelineError $error")
        binding.timelineUpdateMessage.setText(R.string.timeline_loading_error)
        binding.timelineUpdateContent.visibility = binding.otherProgramsRecycler.visibility
        liveTopParent?.showUpdateLayout(this, R.string.timeline_loading_error)
    }

    /**
     * Logged, then reported once per fetch round. Nothing counts down, so this round never
     * reaches its populate callback.
     */
    override fun onCdnEpisodeError(error: CdnServiceError) {
        Timber.e("$mTag onCdnEpisodeError $error")
        showErrorIfFirst()
    }

    override fun onApiLiveEpisodeError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        Timber.e("$mTag onApiLiveEpisodeError $error")
        showErrorIfFirst(error)

    }

    override fun onApiSeriesV2Error(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        Timber.e("$mTag onApiSeriesError $error")
        showErrorIfFirst(error)
    }

    override fun onApiEpisodeTalentsError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        Timber.e("$mTag onApiEpisodeTalentsError $error")
        showErrorIfFirst(error)
    }

    /**
     * Shows at most one dialog per fetch round: the first error sets the latch to null, later
     * errors of that round return here, and late successful replies count nothing down. Without an
     * ApiServiceError a generic error is shown.
     */
    private fun showErrorIfFirst(error: ApiServiceError? = null) {
        if (mCountDownLatch == null) return
        mCountDownLatch = null
        error?.let { showCommonError(it) } ?: showCommonError()
    }

    /**
     * Enters the paused state by clearing the CDN episode, finding the entry after the current
     * one, collapsing the details and telling the controller. With a next entry it fetches that
     * entry's data into the same fields and schedules the resume at its startAt; otherwise the
     * name and airtime show "-".
     */
    private fun pauseLiveEpisode() {
        isSuspended = true
        _binding ?: return

        Timber.d("$mTag Livestreaming has changed to paused")
        mCurrentCdnLiveEpisode = null
        mNextLiveEpisode = findNextLiveEpisodeOf(mCurrentApiLiveEpisode)
        // Collapses when the area is open or when the name was expanded past two lines.
        if (binding.expandableArea.isVisible || binding.name.maxLines != 2) {
            collapseProgramDetail()
        }
        binding.toggleExpansion.isVisible = false
        binding.playbackController.notifyLiveStreamingSuspended(mNextLiveEpisode, loadingTimeline)
        // The latch block shows the next program's title, description, airtime, cast and sponsor
        // in the details, using the same count of 2 as a live round.
        mNextLiveEpisode?.let { next ->
            mCountDownLatch = CountDownLatch(2) {
                binding.playbackController.updateLiveEpisodeData(mApiLiveEpisodeResponse)
                binding.toggleExpansion.isVisible = true
                binding.name.text = mApiLiveEpisodeResponse?.episode?.content?.seriesTitle ?: "-"
                binding.description.text = mCurrentCdnLiveEpisode?.description ?: ""
                val airtime = DateUtil.formatUnixTime("H:mm\u301c ", next.content.onairStartAt ?: 0L) +
                    DateUtil.formatUnixTime("H:mm", next.content.onairEndAt ?: 0L)
                binding.airtime.text = airtime
                binding.airtime.isVisible = true
                binding.subTitle.isVisible = next.content.isVisibleSubtitle()
                binding.actorHeader.isVisible = !mActorAdapter.isEmpty()
                binding.actorRecycler.isVisible = !mActorAdapter.isEmpty()
                settingFavorite()
                settingSharing()
                val sponsor = mCurrentCdnLiveEpisode?.episodeSponsor
                binding.sponsor.text = sponsor
                binding.sponsor.isGone = sponsor.isNullOrEmpty()
                binding.copyright.text = mCurrentCdnLiveEpisode?.copyright
            }
            // Same set of requests as fetchCurrentLiveEpisode, so the CDN and series replies count
            // down this latch in the same way.
            mApiLiveEpisodePresenter.getLiveEpisode(next.content.id)
            mApiLiveEpisodeTalentsPresenter.getLiveEpisodeTalents(next.content.id)
            mCdnLiveEpisodeContentDataPresenter.getLiveEpisodeContentData(next.content.id, next.content.version)
            // The resume is tied to the next entry's startAt, the moment that entry becomes
            // current.
            schedulePauseToResume(next.content.startAt)
        } ?: run {
            binding.name.text = "-"
            binding.airtime.text = "-"
        }
    }

    /**
     * Times are in seconds, as the conversion shows. Example: restart 1000 with the current time
     * 940 gives a delay of 60 and a timer of 60001 ms. A delay of 0 or less picks again at once.
     */
    private fun schedulePauseToResume(restartTime: Long) {
        Timber.d("$mTag schedulePauseToResume: ${DateUtil.formatUnixTime("yyyy/MM/dd HH:mm:ss", restartTime)}")
        val delay = restartTime - TVer.getCurrentTime()
        if (delay <= 0) {
            Timber.d("$mTag schedulePauseToResume: Already started. Start updating")
            mPauseToResumeSchedulingTime = null
            updateCurrentLiveEpisode()
        } else {
            Timber.d("$mTag schedulePauseToResume: Scheduled to start broadcasting.")
            mPauseToResumeSchedulingTime = restartTime
            // Only one timer is kept; a new schedule replaces the old one.
            mPauseToResumeHandler.removeCallbacksAndMessages(null)
            mPauseToResumeHandler.postDelayed({
                Timber.d("$mTag schedulePauseToResume: Time pause to resume. Start updating")
                mPauseToResumeSchedulingTime = null
                updateCurrentLiveEpisode()
            }, TimeUnit.SECONDS.toMillis(delay) + 1)
        }
    }

    /**
     * Populate step that runs when a live round's latch completes. It needs a view and both the
     * CDN and live-episode replies, and returns otherwise.
     */
    internal fun currentLiveEpisodeChanged() {
        _binding ?: return
        Timber.d("$mTag currentLiveEpisodeChanged $mCurrentCdnLiveEpisode")
        val cdnEpisode = mCurrentCdnLiveEpisode ?: return
        val apiEpisode = mApiLiveEpisodeResponse ?: return
        binding.name.text = apiEpisode.episode.content.seriesTitle
        binding.seriesTitle.text = apiEpisode.episode.content.seriesTitle
        // The airtime shows only while a current entry exists.
        mCurrentApiLiveEpisode?.let {
            val start = DateUtil.formatUnixTime("H:mm", apiEpisode.episode.content.onairStartAt ?: 0)
            val end = DateUtil.formatUnixTime("H:mm", apiEpisode.episode.content.onairEndAt ?: 0)
            binding.airtime.text = "$start〜 $end"
            binding.airtime.isVisible = true
        } ?: run {
            binding.airtime.isVisible = false
        }
        binding.subTitle.isVisible = apiEpisode.episode.content.isVisibleSubtitle()
        settingSharing()
        settingFavorite()
        binding.actorHeader.isVisible = !mActorAdapter.isEmpty()
        binding.actorRecycler.isVisible = !mActorAdapter.isEmpty()
        binding.toggleExpansion.isVisible = true
        binding.description.text = cdnEpisode.description
        cdnEpisode.episodeSponsor.also {
            binding.sponsor.text = it
            binding.sponsor.isGone = it.isNullOrEmpty()
        }
        binding.copyright.text = cdnEpisode.copyright
        // Copies the fetched episode's fields into the timeline entry in place, so the row and the
        // parent see its times and DVR data. Missing start, end and DVR values become 0 or false.
        mCurrentApiLiveEpisode?.run {
            with(content) {
                seriesTitle = apiEpisode.episode.content.seriesTitle
                title = apiEpisode.episode.content.title
                onairStartAt = apiEpisode.episode.content.onairStartAt
                onairEndAt = apiEpisode.episode.content.onairEndAt
                startAt = apiEpisode.episode.content.startAt ?: 0L
                endAt = apiEpisode.episode.content.endAt ?: 0L
                dvr = ApiLiveTimelineResponseEntity.DvrModel(
                    apiEpisode.episode.content.dvr?.isDVR ?: false,
                    apiEpisode.episode.content.dvr?.startAt ?: 0L,
                    apiEpisode.episode.content.dvr?.endAt ?: 0L,
                )
                isDVR = apiEpisode.episode.content.isDVR
                episodeCc = apiEpisode.episode.content.episodeCc
            }
        }
        mCurrentApiLiveEpisode?.let { notifyTimelineItemChange(it) }
        binding.playbackController.setDVRLIVEVideo(cdnEpisode, apiEpisode)
        // The stream is loaded only when the controller is neither playing nor paused; otherwise a
        // program change on a running stream updates only its data.
        if (!binding.playbackController.isPlayingOrPausing) {
            binding.playbackController.loadVideo(
                mApiLiveChannel?.video?.mediaID,
                mApiLiveChannel?.video?.apiKey,
                mApiLiveChannel?.video?.projectID,
            )
        }
        // The favorite flag comes from the series reply and is null when there was no series
        // request.
        binding.playbackController.updateCdnLiveEpisodeData(
            cdnEpisode,
            mApiSeriesResponse?.content?.isFavorite,
            apiEpisode.episode.content.seriesTitle ?: "",
            apiEpisode.episode.content.getEpisodeCcType(),
        )
    }

    /**
     * True only when an entry covers the current time and is not paused; false with no timeline.
     */
    fun isChannelLivePlayingNow() = findCurrentLiveEpisode()?.isPause == false

    fun getCurrentPosAsUtcText(): String {
        _binding ?: return ""
        return binding.playbackController.getCurrentPosAsUtcText()
    }

    override fun onClickZappingButton() {
        liveTopParent?.notifyToggleZappingMode()
    }

    /**
     * Zapping margins animate only on a resumed page, which also logs the new screen name; other
     * pages set the margins directly.
     */
    fun onStartZappingMode() {
        Timber.d("$mTag onStartZappingMode")
        _binding ?: return
        view ?: run {
            Timber.w("onCreateView is not yet.")
            return
        }
        binding.playbackController.onStartZappingMode()
        binding.playbackController.onChangeScreenName()
        if (isResumed) {
            binding.video.changeMarginsWithAnimation(
                resources.getDimensionPixelSize(R.dimen.zapping_margin_horizontal),
                resources.getDimensionPixelSize(R.dimen.zapping_margin_top),
                resources.getDimensionPixelSize(R.dimen.zapping_margin_horizontal),
                resources.getDimensionPixelSize(R.dimen.zapping_margin_bottom),
            )
            sendScreenViewLog()
        } else {
            binding.video.setMargins(
                resources.getDimensionPixelSize(R.dimen.zapping_margin_horizontal),
                resources.getDimensionPixelSize(R.dimen.zapping_margin_top),
                resources.getDimensionPixelSize(R.dimen.zapping_margin_horizontal),
                resources.getDimensionPixelSize(R.dimen.zapping_margin_bottom),
            )
        }
    }

    /**
     * Reverses onStartZappingMode with zero margins, under the same rule for resumed pages.
     */
    fun onStopZappingMode() {
        Timber.d("$mTag onStopZappingMode")
        _binding ?: return
        view ?: run {
            Timber.w("onCreateView is not yet.")
            return
        }
        binding.playbackController.onStopZappingMode()
        binding.playbackController.onChangeScreenName()
        if (isResumed) {
            binding.video.changeMarginsWithAnimation(0, 0, 0, 0)
            sendScreenViewLog()
        } else {
            binding.video.setMargins(0, 0, 0, 0)
        }
    }

    override fun onClickResize() {
        liveTopParent?.notifyResize()
    }

    override fun showShareChooserSheet() {
        showShare(true)
    }

    override fun isTransitioningToShare(): Boolean = liveTopParent?.isTransitioningToShare ?: false

    override fun showVideoQualitySelection(currentQuality: String) {
        PlayerQualitySettingFragment.createInstance(currentQuality).show(childFragmentManager, null)
    }

    override fun showVideoSpeedModal(speedRate: Float) {
        PlayerSpeedSettingFragment.createInstance(speedRate).show(childFragmentManager, null)
    }

    /**
     * With a reference ID, the player's program is looked up in the adapter. If no entry matches,
     * null goes to updateCurrentLiveEpisode and takes the pause path rather than a time search.
     * The list then scrolls to the nearest episode.
     */
    override fun changeCurrentLiveIfNeeded(event: STREPGEvent) {
        Timber.d("$mTag changeCurrentLiveIfNeeded: ${event.refId ?: "null"}, ${event.title} ${event.startAtMs}")
        val refId = event.refId
        if (refId == null) {
            updateCurrentLiveEpisode()
        } else {
            val newContent = liveProgramAdapter.findLiveEpisodeById(refId)
            Timber.d("$mTag found by refId: ${newContent?.content?.id}")
            updateCurrentLiveEpisode(newContent)
        }
        scrollToNearestEpisode()
    }

    /**
     * Does nothing without a current entry. Otherwise the status check decides, in
     * onApiEpisodeStatusCheckResponse, which detail screen opens.
     */
    override fun transToLiveDetail() {
        val content = mCurrentApiLiveEpisode
        val contentId = content?.content?.id
        if (content == null || contentId == null) {
            Timber.d("cannot transToLiveDetail content:$content contentId:$contentId")
            return
        }
        mApiEpisodeStatusCheckPresenter.callEpisodeStatusCheck(contentId, content.type)
    }

    /**
     * Without an error, the retry dialog's action refreshes the old row, clears the current entry
     * and picks again, which starts a new fetch round.
     */
    override fun showErrorForPlaybackController(apiServiceError: ApiServiceError?) {
        apiServiceError?.let {
            it.sendNRErrorAnalysis(context, TAG)
            showCommonError(it)
        } ?: run {
            showRetryCommonError {
                mCurrentApiLiveEpisode?.let { notifyTimelineItemChange(it) }
                mCurrentApiLiveEpisode = null
                updateCurrentLiveEpisode()
            }
        }
    }

    /**
     * The flag is stored before the view check, so isDvr stays correct while there is no view.
     */
    override fun onVideoTypeChanged(isDvr: Boolean) {
        mIsDvr = isDvr
        _binding ?: return
        binding.playbackController.onChangeScreenName()
    }

    /**
     * Same banner handling as the timeline error, with a different message.
     */
    override fun onProgramUpdate() {
        _binding ?: return
        binding.timelineUpdateMessage.setText(R.string.new_program_information)
        binding.timelineUpdateContent.visibility = binding.otherProgramsRecycler.visibility
        liveTopParent?.showUpdateLayout(this, R.string.new_program_information)
    }

    /**
     * Unlike getCurrentApiLiveEpisode, this recomputes from the current time on each call and
     * returns null for a paused entry.
     */
    override fun getCurrentLiveEpisode(): ApiLiveTimelineResponseEntity.LiveEpisodeContent? = findCurrentLiveEpisode().takeIf { it?.isPause == false }

    /**
     * Runs the interface's default behavior first, then reloads the timeline, which hides the
     * banner.
     */
    override fun onClickTimelineUpdate() {
        super<LivePlaybackControllerView.PlaybackControllerListener>.onClickTimelineUpdate()
        loadTimeline()
    }

    /**
     * While the login guide is open, the controller is detached from the view lifecycle and sent
     * to the background; onDismissLoginGuide registers it again. The dialog shows the system UI
     * except in full screen.
     */
    override fun onClickToBeginningNotLoggedIn(tagCategory: String, tagLabel: String?) {
        _binding ?: return
        binding.playbackController.unregisterLifecycle(viewLifecycleOwner)
        binding.playbackController.toBackground()
        tagLabel?.let { sendTVerTagEvent(tagCategory, "view", tagLabel) }
        LiveLoginGuideDialog.createLiveTopInstance(channelId)
            .apply {
                setSystemUiVisible(!(liveTopParent?.isFullScreen ?: false))
            }.show(childFragmentManager, null)
    }

    fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        showCommonError(tverSDKError)
    }

    override fun onDismissLoginGuide() {
        _binding ?: return
        binding.playbackController.registerLifecycle(viewLifecycleOwner)
    }

    override fun onClickSignup() {
        sendTVerTagEvent("app", "click", "/0/message/appeal_account/0/button/signup")
    }

    override fun onClickLogin() {
        sendTVerTagEvent("app", "click", "/0/message/appeal_account/1/button/login")
    }

    override fun onClickClose() {
        sendTVerTagEvent("app", "click", "/0/message/appeal_account/2/button/close")
    }

    override fun onClickVideoSpeed(speedRate: VideoSpeedRate) {
        binding.playbackController.changeVideoSpeed(speedRate.value)
    }

    /**
     * The event label is chosen from the state before the toggle. With no current or next entry
     * there is no detail area to open, so only the name switches between 2 lines and no limit.
     */
    private fun expandOrCollapseProgramDetail() {
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.EVENT,
            "app",
            if (binding.expandableArea.isVisible) "description/close" else "description/open",
            "",
        )
        sendTVerTagEvent("app", if (binding.expandableArea.isVisible) "description/close" else "description/open")
        if (mCurrentApiLiveEpisode == null && mNextLiveEpisode == null) {
            if (binding.name.maxLines != 2) binding.name.maxLines = 2
            else binding.name.maxLines = Integer.MAX_VALUE
            return
        }
        if (binding.expandableArea.isVisible) collapseProgramDetail()
        else expandProgramDetail()
    }

    /**
     * Pins the details to the parent's bottom and the timeline's top to the details' top, so the
     * details take the space below the player.
     */
    private fun expandProgramDetail() {
        _binding ?: return
        binding.liveChannelLayout.let { m ->
            ConstraintSet().also { s ->
                s.clone(m)
                s.connect(binding.programDetails.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                s.connect(binding.otherProgramsRecycler.id, ConstraintSet.TOP, binding.programDetails.id, ConstraintSet.TOP)
                s.applyTo(m)
            }
        }
        binding.name.maxLines = Integer.MAX_VALUE
        binding.expandableArea.isVisible = true
    }

    /**
     * Reverses expandProgramDetail: the details lose their bottom pin and the timeline starts
     * below them.
     */
    private fun collapseProgramDetail() {
        _binding ?: return
        binding.liveChannelLayout.let { m ->
            ConstraintSet().also { s ->
                s.clone(m)
                s.clear(binding.programDetails.id, ConstraintSet.BOTTOM)
                s.connect(binding.otherProgramsRecycler.id, ConstraintSet.TOP, binding.programDetails.id, ConstraintSet.BOTTOM)
                s.applyTo(m)
            }
        }
        binding.name.maxLines = 2
        binding.expandableArea.isVisible = false
    }

    /**
     * False when the parent is not a LiveTopPagerFragment.
     */
    private fun isZapping() = (parentFragment as? LiveTopPagerFragment)?.isZappingMode ?: false

    private fun isLandScape(): Boolean {
        _binding ?: return false
        return binding.playbackController.isFullScreen
    }

    /**
     * INVISIBLE counts as shown. The banner copies the timeline's visibility, so in layouts that
     * hide the list it is INVISIBLE rather than GONE.
     */
    private fun isShowingUpdateLayout(): Boolean {
        _binding ?: return false
        return !(binding.timelineUpdateContent.visibility == View.GONE)
    }

    /**
     * Horizontal cast list. updateContents replaces all items and rebinds everything, and a tap
     * opens the talent screen through addFragment.
     */
    private inner class ActorAdapter : RecyclerView.Adapter<ActorAdapter.ViewHolder>() {
        private val items = ArrayList<ApiEpisodeTalentsResponseEntity.Talent>()

        inner class ViewHolder(
            val binding: ListItemVideoTopActorBinding,
        ) : RecyclerView.ViewHolder(binding.root)

        fun isEmpty(): Boolean = items.isEmpty()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                ListItemVideoTopActorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val talent = items[position]
            holder.binding.name.text = talent.content.name
            holder.binding.favorite.isVisible = talent.isFavorite
            holder.binding.photo.setTalentThumbnail(talent)
            // The position is captured at bind time and used in both log labels.
            holder.binding.root.setOnClickListener {
                Exclusive.normal().tap {
                    TVerLog.sendEvent(
                        true,
                        false,
                        screenName,
                        TVerLog.GAType.EVENT,
                        "app",
                        "click",
                        "/0/talents/${position}/talents/${talent.content.id}",
                    )
                    sendTVerTagEvent("app", "click", "/0/talents/${position}/talent/${talent.content.id}")
                    addFragment(TalentFragment.createInstance(talent.content.id), IFragmentTransition.eTransition.SLIDE_RIGHT, "TalentFragment")
                }
            }
        }

        fun updateContents(contents: List<ApiEpisodeTalentsResponseEntity.Talent>) {
            items.clear()
            items.addAll(contents)
            notifyDataSetChanged()
        }
    }

    /**
     * Episode and live results open the matching detail screen through detailActivityResult, so
     * onCameBack runs on return; any other type is only logged.
     */
    override fun onApiEpisodeStatusCheckResponse(response: ApiContentAndTypeEntity) {
        when (response.contentType) {
            ApiContentEntity.Type.EPISODE -> {
                detailActivityResult.launch(
                    VideoActivity.createEpisodeIntent(
                        requireContext(),
                        response.content.id,
                        response.content.version,
                    )
                )
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }

            ApiContentEntity.Type.LIVE -> {
                val liveDetailIntent = VideoActivity.createLiveDetailIntent(
                    requireContext(),
                    response.content.id,
                    response.content.version
                )
                detailActivityResult.launch(liveDetailIntent)
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }

            else -> {
                Timber.e("Unexpected type ${response.type}. Type must be live or episode.")
            }
        }
    }

    /**
     * Success clears the in-flight flag and redraws the icon with the new state; the unregister
     * handler below mirrors it.
     */
    internal fun onApiFavoriteSeriesRegistered() {
        mIsFavorite = true
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
    }

    internal fun onApiFavoriteSeriesUnregistered() {
        mIsFavorite = false
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
    }

    /**
     * On failure the favorite state stays as it was; only the button is enabled again before the
     * dialog shows.
     */
    internal fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
        showCommonError(error)
    }

    /**
     * While a request is in flight the button is only disabled and keeps its old icon.
     */
    internal fun updateFavoriteStateView() {
        if (mWaitForFavoriteApiResponse) {
            binding.favorite.isEnabled = false
        } else {
            binding.favorite.isEnabled = true
            binding.favorite.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    if (mIsFavorite) R.mipmap.ic_40_btn_fav_active_on
                    else R.mipmap.ic_40_btn_fav_active
                )
            )
        }
    }

    override fun onApiEpisodeStatusCheckError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    override fun onBackClickedOnErrorDialog() {
        EventBus.publish(ChangeTabEvent(ChangeTabEvent.Tab.HOME))
    }

    /**
     * Hides the banner here and in the parent, tells the controller, then requests the timeline
     * inside the block passed to suitablyProcessUsingCurrentTime.
     */
    private fun loadTimeline() {
        _binding ?: return
        binding.timelineUpdateContent.isVisible = false
        liveTopParent?.hideUpdateLayout(this)
        binding.playbackController.notifyStartedLoadingTimeline()
        TVerApplication.suitablyProcessUsingCurrentTime(activity?.application) {
            // Drops the request while another one is pending.
            if (loadingTimeline) return@suitablyProcessUsingCurrentTime
            loadingTimeline = true
            mApiLiveTimelinePresenter.getLiveTimeline()
        }
    }

    /**
     * Skipped on pages that have not started. The arrow is reset to its start state along with the
     * collapse.
     */
    fun collapseProgramDetailWhenChangeChannel() {
        _binding ?: return
        if (lifecycle.currentState < Lifecycle.State.STARTED) return
        if (binding.expandableArea.isVisible || binding.name.maxLines != 2) {
            binding.toggleExpansionMotion.transitionToStart()
            collapseProgramDetail()
        }
    }

    /**
     * Reads the favorite state from the series reply, which becomes false when there is no reply.
     * It runs at each populate step, so the click listener is replaced each time.
     */
    private fun settingFavorite() {
        _binding ?: return
        mIsFavorite = mApiSeriesResponse?.content?.isFavorite == true
        updateFavoriteStateView()
        binding.favorite.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bounce))
            Exclusive.normal().tap {
                // Without a series ID the tap does nothing and the button stays enabled.
                val contentId = mApiSeriesResponse?.content?.content?.id ?: return@tap
                mWaitForFavoriteApiResponse = true
                updateFavoriteStateView()
                // The current state chooses the request: a favorite is removed, otherwise one is
                // added, and success also sends the logs.
                if (mIsFavorite) {
                    mFavoriteRegistrationPresenter.unregisterFavoriteSeries(
                        seriesId = contentId,
                        onSuccess = {
                            onApiFavoriteSeriesUnregistered()
                            sendLogAndTag(contentId, false)
                        },
                        onError = ::onApiFavoriteSeriesRegistrationError,
                    )
                } else {
                    mFavoriteRegistrationPresenter.registerFavoriteSeries(
                        seriesId = contentId,
                        onSuccess = {
                            onApiFavoriteSeriesRegistered()
                            sendLogAndTag(contentId, true)
                        },
                        onError = ::onApiFavoriteSeriesRegistrationError,
                    )
                }
            }
        }
    }

    /**
     * Example: adding series "s1" logs the action "fav/add" with the label "/live/s1".
     */
    internal fun sendLogAndTag(seriesId: String, isAdded: Boolean) {
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.EVENT,
            "app",
            if (isAdded) "fav/add" else "fav/remove",
            "/live/$seriesId",
            "",
        )
        sendTVerTagEvent("app", if (isAdded) "fav/add" else "fav/remove", "/live/$seriesId")
    }

    private fun settingSharing() {
        _binding ?: return
        binding.share.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bounce))
            Exclusive.normal().tap {
                TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    TVerLog.GAType.EVENT,
                    "app",
                    "share",
                    "",
                )
                showShare(false)
            }
        }
    }

    /**
     * The share text is the share text and the URL on two lines, or empty when the CDN episode or
     * its share data is missing. The parent is told that a share transition is starting before the
     * chooser opens.
     */
    private fun showShare(fromPlayer: Boolean) {
        _binding ?: return
        sendTVerTagEvent(if (fromPlayer) "player" else "app", "share", "0/live/${mCurrentCdnLiveEpisode?.id ?: ""}")
        (parentFragment as? LiveTopPagerFragment)?.reportTransitioningToShare()
        val shareText = mCurrentCdnLiveEpisode?.share?.run { "$text\n$url" }.orEmpty()
        shareActivityResult.launch(
            Intent.createChooser(
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    type = "text/plain"
                },
                null,
            ),
        )
    }

    /**
     * Logs the denial, then offers a dialog whose positive button opens this app's settings page.
     */
    override fun onAlarmPermissionDenied() {
        sendTVerTagEvent(
            screenName,
            "log",
            "info",
            "{\"message\": \"onAlarmPermissionDenied)\"}"
        )
        CommonDialog()
            .title(getString(R.string.alarm_permission_denied_dialog_title))
            .message(getString(R.string.alarm_permission_denied_dialog_message))
            .isCancelable(true)
            .negativeTitle(getString(R.string.alarm_permission_denied_dialog_cancel))
            .positiveTitle(getString(R.string.alarm_permission_denied_dialog_settings))
            .onPositiveListener { _, _ ->
                startActivity(IntentResolver.createApplicationSettingsPageIntent(requireContext()))
            }
            .also { it.showDialog(childFragmentManager) }
    }

    /**
     * Works out when the details scroll has ended. The first scroll event reports the start to the
     * parent, and later scroll events or a finger-up push a check 101 ms ahead. If the last touch
     * is still DOWN or MOVE the check waits again; otherwise it reports the stop. For example, a
     * fling after the finger lifts keeps pushing the check until 101 ms pass with no scroll.
     */
    private inner class ScrollStateObserver {

        private var mIsScrolling = false
        /**
         * Last touch event seen; it is null after a pause, which counts as released.
         */
        private var mMotionEvent: MotionEvent? = null
        private val mHandler = Handler(Looper.getMainLooper())

        fun onScroll() {
            if (!mIsScrolling) onScrollStarted()
            else scheduleCheckToStopScrolling()
        }

        /**
         * Only ACTION_UP schedules a check; other touches are just recorded.
         */
        fun onTouch(event: MotionEvent) {
            mMotionEvent = event
            if (event.action == MotionEvent.ACTION_UP) {
                scheduleCheckToStopScrolling()
            }
        }

        /**
         * Resets to not scrolling without telling the parent, since onPause already reports false
         * to it.
         */
        fun onFragmentPaused() {
            mIsScrolling = false
            mHandler.removeCallbacksAndMessages(null)
            mMotionEvent = null
        }

        /**
         * Does nothing when not scrolling; otherwise replaces any pending check.
         */
        private fun scheduleCheckToStopScrolling() {
            if (!mIsScrolling) return
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({ checkToStopScrolling() }, 101)
        }

        private fun checkToStopScrolling() {
            if (!mIsScrolling) return
            when (mMotionEvent?.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> scheduleCheckToStopScrolling()
                else -> onScrollStopped()
            }
        }

        private fun onScrollStarted() {
            Timber.d("onScrollStarted")
            mIsScrolling = true
            (parentFragment as? LiveTopPagerFragment)?.onScrollStateChanged(true)
        }

        private fun onScrollStopped() {
            Timber.d("onScrollStopped")
            mIsScrolling = false
            (parentFragment as? LiveTopPagerFragment)?.onScrollStateChanged(false)
        }
    }

    /**
     * Forwards to the controller. Without a view this and onScroll do nothing, and onScroll
     * returns false.
     */
    fun onScrollStateChanged(scrolling: Boolean) {
        _binding ?: return
        binding.playbackController.onScrollStateChanged(scrolling)
    }

    fun onScroll(visiblePercent: Float, nearestToCenter: Boolean): Boolean {
        _binding ?: return false
        return binding.playbackController.onScroll(visiblePercent, nearestToCenter)
    }

    fun onCameBack() {
        _binding ?: return
        binding.playbackController.shouldPlayAtNextResume = false
        binding.playbackController.isIntentionalPause = false
    }

    /**
     * Rewrites the constraints so the video fills the parent with no margins, hides the details,
     * their background and the timeline, and moves the seek bar to the bottom with full-screen
     * margins. custom runs just before applyTo so that callers can override any of this. Open
     * login guide dialogs are told to hide the system UI.
     */
    fun layoutFullScreen(custom: (ConstraintSet) -> Unit = { }) {
        _binding ?: return
        binding.liveChannelLayout.let { m ->
            ConstraintSet().also { s ->
                s.clone(m)
                s.connect(binding.video.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                s.setMargin(binding.video.id, ConstraintSet.TOP, 0)
                s.setMargin(binding.video.id, ConstraintSet.START, 0)
                s.setMargin(binding.video.id, ConstraintSet.END, 0)
                s.setMargin(binding.video.id, ConstraintSet.BOTTOM, 0)
                s.connect(binding.otherProgramsRecycler.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                s.setVisibility(binding.programDetails.id, View.INVISIBLE)
                s.setVisibility(binding.programsRecyclerBackground.id, View.INVISIBLE)
                s.setVisibility(binding.otherProgramsRecycler.id, View.INVISIBLE)
                val bottomMargin = resources.getDimensionPixelSize(R.dimen.player_full_screen_seek_bar_margin_bottom)
                val horizontalMargin = resources.getDimensionPixelSize(R.dimen.player_full_screen_seek_bar_margin_horizontal)
                s.clear(binding.seekBar.id, ConstraintSet.TOP)
                s.setMargin(binding.seekBar.id, ConstraintSet.BOTTOM, bottomMargin)
                s.setMargin(binding.seekBar.id, ConstraintSet.START, horizontalMargin)
                s.setMargin(binding.seekBar.id, ConstraintSet.END, horizontalMargin)
                // On phones the views beside the seek bar get an extra bottom margin in full
                // screen.
                if (!isTablet) {
                    val dummyBottomMargin = resources.getDimensionPixelSize(R.dimen.player_full_screen_seekbar_dummy_bottom_margin)
                    s.setMargin(binding.seekBarLeft.id, ConstraintSet.BOTTOM, dummyBottomMargin)
                    s.setMargin(binding.seekBarRight.id, ConstraintSet.BOTTOM, dummyBottomMargin)
                }
                custom(s)
                s.applyTo(m)
            }
        }
        binding.playbackController.layoutFullScreen()
        binding.playbackController.onChangeScreenName()
        childFragmentManager.fragments.forEach {
            (it as? LiveLoginGuideDialog)?.setSystemUiVisible(false)
        }
    }

    /**
     * Restores the embedded form. The timeline's top follows the details' top when they are
     * expanded and their bottom when collapsed, so the expansion state survives a layout change.
     * custom runs last and can override any of these settings.
     */
    private fun layoutEmbedScreen(custom: (ConstraintSet) -> Unit = { }) {
        _binding ?: return
        binding.liveChannelLayout.let { m ->
            ConstraintSet().also { s ->
                s.clone(m)
                val verticalMargin = resources.getDimensionPixelSize(R.dimen.live_player_top_margin)
                val horizontalMargin = resources.getDimensionPixelSize(R.dimen.live_player_horizontal_margin)
                s.clear(binding.video.id, ConstraintSet.BOTTOM)
                s.setMargin(binding.video.id, ConstraintSet.TOP, verticalMargin)
                s.setMargin(binding.video.id, ConstraintSet.START, horizontalMargin)
                s.setMargin(binding.video.id, ConstraintSet.END, horizontalMargin)
                s.connect(binding.programDetails.id, ConstraintSet.TOP, binding.video.id, ConstraintSet.BOTTOM)
                s.connect(
                    binding.otherProgramsRecycler.id,
                    ConstraintSet.TOP,
                    binding.programDetails.id,
                    if (binding.expandableArea.isVisible) ConstraintSet.TOP else ConstraintSet.BOTTOM,
                )
                s.setVisibility(binding.programDetails.id, View.VISIBLE)
                s.setVisibility(binding.programsRecyclerBackground.id, View.VISIBLE)
                s.setVisibility(binding.otherProgramsRecycler.id, View.VISIBLE)
                s.connect(binding.seekBar.id, ConstraintSet.TOP, binding.video.id, ConstraintSet.BOTTOM)
                s.setMargin(binding.seekBar.id, ConstraintSet.BOTTOM, 0)
                s.setMargin(binding.seekBar.id, ConstraintSet.START, 0)
                s.setMargin(binding.seekBar.id, ConstraintSet.END, 0)
                custom(s)
                s.applyTo(m)
            }
        }
        binding.playbackController.layoutEmbedScreen()
        binding.playbackController.onChangeScreenName()
        childFragmentManager.fragments.forEach {
            (it as? LiveLoginGuideDialog)?.setSystemUiVisible(true)
        }
    }

    /**
     * Embedded form in which the video ends at the guideline, the details start below it and the
     * timeline is hidden.
     */
    fun layoutEmbedScreenOnLandscapeTablet() {
        _binding ?: return
        layoutEmbedScreen {
            it.connect(binding.video.id, ConstraintSet.BOTTOM, binding.ltPlayerGuideline.id, ConstraintSet.TOP)
            val bottomMargin = resources.getDimensionPixelSize(R.dimen.live_player_bottom_margin)
            it.setMargin(binding.video.id, ConstraintSet.BOTTOM, bottomMargin)
            it.connect(binding.programDetails.id, ConstraintSet.TOP, binding.ltPlayerGuideline.id, ConstraintSet.BOTTOM)
            it.setVisibility(binding.otherProgramsRecycler.id, View.INVISIBLE)
        }
    }

    /**
     * Posts the change to the root view's queue, so it runs after the messages already queued on
     * the main thread.
     */
    fun postFullScreen() {
        _binding ?: return
        binding.root.post { layoutFullScreen() }
    }

    fun postEmbedScreen() {
        _binding ?: return
        binding.root.post { layoutEmbedScreen() }
    }

    fun postEmbedScreenOnLandscapeTablet() {
        _binding ?: return
        binding.root.post { layoutEmbedScreenOnLandscapeTablet() }
    }

    /**
     * Forces a new pick from the stored timeline: the old row is refreshed and the current entry
     * cleared, so updateCurrentLiveEpisode fetches again. Does nothing before the first timeline
     * has arrived.
     */
    private fun loadTimelineAfterProcess() {
        mApiLiveTimeline ?: return
        mCurrentApiLiveEpisode?.let { notifyTimelineItemChange(it) }
        mCurrentApiLiveEpisode = null
        updateCurrentLiveEpisode()
    }

    /**
     * Uppercases the channel ID with the default locale and uses an empty account ID when none is
     * known, then launches the setup in the fragment's lifecycle scope, which outlives the view.
     */
    private suspend fun setupVrBeacon(category: BeaconConfigHelper.ConfigCategory) {
        val upperChannelId = mApiLiveChannel?.content?.id?.uppercase(Locale.getDefault())
        val vrAccountId = mCurrentCdnLiveEpisode?.vrAccountID ?: ""
        lifecycleScope.launch {
            VrBeaconSetupAction(upperChannelId, category, vrAccountId, this@LiveChannelFragment).invoke(this)
        }
    }
}
