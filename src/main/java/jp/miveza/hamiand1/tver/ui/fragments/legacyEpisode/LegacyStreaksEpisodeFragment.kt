/*
 * Runs an episode playback screen: it embeds a player fragment in the activity's video container
 * and lays out episode details, season tabs, recommendation lists, companion ad banners, an info
 * bottom sheet and an auto-next overlay around it. Data comes from the view model: the
 * initialization response starts the player and fills every panel, while LiveData and Flows drive
 * the favorite, good and later states, the error dialogs and the next-content states. Player
 * events come back through the proxy collectors started in onCreateProxy and land in the public
 * callback methods near the end. The layout switches between embedded, landscape-tablet embedded
 * and full-screen ConstraintSets from onViewCreated, onConfigurationChanged and onClickResize, and
 * each switch is followed by the matching next-content layout. Call order matters: the companion
 * ad slots must exist before the player is created, and startStreaksPlayer does nothing until
 * createStreaksPlayer's coroutine has registered the proxy.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.StreaksPlaybackException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.ui.player.PlayerFragment
import jp.callevex.tverplayer.ui.player.PlayerProxy
import jp.callevex.tverplayer.ui.player.PlayerProxy.PlayerEvent
import jp.callevex.tverplayer.ui.player.PlayerProxy.ShowDialogType
import jp.co.renmeto.sdk.TVer
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.player.STRAdDisplayContainer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.databinding.LayoutGenreTagBinding
import jp.miveza.hamiand1.databinding.LayoutStaffListBinding
import jp.miveza.hamiand1.databinding.ListItemStaffButtonBinding
import jp.miveza.hamiand1.databinding.ListItemTalentTagBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSearchTagEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSeriesEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSpecialDetailEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.extension.hideSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.extension.removeAllViewsExceptFlow
import jp.miveza.hamiand1.tver.core.common.ui.extension.showSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelCreationExtrasOf
import jp.miveza.hamiand1.tver.core.common.utils.EventObserver
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.data.mapper.toEntity
import jp.miveza.hamiand1.tver.data.mapper.toPlayerParam
import jp.miveza.hamiand1.tver.domain.model.ApiEpisodeResponseDataModel
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domainModel.NextContentPlay
import jp.miveza.hamiand1.tver.domainModel.NextContentPlayEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.Domain
import jp.miveza.hamiand1.tver.domainModel.entities.IPAddress
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.CloseSpecialFeatureDetailEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaunchFromBackEvent
import jp.miveza.hamiand1.tver.eventbus.event.ScreenEvent
import jp.miveza.hamiand1.tver.extension.loadLayoutConstraint
import jp.miveza.hamiand1.tver.extension.requireInt
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableEnd
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingViewModel
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInfoComponent
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.TaggedScrollBehavior
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoSpeedRate
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.LTEpisodeRightColumnAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.StreaksUtil
import jp.miveza.hamiand1.tver.util.extensions.getJsonFromFile
import jp.miveza.hamiand1.tver.util.extensions.hasModalDialogFragment
import jp.renmeto.appsdk.TVerApp
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Hilt injects this fragment through its generated base class. The fragment is the listener for
 * the season tabs, the episode list, the information modals, the cast session, the questionnaire
 * and tag-question dialogs, the speed dialog and the resume prompt, so each of those components
 * reports back to a method in this class.
 */
@AndroidEntryPoint
class LegacyStreaksEpisodeFragment : Hilt_LegacyStreaksEpisodeFragment(),
        ResumePlaybackFragment.Callback,
        INeedBackKeyView,
        EpisodeMainRecyclerAdapter.OnClickItemListener,
        SeriesSeasonsTabAdapter.OnSelectSeasonListener,
        SeriesTalentsAdapter.OnTalentSelectedListener,
        BaseInformationModal.ModalEventListener,
        EpisodeInformationModal.OnClickItemListener,
        EpisodeInformationModal.OnErrorRequestingListener,
        LiveInformationModal.OnClickItemListener,
        LiveInformationModal.OnErrorRequestingListener,
        ChromeCastManager.CastSessionListener,
        QuestionnaireDialogFragment.Callback,
        TagQuestionDialogFragment.Callback,
        PlayerSpeedSettingFragment.Callback {
    /**
     * Argument keys and sizes. createInstance writes the same key strings as literals, and the
     * modal callbacks read the episode index back with the literal "episode_index", so a key
     * renamed here must also be renamed at those literals.
     */
    companion object {
        /**
         * Stored by onClickEpisodeInformation in each information modal's arguments. The modal
         * callbacks read it back to build the season/index part of their tag labels, and they fall
         * back to 0 when it is absent.
         */
        private const val ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX = "episode_index"

        /**
         * Matches the query key that showShareChooserSheet appends to the share URL, for example
         * "?p=125" after 125 seconds of playback.
         */
        const val URL_PARAMETER_RESUME_PLAY_BACK = "p"

        /**
         * Read by shouldStartAutoPlay. startLoadingVideo removes it from the arguments, so it
         * takes effect for one start only.
         */
        const val ARG_KEY_AUTOPLAY = "autoPlay"

        /**
         * The view model's extras producer reads this key and fails with IllegalStateException
         * when it is missing.
         */
        const val EPISODE_ID = "EPISODE_ID"

        const val EPISODE_VERSION = "EPISODE_VERSION"

        /**
         * onViewCreated reads this into mResumeTime and defaults to 0 when it is absent.
         */
        const val RESUME_TIME = "RESUME_TIME"

        /**
         * Same value as the radius that updateNextContentThumbnails passes literally to the blur
         * effect.
         */
        private const val BLUR_RADIUS = 9f

        /**
         * The banner sizes here, 300x250 and 300x60, are also the heights that
         * resetCompanionSlotMap matches on, 250 and 60.
         */
        private const val COMPANION_AD_300_250_SIZE_HEIGHT = 250

        private const val COMPANION_AD_300_60_SIZE_HEIGHT = 60

        private const val COMPANION_AD_SIZE_WIDTH = 300

        private const val COMPANION_AD_VIEW_TYPE_SIZE_300_250 = "companionAdViewSize300x250"

        private const val COMPANION_AD_VIEW_TYPE_SIZE_300_60 = "companionAdViewSize300x60"

        private const val COMPANION_AD_VIEW_SIZE_HEIGHT = 60

        private const val COMPANION_AD_VIEW_SIZE_WIDTH = 300

        /**
         * Caps the embedded banner height at this fraction of the display height, the same 0.1
         * that resizeCompanionAdFrameLayout uses literally; on a 2340-pixel-tall display the cap
         * is 234 pixels.
         */
        private const val COMPANION_AD_VIEW_MAX_HEIGHT_OF_SCREEN = 0.1f

        /**
         * Passed with API errors to sendNRErrorAnalysis so their reports name this screen.
         */
        private const val TAG = "LegacyStreaksEpisodeFragment"
    

        // コンパニオン広告スロットのキー
        private const val COMPANION_AD_SIZE_300x250 = "companionAdViewSize300x250"

        /**
         * These keys are the same strings used as literals throughout the companion ad methods, so
         * both spellings address the same entries of companionAdSlotMap.
         */
        private const val COMPANION_AD_SIZE_300x60 = "companionAdViewSize300x60"
    
    

        /**
         * Builds the fragment with its arguments. The version must be present because the view
         * model factory reads it with requireInt, resumeTime 0 is passed through unchanged as the
         * start position, and autoPlay is consumed after the first load.
         */
        fun createInstance(episodeId: String, version: Int, resumeTime: Int = 0, autoPlay: Boolean = false): LegacyStreaksEpisodeFragment {
            val bundle = Bundle().apply {
                putString("EPISODE_ID", episodeId)
                putInt("EPISODE_VERSION", version)
                putInt("RESUME_TIME", resumeTime)
                putBoolean("autoPlay", autoPlay)
            }
            return LegacyStreaksEpisodeFragment().apply { arguments = bundle }
        }
    
    }

    /**
     * Assigned in onCreateView. Most methods touch it from view callbacks, so they must not run
     * before the view is created.
     */
    lateinit var mBinding: FragmentStreaksEpisodeBinding

    // The view model is created from the episode id and version passed in the arguments.
    internal val viewModel: LegacyStreaksEpisodeViewModel by viewModels(
        extrasProducer = viewModelCreationExtrasOf { factory: LegacyStreaksEpisodeViewModel.Factory ->
            val bundle = requireArguments()
            // A missing episode id fails here, when the view model is first created, rather than
            // later during playback.
            val id = bundle.getString(EPISODE_ID) ?: error("ID argument is null.")
            factory.create(id, bundle.requireInt(EPISODE_VERSION))
        }
    )

    /**
     * Scoped to this fragment. The quality dialog shown in showVideoQualitySelection writes to it,
     * and observeFlow collects its videoQuality.
     */
    private val playerQualitySettingViewModel: PlayerQualitySettingViewModel by viewModels()

    /**
     * Reads through to the view model, so it is only valid once the view model can be created from
     * the arguments.
     */
    internal val episodeID: String
        get() = viewModel.episodeID

    private val episodeVersion: Int
        get() = viewModel.version

    /**
     * Holds the answer from the resume prompt until a skipped questionnaire or tag-question dialog
     * starts playback; both dismissal callbacks reset it to false.
     */
    private var mShouldResume: Boolean = false

    /**
     * Created in onCreateView. The show and hide helpers set its state directly, so neither may
     * run before the view exists.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Captured in onViewCreated so onDestroyView can remove videoGlobalLayoutListener from the
     * same observer it was added to.
     */
    private var videoObserver: ViewTreeObserver? = null

    /**
     * Holds the EventBus subscriptions made in onViewCreated. onDestroyView calls clear rather
     * than dispose, so the container can take new subscriptions when the view is created again.
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * The coroutine that collects events from the current player proxy; onCreateProxy cancels it
     * before starting collection for a new proxy.
     */
    private var eventJob: Job? = null

    private val isNhk: Boolean
        get() = viewModel.isNhk

    /**
     * Resolved on first access from a boolean resource, so it depends on the resource qualifiers
     * of the device.
     */
    private val isTablet by lazy { resources.getBoolean(R.bool.is_tablet) }

    /**
     * The equality guard stops repeated assignments from toggling the system bars again. true
     * hides the system UIs and the activity's bottom contents, and false shows both. screenName
     * also reads this flag, so set it before reporting the screen name.
     */
    private var isFullScreen: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            val activity = activity as? VideoActivity
            when (value) {
                true -> {
                    hideSystemUis()
                    activity?.hideBottomContents()
                }

                false -> {
                    showSystemUis()
                    activity?.showBottomContents()
                }
            }
        }

    /**
     * For episode "e1" this is "/episodes/e1" when embedded and "/episodes/e1/player" in full
     * screen.
     */
    override val screenName: String get() = "/episodes/${episodeID}${if (isFullScreen) "/player" else ""}"

    // Hides the system UIs again when returning from another activity in full screen.
    private val activityResult: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Share and other chooser intents are launched through this launcher, so a return
                // to full screen brings the hidden system bars back into the hidden state.
                if (isFullScreen) hideSystemUis()
            }

    /**
     * Weak references to the views given to registerGesture. onDestroyView removes their touch
     * listeners; views that have already been collected are skipped.
     */
    private var gestureViews: List<WeakReference<View>>? = null

    /**
     * The last 300x60 banner group attached to the embedded frame. embedScreen resizes it again
     * after a layout change, and it is null when no banner is shown.
     */
    private var mCompanionAdFrameLayout: ViewGroup? = null

    /**
     * Maps slot keys to banner ViewGroups. createCompanionAdSlots fills it, resetCompanionSlotMap
     * restores it from the slot list on each media request, and onResetCompanionAd may replace
     * entries with new containers.
     */
    private val companionAdSlotMap = mutableMapOf<String, ViewGroup>()

    /**
     * Set in onViewCreated before createStreaksPlayer hands it to the proxy; resetCompanionSlotMap
     * reads it, so it must be initialized before any media request.
     */
    private lateinit var companionAdSlots: List<CompanionAdSlotParams>

    /**
     * The player position in milliseconds captured in onStop. It stays null until the first stop,
     * and sendStopLog sends nothing while it is null.
     */
    private var savedPlaybackPosition: Long? = null

    /**
     * The resume position from the arguments, used both for the first player start and when a
     * skipped questionnaire starts playback.
     */
    private var mResumeTime = 0

    private var castResumeTime = 0

    /**
     * Inflates the binding, starts error observation and prepares the info bottom sheet in the
     * hidden state. Everything else is wired in onViewCreated.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentStreaksEpisodeBinding.inflate(inflater, container, false)
        observeStreaksError()

        // skipCollapsed makes the sheet move only between expanded and hidden;
        // showEpisodeInfoModal and hideEpisodeInfoModal set those two states.
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheetLayout.root).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            skipCollapsed = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Sent on every move to the hidden state, including programmatic hides
                        // from hideEpisodeInfoModal, which fullScreen and the tag taps also
                        // trigger.
                        BottomSheetBehavior.STATE_HIDDEN ->
                            sendTVerTagEvent("app", "description/close", "/0/episode/$episodeID")
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // NOP
                }
            })
        }
        return mBinding.root
    }

    /**
     * The default step applied by embedScreen: the video keeps its own height instead of
     * stretching to a bottom anchor, the detail area starts below the companion ad frame, and the
     * tablet right column and divider are hidden. embedScreenOnLandscapeTablet passes its own step
     * instead of this one.
     */
    private val afterEmbedDefault: (ConstraintSet) -> Unit = {
        it.clear(mBinding.video.id, ConstraintSet.BOTTOM)
        it.connect(mBinding.detailLayout.id, ConstraintSet.TOP, mBinding.companionAdFrame.id, ConstraintSet.BOTTOM)
        mBinding.ltRightContent.visibility = View.GONE
        mBinding.horizontalDivider.visibility = View.GONE
    }

    /**
     * When the favorite animation ends, the button switches to its registered look. The observer
     * of isFavorite relies on this to finish the change while the animation is still playing.
     */
    private val favoriteAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            onRegisteredFavorite()
        }

        override fun onAnimationCancel(animation: Animator) {
            // NOP
        }

        override fun onAnimationRepeat(animation: Animator) {
            // NOP
        }

        override fun onAnimationStart(animation: Animator) {
            // NOP
        }
    }

    /**
     * Scoped to the activity, so D-pad key events the activity records reach this fragment.
     */
    private val propagateKeyEventViewModel: PropagateKeyEventViewModel by viewModels({ requireActivity() })

    // Excludes the player area from system gestures so that seeking is not taken as a back gesture.
    private val videoGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // systemGestureExclusionRects exists from Android Q on; older versions skip the exclusion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The seek bar reports bottom 0 before its first layout, so the video's bottom edge is
            // used until then. The excluded rectangle covers the video and, once laid out, the
            // seek bar below it.
            val bottom = if (mBinding.seekBar.bottom != 0) mBinding.seekBar.bottom else mBinding.video.bottom
            val rects = mutableListOf<Rect>()
            rects.add(Rect(mBinding.video.left, mBinding.video.top, mBinding.video.right, bottom))
            mBinding.top.systemGestureExclusionRects = rects
        }
    }

    /**
     * Wires subscriptions, list scrolling and key handling, creates the player, applies the layout
     * for the current orientation, and then starts observing the view model. The layout methods
     * call playerProxy, which may still be null here; they use safe calls, so the proxy simply
     * receives no screen mode on this first pass.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ChromeCastManager.setSessionListener(this)
        // Arguments without RESUME_TIME, or no arguments at all, give 0.
        mResumeTime = arguments?.getInt("RESUME_TIME", 0) ?: 0
        mBinding.programDetailRecycler.setHasFixedSize(true)
        mBinding.ltContentsRecycler.setHasFixedSize(true)
        // Kept INVISIBLE rather than GONE so it still takes space; setupDetailView makes it
        // visible once data is bound.
        mBinding.episodeTopDetail.root.visibility = View.INVISIBLE
        // Must run before createStreaksPlayer, because the player coroutine passes these slots to
        // the proxy, and before any onRequestMedia call, because resetCompanionSlotMap reads them.
        companionAdSlots = createCompanionAdSlots()

        // Only a resumed fragment tells the view model it returned to the foreground; events
        // arriving in other states are dropped.
        EventBus.subscribe(LaunchFromBackEvent::class.java) {
            if (isResumed) viewModel.onForeGround()
        }.addTo(mDisposables)

        // The initial data fetch waits for the SDK. If the SDK is already up, the check below runs
        // the same step at once; initSdkAfterProcess may then run twice, and its null check keeps
        // the fetch from repeating.
        EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            initSdkAfterProcess()
        }.addTo(mDisposables)

        // Passes true for screen-off and false for any other screen action.
        EventBus.subscribe(ScreenEvent::class.java) {
            viewModel.onScreenChanged(
                it.action == ScreenEvent.Action.SCREEN_OFF,
            )
        }.addTo(mDisposables)

        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }

        // Opening the sheet and sending the open tag happen together, so the close tag from the
        // sheet callback pairs with this open.
        mBinding.episodeTopDetail.viewDetailsButton.root.setOnClickListener {
            showEpisodeInfoModal()
            sendTVerTagEvent(
                "app",
                "description/open",
                "/0/episode/$episodeID"
            )
        }

        // シーズンボタンのシャドウ設定
        mBinding.seasonTabsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // canScrollHorizontally(-1) tests for content to the start and 1 for content to the
            // end, so each shade shows only where more tabs are hidden.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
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
        // Sizes the spacer in the app bar so the collapsing header can scroll only as far as the
        // content allows. Example: app bar 400, list 1200 and viewport 1300 give 1600 - 1300 =
        // 300, which is capped by a 500-pixel header, so the spacer is 300. When the content fits,
        // the negative difference becomes 0.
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
            // Remeasures and requests a layout only when the height changes; doing it on every
            // pass would trigger endless layout callbacks.
            if (mBinding.appbarScrollHeight.measuredHeight != spaceHeight) {
                mBinding.appbarScrollHeight.measure(
                    mBinding.appBarLayout.measuredWidthAndState,
                    View.MeasureSpec.makeMeasureSpec(spaceHeight, View.MeasureSpec.EXACTLY),
                )
                mBinding.appBarLayout.requestLayout()
            }
        }
        // Registered on all three views whose size feeds the calculation, so a change in any of
        // them recomputes the spacer.
        mBinding.episodeTopDetail.root.addOnLayoutChangeListener(listener)
        mBinding.seasonTabsContainer.addOnLayoutChangeListener(listener)
        mBinding.programDetailRecycler.addOnLayoutChangeListener(listener)

        // Seek on left/right D-pad key events propagated from the activity
        propagateKeyEventViewModel.repeatEvent.observe(viewLifecycleOwner) {
            // Each event launches its own coroutine in the fragment's lifecycleScope. Left and
            // right keys go to separate seek functions for repeating, single and repeat-end
            // events, and all other key codes are ignored.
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

        // Added once per view. When the registration animation ends, the listener switches the
        // button to its registered look.
        mBinding.episodeTopDetail.favoriteAnimation.addAnimatorListener(favoriteAnimationListener)

        // The player is built inside a coroutine, so the proxy may not exist yet when the layout
        // code below runs.
        createStreaksPlayer()

        // Read once so the next-content overlay is laid out to match the current state; it may be
        // null before any event.
        val value = viewModel.nextContentEvent.value
        // A phone in landscape always goes full screen. A tablet in landscape keeps the embedded
        // player beside the right column, and every portrait layout uses the plain embedded
        // screen.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if(isTablet) {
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

        // The observer is captured here, after the layout change above, and the listener is added
        // in setupGestureNavigation.
        videoObserver = mBinding.video.viewTreeObserver

        // Observation starts after the player creation has been launched, so an initResponse that
        // is already cached reaches startStreaksPlayer only after this point.
        observeLiveData()
        observeFlow()

        setupGestureNavigation()

        setupNextContent()
    }

    /**
     * Starts the orientation manager only while no resume prompt is showing, so the prompt is not
     * disturbed by rotation handling.
     */
    override fun onResume() {
        super.onResume()
        // 再開プロンプトが表示されている場合はUIシステムを操作しない
        if (childFragmentManager.fragments.any { it is ResumePlaybackFragment }) return
        (activity as? BaseActivity)?.startOrientationManager()
    }

    /**
     * Stops what onResume started, so the orientation manager runs only while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        (activity as? BaseActivity)?.stopOrientationManager()
    }

    /**
     * Captured here because onDestroyView, where the stop log is sent, may run after the player
     * has already moved on.
     */
    override fun onStop() {
        super.onStop()

        // 停止時にエピソード再生位置を保存
        savedPlaybackPosition = viewModel.playerProxy?.position()
    }

    /**
     * Clears the subscriptions, sends the stop log using the position from onStop, removes touch
     * and layout listeners, and drops the root click listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDisposables.clear()
        sendStopLog()

        // ジェスチャクリアとリスナー削除
        if (gestureViews != null) {
            // Weak references whose views have already been collected are skipped.
            for (entry in gestureViews!!) {
                val view = entry.get()
                if (view != null) {
                    view.setOnTouchListener(null)
                }
            }
        }

        // ViewTreeObserver methods throw IllegalStateException on an observer that is no longer
        // alive, so the listener is removed only while it is.
        if (videoObserver != null && videoObserver!!.isAlive) {
            videoObserver!!.removeOnGlobalLayoutListener(videoGlobalLayoutListener)
        }
        videoObserver = null
        mBinding.root.setOnClickListener(null)
    }

    /**
     * Adds the pending query string with a leading "?". Example: screenName "/episodes/e1" and
     * query "a=b" give "/episodes/e1?a=b", and a missing entry point is sent as "".
     */
    override fun sendScreenViewLogOnResume() {
        val entryPoint = popEntryPoint()
        var queryParams = popQueryParams()
        if (queryParams == null) {
            queryParams = ""
        } else {
            queryParams = "?$queryParams"
        }
        TVerLog.sendTVerTagView(screenName + queryParams, null, entryPoint ?: "")
    }

    /**
     * Logs the click to both tag channels with a label like "/0/episode/e1/2/talent/t9", closes
     * all modals and the special-feature detail, and then asks for navigation to the talent.
     */
    override fun onTalentSelected(position: Int, talent: BaseTalentEntity) {
        val talentID = talent.content.id
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.EVENT,
            "app",
            "click",
            "/0/episode/" + episodeID + "/" + position + "/talent/" + talentID
        )
        sendTVerTagEvent(
            "app",
            "click",
            "/0/episode/" + episodeID + "/" + position + "/talent/" + talentID
        )


        // すべてのModalを閉じる
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(CloseSpecialFeatureDetailEvent())
        EventBus.publish(TransitionToTalentEvent(talentID))
    }

    /**
     * The label uses the recommend index and content type, for example
     * "/4/recommends/3/episode/e5"; goToContentScreen then chooses the destination by content
     * type.
     */
    override fun onClickRecommend(
        position: Int,
        index: Int,
        content: ApiContentAndTypeEntity
    ) {
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.EVENT,
            "app",
            "click",
            "/4/recommends/" + index + "/" + content.type + "/" + content.content.id
        )
        sendTVerTagEvent(
            "app",
            "click",
            "/4/recommends/" + index + "/" + content.type + "/" + content.content.id
        )

        goToContentScreen(content)
    }

    /**
     * Sends the click tag, then closes the modals and publishes the series transition.
     */
    override fun onClickSeriesTop(position: Int, seriesID: String, version: Int) {
        sendTVerTagEvent(
            "app",
            "click", "/2/series/$seriesID"
        )
        goToSeriesFragment(seriesID, version)
    }

    /**
     * Forwards cast start to the proxy inside a lifecycle coroutine; nothing happens while the
     * proxy is null.
     */
    override fun onCastSessionStarted() {
        lifecycleScope.launch {
            viewModel.playerProxy?.onCastSessionStarted()
        }
    }

    /**
     * Passes the cast episode and its resume time on to the proxy so local playback can pick up
     * from there.
     */
    override fun onCastSessionEnding(episodeId: String, resumeTime: Int) {
        lifecycleScope.launch {
            viewModel.playerProxy?.onCastSessionEnding(episodeId, resumeTime)
        }
    }

    /**
     * Converts the saved position from milliseconds to seconds, so 125400 becomes 125. The log is
     * skipped when there is no proxy, when onStop never ran, or when isNhk is true.
     */
    private fun sendStopLog() {
        val playerProxy: PlayerProxy? = viewModel.playerProxy
        val savedPlaybackPosition = savedPlaybackPosition
        if (playerProxy != null && savedPlaybackPosition != null) {
            val currentPosition = savedPlaybackPosition / 1000
            if (!isNhk) {
                val speed = playerProxy.getRate()
                viewModel.sendAudienceLog("stop", currentPosition.toString(), speed.toString())
            }
        }
    }

    /**
     * The player fragment goes into the activity's fragment manager, under the R.id.video
     * container, instead of this fragment's child manager. Any previous PlayerFragment is removed
     * first so two players never share the container. Both commits are asynchronous.
     */
    private fun addStreaksPlayerFragment(fragment: Fragment) {
        removeStreaksPlayerFragmentIfExist()
        activity?.supportFragmentManager?.beginTransaction()?.add(R.id.video, fragment)?.commit()
    }

    /**
     * Removes only a PlayerFragment; any other fragment in the container is left in place.
     */
    private fun removeStreaksPlayerFragmentIfExist() {
        activity?.supportFragmentManager?.findFragmentById(R.id.video)
            ?.let { it as? PlayerFragment }.let {
            if (it != null) {
                activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commit()
            }
        }
    }

    /**
     * Binds every LiveData and Flow of the view model to this view's lifecycle. The initialization
     * response is the point where playback starts and the panels are filled.
     */
    private fun observeLiveData() {
        // Sets the crash attribute and the movie logger, then starts playback: automatically when
        // shouldStartAutoPlay is true, otherwise with the autoplay setting from the response. The
        // panels are filled after the start has been requested.
        viewModel.initResponse.observe(viewLifecycleOwner) { response ->

            NewRelic.setAttribute("EPISODE_ID", response.apiEpisode.episode.content.id)

            viewModel.setupMovieLogger(this.screenName, mResumeTime)

            // アプリからコンテンツを再生
            if (shouldStartAutoPlay()) {
                // The automatic path goes through startLoadingVideo, which also runs the DNS check
                // and consumes the autoPlay argument before it starts the player.
                startLoadingVideo(
                    autoPlayWhenLoaded = true,
                    resumeAt = mResumeTime
                )
            } else {
                // プレイヤーを初期化
                startStreaksPlayer(
                    autoPlay = response.autoPlay.autoPlay,
                    resumeAt = mResumeTime
                )
            }

            // 各種コンポーネントのセットアップ
            setupComponents(
                apiEpisode = response.apiEpisode,
                cdnEpisode = response.cdnEpisode,
                seasonEpisodes = response.seasonEpisodes,
                apiRecommend = response.apiRecommends,
                genres = response.apiGenres
            )
        }

        // シーズンのエピソード追加分を一覧に反映
        viewModel.updateSeasonEpisodes.observe(
            viewLifecycleOwner,
            EventObserver { update ->
                val adapter = mBinding.programDetailRecycler.adapter
                // The main adapter exists only after setupComponents. The "see more" row is
                // removed when hasNext changes between the old and new page.
                if (adapter is EpisodeMainRecyclerAdapter) {
                    adapter.notifyAddSeasonEpisodes(
                        seasonID = update.seasonID,
                        additions = update.additions.size,
                        needRemoveSeeMore = update.oldHasNext != update.newHasNext
                    )
                }
            }
        )

        viewModel.failedToUpdateSeasonEpisodes.observe(
            viewLifecycleOwner,
            EventObserver { seasonId ->
                val adapter = mBinding.programDetailRecycler.adapter
                // Lets the main adapter show the failed state for that one season.
                if (adapter is EpisodeMainRecyclerAdapter) {
                    adapter.notifyFailedToUpdateEpisodes(seasonId)
                }
            }
        )

        // CDNからのエラー
        viewModel.cdnEpisodeError.observe(
            viewLifecycleOwner,
            EventObserver {
                // A broadcast that has ended shows a non-cancelable dialog whose only button goes
                // back; any other CDN error shows the common error and sends an info log.
                when (it) {
                    is LegacyStreaksEpisodeViewModel.CdnEpisodeError.BroadcastEnded -> {
                        CommonDialog()
                            .message(getString(R.string.episode_error_view_status))
                            .isCancelable(false)
                            .positiveTitle(getString(R.string.back))
                            .onPositiveListener { _, _ ->
                                onBackPressed()
                            }
                            .showDialog(parentFragmentManager)
                    }
                    is LegacyStreaksEpisodeViewModel.CdnEpisodeError.Error -> {
                        showCommonError()
                        // The label is a JSON-shaped string such as {"status": 404, "message":
                        // "...", "file": "EpisodeFragment"}; isNhk suppresses it.
                        sendTVerTagEventExcludeNhk(
                            category = "log",
                            action = "info",
                            label = "{\"status\": ${it.error.httpStatus}, " +
                                    "\"message\": \"${it.error}\", \"file\": \"EpisodeFragment\"}"
                        )
                    }
                }
            }
        )

        // 配信終了の場合はSeriesへ、期限切れの場合はホームへ遷移させる
        viewModel.cdnExpiredError.observe(
            viewLifecycleOwner,
            EventObserver {
                // Both dialogs are non-cancelable. An ended broadcast leads to the series page
                // from the response, and an expired one closes all modals and switches to the home
                // tab.
                when (it) {
                    is LegacyStreaksEpisodeViewModel.CdnExpiredError.BroadcastEnded -> {
                        CommonDialog()
                            .message(getString(R.string.err_navigate_series_top))
                            .isCancelable(false)
                            .positiveTitle(getString(R.string.ok))
                            .onPositiveListener { _, _ ->
                                Timber.d("goToSeriesFragment")
                                goToSeriesFragment(
                                    seriesId = it.response.seriesID,
                                    version = it.response.version
                                )
                            }
                            .showDialog(childFragmentManager)
                    }
                    is LegacyStreaksEpisodeViewModel.CdnExpiredError.Expired -> {
                        Timber.e("getEpisodeContentData onError:")
                        CommonDialog()
                            .message(getString(R.string.err_navigate_home))
                            .isCancelable(false)
                            .positiveTitle(getString(R.string.ok))
                            .onPositiveListener { _, _ ->
                                Timber.d("toHome")
                                EventBus.publish(CloseAllModalEvent())
                                EventBus.publish(ChangeTabEvent(ChangeTabEvent.Tab.HOME))
                            }
                            .showDialog(childFragmentManager)
                    }
                }
            }
        )

        // Reports the error for analysis under TAG and then shows the common error.
        viewModel.apiError.observe(
            viewLifecycleOwner
        ) {
            it.sendNRErrorAnalysis(context, TAG)
            showCommonError(it)
        }

        // When registration turns on while the animation is playing, the animation listener
        // applies the registered look when it ends. Turning it off cancels any running animation
        // before the unregistered look is applied.
        viewModel.isFavorite.observe(viewLifecycleOwner) { isFav ->
            mBinding.episodeTopDetail.apply {
                if (isFav) {
                    if (!favoriteAnimation.isAnimating) {
                        onRegisteredFavorite()
                    }
                } else {
                    if (favoriteAnimation.isAnimating) {
                        favoriteAnimation.cancelAnimation()
                    }
                    onUnregisteredFavorite()
                }
            }
        }
        viewModel.favoriteCount.observe(viewLifecycleOwner) {
            // NumberUtil.expressRounded formats the count; the view model supplies it as a number.
            mBinding.episodeTopDetail.favCount.text = NumberUtil.expressRounded(it)
        }
        // The header and bottom sheet animations are kept in step. Progress 1 shows the final
        // frame without playing, unless an animation is already running, and progress 0 resets it.
        viewModel.isGood.observe(viewLifecycleOwner) { isGood ->
            val goodAnimation = mBinding.episodeTopDetail.goodAnimation
            val bottomGoodAnimation = mBinding.bottomSheetLayout.goodAnimation
            if (isGood) {
                if (!goodAnimation.isAnimating) {
                    goodAnimation.progress = 1f
                }
                if (!bottomGoodAnimation.isAnimating) {
                    bottomGoodAnimation.progress = 1f
                }
            } else {
                if (goodAnimation.isAnimating) {
                    goodAnimation.cancelAnimation()
                }
                goodAnimation.progress = 0f
                if (bottomGoodAnimation.isAnimating) {
                    bottomGoodAnimation.cancelAnimation()
                }
                bottomGoodAnimation.progress = 0f
            }
        }
        // The same rounded count is shown in the header and in the bottom sheet.
        viewModel.goodCount.observe(viewLifecycleOwner) {
            mBinding.episodeTopDetail.goodCount.text = NumberUtil.expressRounded(it.toLong())
            mBinding.bottomSheetLayout.good.bottomText.text =
                NumberUtil.expressRounded(it.toLong())
        }
        // Mirrors the good-state handling for the watch-later animations in the header and the
        // bottom sheet.
        viewModel.isLater.observe(viewLifecycleOwner) { isLater ->
            val laterAnimation = mBinding.episodeTopDetail.laterAnimation
            val bottomLaterAnimation = mBinding.bottomSheetLayout.laterAnimation
            if (isLater) {
                if (!laterAnimation.isAnimating) {
                    laterAnimation.progress = 1f
                }
                if (!bottomLaterAnimation.isAnimating) {
                    bottomLaterAnimation.progress = 1f
                }
            } else {
                if (laterAnimation.isAnimating) {
                    laterAnimation.cancelAnimation()
                }
                laterAnimation.progress = 0f
                if (bottomLaterAnimation.isAnimating) {
                    bottomLaterAnimation.cancelAnimation()
                }
                bottomLaterAnimation.progress = 0f
            }
        }

        // Both collectors run for the lifetime of the view; their reactions sit in the collector
        // classes that receive this fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.targetDomain.collect(
                LoginSuspicionCollector(this@LegacyStreaksEpisodeFragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isEnabledFavoriteButton.collect(
                FavoriteEnabledCollector(this@LegacyStreaksEpisodeFragment)
            )
        }
        // フラグメントが STARTED の間のみ実行する
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the observer when the view drops below STARTED and starts
            // it again on return, so episode info updates only reach a visible screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                EpisodeInfoObserver(this@LegacyStreaksEpisodeFragment)(this)
            }
        }

        observeNextContentLiveData()
    }

    /** Collects player-quality changes. */
    private fun observeFlow() {
        // Collected in the fragment's lifecycleScope rather than the view's. collectLatest cancels
        // a quality change still in progress when a newer quality arrives.
        lifecycleScope.launch {
            playerQualitySettingViewModel.videoQuality
                .collectLatest(QualityChangeAction(this@LegacyStreaksEpisodeFragment)::invoke)
        }
    }

    /** Returns whether playback should start automatically after the screen is prepared. */
    private fun shouldStartAutoPlay(): Boolean = (viewModel.isAutoPlay &&
                                                  !ChromeCastManager.hasCastSessionStarted()) ||
            arguments?.getBoolean("autoPlay", false) == true

    /** Shows episode detail and populates every panel after all episode requests finish. */
    private fun setupComponents(
        apiEpisode: ApiEpisodeResponseDataModel,
        cdnEpisode: CdnEpisodeContentDataModel,
        seasonEpisodes: List<SeasonEpisodes>,
        apiRecommend: ApiRecommendEpisodeResponseEntity,
        genres: ApiEpisodeGenresResponseEntity
    ) {
        // 番組情報
        setupDetailView(apiEpisode, cdnEpisode)
        // シーズンタブ
        if (seasonEpisodes.isEmpty()) {
            // With no seasons the tab strip is removed and its adapter cleared, so the tag
            // callbacks that read the tab adapter send nothing.
            mBinding.seasonTabsRecycler.adapter = null
            mBinding.seasonTabsContainer.visibility = View.GONE
        } else {
            mBinding.seasonTabsRecycler.adapter = SeriesSeasonsTabAdapter(seasonEpisodes, this)
            mBinding.seasonTabsContainer.visibility = View.VISIBLE
        }
        // コンテンツリスト
        mBinding.programDetailRecycler.run {
            // The adapter supplies the span-size lookup for the grid's current span count. A null
            // svod list stays null and is not turned into an empty list.
            adapter = EpisodeMainRecyclerAdapter(
                    apiEpisode = apiEpisode.toEntity(),
                    seasonEpisodes = seasonEpisodes,
                    svod = cdnEpisode.svod?.map { SVodData(it.name, it.url) },
                    recommends = apiRecommend,
                    genres = genres,
                    listener = this@LegacyStreaksEpisodeFragment,
                    isTablet = isTablet,
                    isLandscape = this@LegacyStreaksEpisodeFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            ).also { (layoutManager as GridLayoutManager).spanSizeLookup = it.Lookup((layoutManager as GridLayoutManager).spanCount) }
        }
        // Only tablets fill the right column. The decoration is added only when there are
        // recommendations and none is attached yet, so repeated setup does not stack spacing.
        if (isTablet) {
            // LTコンテンツリスト
            mBinding.ltContentsRecycler.run {
                adapter = LTEpisodeRightColumnAdapter(apiRecommend, genres, this@LegacyStreaksEpisodeFragment).also {
                    (layoutManager as GridLayoutManager).spanSizeLookup = it.Lookup((layoutManager as GridLayoutManager).spanCount)
                    if (apiRecommend.contents.isNotEmpty()) {
                        if (itemDecorationCount == 0) { addItemDecoration(it.decoration) }
                    }
                }
            }
        }
    }

    /** Binds primary episode metadata, artwork, and favorite state to the compact header. */
    private fun setupDetailView(
        apiEpisode: ApiEpisodeResponseDataModel,
        cdnEpisode: CdnEpisodeContentDataModel
    ) {
        // Fills the header from both responses. For isNhk the favorite, good and later controls
        // are hidden and their click handlers are never set.
        mBinding.episodeTopDetail.run {
            // シリーズのタイトル
            seriesTitle.text = apiEpisode.episode.content.seriesTitle
            // エピソードのタイトル
            episodeTitle.text = apiEpisode.episode.content.title
            description.text = cdnEpisode.description
            // エピソードのタイトルがなければ非表示とする
            if (apiEpisode.episode.content.title.isNullOrBlank()) {
                // A blank title hides the view. Nothing in this method shows it again for a later
                // episode bound to the same view.
                episodeTitle.visibility = View.GONE
            }
            // NHK はお気に入り・Later・GOODが使えない
            if (isNhk) {
                actionButtons.visibility = View.GONE
                favoriteCountContainer.visibility = View.GONE
                laterAnimation.visibility = View.GONE
                goodAnimation.visibility = View.GONE
            } else {
                actionButtons.visibility = View.VISIBLE
                favoriteCountContainer.visibility = View.VISIBLE
                laterAnimation.visibility = View.VISIBLE
                goodAnimation.visibility = View.VISIBLE
                // ボタン類の初期化
                initActionsButtonComponent()
                // お気に入りの初期化
                initFavoriteComponent(apiEpisode)
            }

            // 放送局・配信局ラベル
            broadcaster.text = cdnEpisode.broadcastProviderLabel
            // Each label below is hidden when its text is empty, so rows without data take no
            // space.
            broadcaster.visibility = if (broadcaster.text?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 放送日
            onAirDate.text = cdnEpisode.broadcastDateLabel
            // 字幕マーク
            onAirDate.setCompoundDrawableEnd(if (cdnEpisode.isSubtitle) R.mipmap.ver2_ic_24_subtitle_grdark else 0)
            // The date row stays visible when only the subtitle icon applies, even with empty date
            // text.
            onAirDate.visibility = if (onAirDate.text?.isNotEmpty() == true || cdnEpisode.isSubtitle) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 配信期限
            deadline.text = DateUtil.getEndAtText(cdnEpisode.viewStatus.endAt)
            deadline.visibility = if (deadline.text?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Loads with the application context and with memory and disk caching turned off, so
            // each bind fetches again. The same fallback image serves as placeholder and error
            // image.
            GlideApp.with(TVerApplication.sInstance)
                    .load(TVerApp.getSeriesThumbnailURL(apiEpisode.series.content.id, apiEpisode.series.content.version, TVerApp.ThumbnailSize.SMALL))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage_medium)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .into(favSeriesThumbnail)
        }
        mBinding.episodeTopDetail.root.visibility = View.VISIBLE
    }

    /**
     * Fills the info bottom sheet from the given component. The genre, talent and staff lists are
     * rebuilt on each call.
     */
    fun setupEpisodeInfoModal(episodeInfo: EpisodeInfoComponent) {
        Timber.d("setupEpisodeInfoModal episodeInfo:$episodeInfo ")
        setupEpisodeInfoButton(episodeInfo)
        mBinding.bottomSheetLayout.apply {
            seriesTitle.text = episodeInfo.seriesTitle
            seriesTitle.visibility =
                if (episodeInfo.isSeriesTitleVisible) View.VISIBLE else View.GONE
            episodeTitle.text = episodeInfo.episodeTitle
            broadcasterName.text = episodeInfo.tvStation
            broadcastingStartDate.text = episodeInfo.broadcastingStartDate
            broadcastingStartDate.setCompoundDrawableEnd(
                if (episodeInfo.isSubtitle) R.mipmap.ver2_ic_24_subtitle_grdark else 0
            )
            broadcastingStartDateArea.visibility =
                if (episodeInfo.isBroadcastingStartDateVisible) View.VISIBLE else View.GONE
            broadcastingEndDate.text = episodeInfo.broadcastingEndDate
            broadcastingEndDate.visibility =
                if (episodeInfo.isBroadcastingEndDateVisible) View.VISIBLE else View.GONE
            overview.text = episodeInfo.overview
            copyright.text = episodeInfo.copyright
            setupEpisodeInfoModalGenreList(episodeInfo.genreList)
            setupEpisodeInfoModalTalentList(episodeInfo.talentList)
            setupEpisodeInfoModalStaffList(episodeInfo.staffGroupList)
            // On touch-down the sheet's parent is told not to intercept, so dragging scrolls the
            // text instead of moving the sheet. Returning false leaves the event to the scroll
            // view.
            nestedScrollView.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    root.requestDisallowInterceptTouchEvent(true)
                }
                false
            }
        }
    }

    private fun setupEpisodeInfoButton(episodeInfo: EpisodeInfoComponent) {
        // Without an attached context nothing is bound, including the click handlers below.
        val context = context ?: return
        // The Lottie value callback tints every layer under the named inactive key path ("**"
        // matches all descendants) with the unselected icon color; SRC_ATOP keeps the layer's
        // shape.
        mBinding.bottomSheetLayout.goodAnimation.addValueCallback(
            KeyPath("いいね_inactive", "**"),
            LottieProperty.COLOR_FILTER
        ) {
            PorterDuffColorFilter(
                context.getColor(R.color.circle_icon_button_unselected_icon_color),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        mBinding.bottomSheetLayout.laterAnimation.addValueCallback(
            KeyPath("あとでみる_inactive", "**"),
            LottieProperty.COLOR_FILTER
        ) {
            PorterDuffColorFilter(
                context.getColor(R.color.circle_icon_button_unselected_icon_color),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        // close
        mBinding.bottomSheetLayout.close.apply {
            // The close button hides the sheet, which in turn sends the close tag from the sheet
            // callback.
            icon.setImageResource(R.drawable.close_fill)
            icon.setColorFilter(ContextCompat.getColor(context, R.color.white))
            root.setBackgroundResource(R.drawable.background_close_button)
            root.setOnClickListener {
                Exclusive.normal().tap {
                    hideEpisodeInfoModal()
                }
            }
        }
        // good
        mBinding.bottomSheetLayout.goodAnimation.visibility =
            if (!episodeInfo.isNhk) View.VISIBLE else View.GONE
        val good = mBinding.bottomSheetLayout.good
        good.root.visibility = if (!episodeInfo.isNhk) View.VISIBLE else View.GONE
        val goodRegistrationAnimation = mBinding.bottomSheetLayout.goodAnimation
        // The view model reports the new state through the callback. Registration bounces the
        // button and plays the animation, and removal resets the animation to its first frame.
        good.circleIconButton.root.setOnClickListener { button ->
            viewModel.updateGoodRegistration { isRegistered ->
                // reflect the new registration state on the button and its animation
                if (isRegistered) {
                    button.startAnimation(AnimationUtils.loadAnimation(button.context, R.anim.bounce))
                    goodRegistrationAnimation.playAnimation()
                } else {
                    goodRegistrationAnimation.progress = 0f
                }
            }
        }
        // あとでみる
        mBinding.bottomSheetLayout.laterAnimation.visibility =
            if (!episodeInfo.isNhk) View.VISIBLE else View.GONE
        val watchLater = mBinding.bottomSheetLayout.watchLater
        watchLater.root.visibility = if (!episodeInfo.isNhk) View.VISIBLE else View.GONE
        watchLater.bottomText.text = resources.getString(R.string.later)
        val laterAnimation = mBinding.bottomSheetLayout.laterAnimation
        // Same pattern as the good button, applied to the watch-later registration.
        watchLater.circleIconButton.root.setOnClickListener { button ->
            viewModel.requestUpdatingLaterRegistration { isRegistered ->
                // reflect the new registration state on the button and its animation
                if (isRegistered) {
                    button.startAnimation(AnimationUtils.loadAnimation(button.context, R.anim.bounce))
                    laterAnimation.playAnimation()
                } else {
                    laterAnimation.progress = 0f
                }
            }
        }
        // share
        mBinding.bottomSheetLayout.share.let {
            it.root.visibility = if (episodeInfo.isNhk) View.GONE else View.VISIBLE
            it.bottomText.text = resources.getString(R.string.share)
            it.circleIconButton.let { binding ->
                binding.icon.setImageResource(R.drawable.share_outline)
                binding.root.setOnClickListener { v ->
                    v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
                    // The text and URL from the component are combined in onClickEpisodeInfoShare.
                    onClickEpisodeInfoShare(episodeInfo.shareText, episodeInfo.shareUrl)
                }
            }
        }
    }

    /**
     * Rebuilds the genre tags. Every child except the Flow helper is removed, each tag gets a
     * generated id, and the Flow is given all ids at the end so it lays the tags out. Indexes
     * restart at 0 for the sub-genres, so the main flag tells the two lists apart in the tag
     * label.
     */
    private fun setupEpisodeInfoModalGenreList(episodeInfo: EpisodeInfoComponent.GenreList) {
        val ids = mutableListOf<Int>()
        val layoutInflater = LayoutInflater.from(mBinding.root.context)
        // 初期化
        mBinding.bottomSheetLayout.apply {
            genreContainer.removeAllViewsExceptFlow(genreFlow)
        }

        // 主ジャンル
        episodeInfo.genres.forEachIndexed { index, data ->
            val id = View.generateViewId()
            LayoutGenreTagBinding.inflate(layoutInflater, null, false).apply {
                root.id = id
                genreName.text = data.name
                root.setOnClickListener {
                    onClickGenre(index, data.id, true)
                    hideEpisodeInfoModal()
                }
                ids.add(id)
                mBinding.bottomSheetLayout.genreContainer.addView(root)
            }
        }

        // サブジャンル
        episodeInfo.subGenres.forEachIndexed { index, data ->
            val id = View.generateViewId()
            LayoutGenreTagBinding.inflate(layoutInflater, null, false).apply {
                root.id = id
                genreName.text = data.name
                root.setOnClickListener {
                    onClickGenre(index, data.id, false)
                    hideEpisodeInfoModal()
                }
                ids.add(id)
                mBinding.bottomSheetLayout.genreContainer.addView(root)
            }
        }
        // Set after all tags are added so the Flow references only views that are already in the
        // container.
        mBinding.bottomSheetLayout.genreFlow.referencedIds = ids.toIntArray()
    }

  private fun setupEpisodeInfoModalTalentList(
    episodeInfo: List<EpisodeInfoComponent.Talent>
  ) {
    // An empty list hides both the label and the container and returns early.
    if (episodeInfo.isEmpty()) {
      mBinding!!.bottomSheetLayout.talentLabel.visibility = View.GONE
      mBinding!!.bottomSheetLayout.talentContainer.visibility = View.GONE
      return
    }
    val referencedViewIds: MutableList<Int> = ArrayList()
    val talentContainer: ViewGroup = mBinding!!.bottomSheetLayout.talentContainer
    talentContainer.removeAllViewsExceptFlow(mBinding!!.bottomSheetLayout.talentFlow)
    // Each talent view gets a generated id for the Flow; tapping it logs, navigates and closes the
    // sheet.
    for ((index, talent) in episodeInfo.withIndex()) {
      val id = View.generateViewId()
      val view: ListItemTalentTagBinding =
        ListItemTalentTagBinding.inflate(LayoutInflater.from(mBinding!!.root.context), null, false)
      view.root.id = id
      view.name.text = talent.content.name
      view.picture.setTalentThumbnail(talent.content)
      view.root.setOnClickListener {
        onClickEpisodeInfoTalent(index, talent.content.id)
        hideEpisodeInfoModal()
      }
      referencedViewIds.add(id)
      val bottomSheetTalentContainer = mBinding!!.bottomSheetLayout.talentContainer
      bottomSheetTalentContainer.addView(view.root)
    }
    val referencedIdArray = referencedViewIds.toIntArray()
    mBinding!!.bottomSheetLayout.talentFlow.referencedIds = referencedIdArray
  }

  /**
   * The old groups are removed at once, but the new ones are inflated in a posted runnable that
   * runs later on the UI thread. Each group brings its own Flow, which gets the generated ids of
   * its staff buttons.
   */
  private fun setupEpisodeInfoModalStaffList(
    staffGroupList: List<EpisodeInfoComponent.StaffGroup>
  ) {
    val staffListContainer = mBinding!!.bottomSheetLayout.staffListContainer
    staffListContainer.removeAllViews()
    staffListContainer.post {
      staffGroupList.map { staffGroup ->
        val inflater = LayoutInflater.from(mBinding!!.root.context)
        val staffListV: LayoutStaffListBinding =
          LayoutStaffListBinding.inflate(inflater, null, false)
        staffListV.staffPostLabel.text = staffGroup.typeName
        val staffListContainer: ViewGroup = staffListV.staffListContainer
        staffListContainer.removeAllViewsExceptFlow(staffListV.staffListFlow)
        val referencedViewIds: MutableList<Int> = ArrayList()
        staffGroup.staffList.forEachIndexed { index, staffErrata ->
          val referencedViewId = View.generateViewId()
          val binding = ListItemStaffButtonBinding.inflate(
            inflater,
            null,
            false
          )
          binding.root.id = referencedViewId
          referencedViewIds.add(referencedViewId)
          binding.name.text = staffErrata.name
          // Staff without an id get plain styling and no icon, and they receive no click handler.
          if (staffErrata.id == null) {
            binding.name.typeface = Typeface.DEFAULT
            binding.name.setTextSize(
              TypedValue.COMPLEX_UNIT_PX,
              resources.getDimension(R.dimen.list_item_staff_button_name_text_size)
            )
            binding.name.setTextColor(
              ContextCompat.getColor(
                requireContext(),
                R.color.list_item_staff_button_name_text_color
              )
            )
            binding.icon.visibility = View.GONE
          } else {
            binding.clickableArea.setOnClickListener {
                onClickEpisodeInfoStaff(staffErrata.id, staffGroup.type)
                hideEpisodeInfoModal()
            }
          }
          // The last entry of each group has no separator.
          if (index == staffGroup.staffList.lastIndex) {
            binding.separator.visibility = View.GONE
          }
          staffListV.staffListContainer.addView(binding.root)
        }
        staffListV.staffListFlow.referencedIds = referencedViewIds.toIntArray()
        val bottomSheetStaffListContainer = mBinding!!.bottomSheetLayout.staffListContainer
        bottomSheetStaffListContainer.addView(staffListV.root)
      }
    }
  }

  /**
   * The view model's return value reflects the state before the tap: true means the registration
   * is being removed, so the animation is reset and "like/remove" is sent; false plays the
   * animation with haptic feedback and sends "like/add".
   */
  private fun initActionsButtonComponent() {
    mBinding!!.episodeTopDetail.good.setOnClickListener(
      View.OnClickListener { v: View? ->
        val goodAnimation = mBinding!!.episodeTopDetail.goodAnimation
        val result = viewModel!!.updateGoodRegistration()
        if (result) {
          if (goodAnimation.isAnimating) {
            goodAnimation.cancelAnimation()
          }
          goodAnimation.progress = 0f
        } else {
          v!!.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
          goodAnimation.playAnimation()
        }
        sendTVerTagEvent(
          "app",
          if (result) "like/remove" else "like/add",
          "/0/episode/$episodeID"
        )
      })
    // Same logic as the good button: true removes and resets, false adds and plays the animation,
    // and the tag action follows.
    mBinding!!.episodeTopDetail.seeLater.setOnClickListener(
      View.OnClickListener { v: View? ->
        val laterAnimation = mBinding!!.episodeTopDetail.laterAnimation
        val result = viewModel!!.requestUpdatingLaterRegistration()
        if (result) {
          if (laterAnimation.isAnimating) {
            laterAnimation.cancelAnimation()
          }
          laterAnimation.progress = 0f
        } else {
          v!!.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
          laterAnimation.playAnimation()
        }
        sendTVerTagEvent(
          "app",
          if (result) "later/remove" else "later/add",
          "/0/episode/$episodeID"
        )
      })
    // fromPlayer is false, so showShareChooserSheet sends the share tag itself unless isNhk is
    // true.
    mBinding!!.episodeTopDetail.share.setOnClickListener(
      View.OnClickListener { v: View? ->
        (v!!.startAnimation(
            AnimationUtils.loadAnimation(
                v.context,
                R.anim.bounce
            )
        ))
        showShareChooserSheet(false)
      })
  }

  /**
   * Phones stack the favorite count vertically and tablets lay it out horizontally.
   */
  private fun initFavoriteComponent(apiEpisodeResponse: ApiEpisodeResponseDataModel) {
    val episodeId = apiEpisodeResponse.episode.content.id
    val seriesId = apiEpisodeResponse.series.content.id
    mBinding!!.episodeTopDetail.favoriteCountLayout.orientation = if (!isTablet) {
      LinearLayout.VERTICAL
    } else {
      LinearLayout.HORIZONTAL
    }
    val favoriteAnimation = mBinding!!.episodeTopDetail.favoriteAnimation
    // The click reads the current favorite state and does nothing until one is known. false from
    // the view model means a registration started, so the animation plays and the listener applies
    // the registered look when it ends; onSuccess also applies it if the request finishes first.
    // true means removal, so the unregistered look is applied at once.
    mBinding!!.episodeTopDetail.favoriteButton.setOnClickListener(View.OnClickListener { v: View? ->
      val isFavorite = viewModel!!.isFavorite.value ?: return@OnClickListener
      // Runs once the favorite registration request has succeeded
      val onSuccess: () -> Unit = {
        if (!isFavorite) {
          onRegisteredFavorite()
        }
      }
      val result = viewModel!!.updateFavoriteRegistration(onSuccess)
      if (!result) {
        v!!.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        favoriteAnimation.playAnimation()
      } else {
        if (favoriteAnimation.isAnimating) {
          favoriteAnimation.cancelAnimation()
        }
        onUnregisteredFavorite()
      }
    })
  }

  /**
   * The registered look shows the static icon and hides the animation, then switches the text and
   * background to the active style.
   */
  private fun onRegisteredFavorite() {
    mBinding!!.episodeTopDetail.favoriteIcon.visibility = View.VISIBLE
    mBinding!!.episodeTopDetail.favoriteAnimation.visibility = View.INVISIBLE
    val favoriteButtonText = mBinding!!.episodeTopDetail.favoriteButtonText
    favoriteButtonText.setText(R.string.registered)
    favoriteButtonText.setTextColor(favoriteButtonText.context.getColor(R.color.favorite_button_active_text_color))
    mBinding!!.episodeTopDetail.favoriteButton.setBackgroundResource(R.drawable.background_favorite_button_active)
  }

    /**
     * The unregistered look rewinds the animation to its first frame and shows it in place of the
     * static icon, ready to play on the next tap.
     */
    private fun onUnregisteredFavorite() {
        mBinding.episodeTopDetail.favoriteIcon.visibility = View.INVISIBLE
        mBinding.episodeTopDetail.favoriteAnimation.apply {
            progress = 0f
            visibility = View.VISIBLE
        }
        mBinding.episodeTopDetail.favoriteButtonText.apply {
            setText(R.string.register_favorite)
            setTextColor(
                context.getColor(
                    R.color.favorite_button_inactive_text_color,
                ),
            )
        }

        mBinding.episodeTopDetail.favoriteButton.setBackgroundResource(
            R.drawable.background_favorite_button_inactive,
        )
    }

    /**
     * Always consumes back. In full screen it leaves full screen through onClickResize; otherwise
     * it closes all modals.
     */
    override fun onBackPressed(): Boolean {
        if (isFullScreen) {
            onClickResize()
        } else {
            EventBus.publish(CloseAllModalEvent())
        }
        return true
    }

    override fun onGoToBackgroundCallback() {
        viewModel.onBackGround()
    }

    /**
     * Tablets in full screen stay in full screen with the layout rebuilt for the new orientation.
     * Embedded tablets switch between the landscape and portrait embed layouts. Phones go full
     * screen in landscape and embedded in portrait; the phone landscape path does not notify the
     * adapter of the orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        Timber.d("onConfigurationChanged isLandscape:${isLandscape}")
        val adapter = mBinding.programDetailRecycler.adapter as? EpisodeMainRecyclerAdapter
        val nextContentPlayEvent = viewModel.nextContentEvent.value
        if (isTablet) {
            if (isFullScreen) {
                adapter?.notifyOrientationChanged(isLandscape)
                fullScreen()
                fullscreenNextContentLayout(nextContentPlayEvent)
            } else {
                if (isLandscape) {
                    adapter?.notifyOrientationChanged(true)
                    embedScreenOnLandscapeTablet()
                    embedNextContentLayout(nextContentPlayEvent)
                } else {
                    adapter?.notifyOrientationChanged(false)
                    embedScreen()
                    embedNextContentLayout(nextContentPlayEvent)
                }
            }
        } else {
            if (isLandscape) {
                fullScreen()
                fullscreenNextContentLayout(nextContentPlayEvent)
            } else {
                adapter?.notifyOrientationChanged(false)
                embedScreen()
                embedNextContentLayout(nextContentPlayEvent)
            }
        }
    }

    /**
     * The slot map is restored first so the filled checks for this media use the original slot
     * groups, not containers left from an earlier reset.
     */
    internal suspend fun onRequestMedia() {
        resetCompanionSlotMap()
        viewModel.updatePlayerThumbnail()
        viewModel.getMedia(requireContext())
    }

    /*
    * アドスロットを各バナーのviewgroupと紐づけしておく
    * */
    private fun resetCompanionSlotMap() {
        // Slots are matched by height: 60 goes to the 300x60 key and 250 to the 300x250 key, and
        // slots of any other height are ignored.
        companionAdSlots.forEach {
            when (it.height) {
                60 -> {
                    companionAdSlotMap["companionAdViewSize300x60"] =
                        it.companionAdSlot
                }
                250 -> {
                    companionAdSlotMap["companionAdViewSize300x250"] =
                        it.companionAdSlot
                }
            }
        }
    }

    /**
     * Shows the overlay in its loading state before the fetch, so the Fetching and later events
     * update a layout that is already visible.
     */
    internal fun onAllCompleted() {
        showNextContentLayoutOnLoading()
        viewModel.fetchNextContent()
    }

    /*
    * バナー広告をレイアウトに表示
    * */
    internal fun onNotifyCompanionAd(adDisplayContainer: STRAdDisplayContainer?) {
        // The 300x60 banner goes to the embedded frame and the 300x250 banner to the tablet's
        // right column. A slot that is not filled passes null, which clears that area; for
        // example, when only 300x60 is filled the right column is emptied. A null container clears
        // both areas.
        adDisplayContainer?.let {
            val ad1_isFilled = isFilledCompanionAd(it, "companionAdViewSize300x60")
            val ad2_isFilled = isFilledCompanionAd(it, "companionAdViewSize300x250")
            val companionAdViewGroups: MutableMap<String, ViewGroup> =
                mutableMapOf()
            Timber.d("onNotifyCompanionAd: ad1_isFilled=${ad1_isFilled}, ad2_isFilled=${ad2_isFilled}")
            if (ad1_isFilled) {
                companionAdSlotMap["companionAdViewSize300x60"]?.let {
                    companionAdViewGroups["companionAdViewSize300x60"] =
                        it
                }
            }
            if (ad2_isFilled) {
                companionAdSlotMap["companionAdViewSize300x250"]?.let {
                    companionAdViewGroups["companionAdViewSize300x250"] =
                        it
                }
            }
            notifyCompanionAdView(companionAdViewGroups["companionAdViewSize300x60"])
            notifyCompanionAdViewLandscapeTablet(companionAdViewGroups["companionAdViewSize300x250"])
        } ?: run {
            notifyCompanionAdView(null)
            notifyCompanionAdViewLandscapeTablet(null)
        }
    }

    /*
    * バナー広告をリセットする
    * */
    internal fun onResetCompanionAd(adDisplayContainer: STRAdDisplayContainer?) {
        // For each filled slot the container returned by resetCompanionAdContainer replaces the
        // map entry. A null container or an unfilled slot leaves the map as it is.
        adDisplayContainer?.let {
            val ad1_isFilled = isFilledCompanionAd(it, "companionAdViewSize300x60")
            val ad2_isFilled = isFilledCompanionAd(it, "companionAdViewSize300x250")
            if (ad1_isFilled) {
                companionAdSlotMap["companionAdViewSize300x60"] =
                    it.resetCompanionAdContainer(
                        companionAdSlotMap["companionAdViewSize300x60"],
                        requireContext(),
                    )
            }
            if (ad2_isFilled) {
                companionAdSlotMap["companionAdViewSize300x250"] =
                    it.resetCompanionAdContainer(
                        companionAdSlotMap["companionAdViewSize300x250"],
                        requireContext(),
                    )
            }
        }
    }

    /**
     * Passes the slot group stored under the key, or null when the key has no entry.
     */
    private fun isFilledCompanionAd(
        adDisplayContainer: STRAdDisplayContainer,
        type: String,
    ): Boolean = adDisplayContainer.isFilled(companionAdSlotMap[type])

    /*
    * 視聴画面のジェスチャー処理の受理
    * */
    internal fun registerGesture(views: List<WeakReference<View>>) {
        // Stored so onDestroyView can remove the touch listeners later. Each view that is still
        // alive is registered with a VideoActivity host; with another host only the list is
        // stored.
        gestureViews = views
        (activity as? VideoActivity)?.apply {
            views.forEach { viewRef ->
                viewRef.get()?.let {
                    setGestureListener(it)
                }
            }
        }
    }

    /**
     * With isNhk or no banner, the frame is emptied and its top padding removed. Otherwise the
     * frame is emptied, padded, and gets the banner detached from any old parent, since addView
     * throws IllegalStateException for a view that still has a parent. The delayed transitions
     * animate the resulting bounds change in the detail layout and the sheet parent.
     */
    private fun notifyCompanionAdView(companionAdViewGroup: ViewGroup?) {
        mBinding.companionAd.apply {
            mCompanionAdFrameLayout = companionAdViewGroup
            if (isNhk || companionAdViewGroup == null) {
                companionAdFrame.removeAllViews()
                companionAdFrame.setPadding(0, 0, 0, 0)
                TransitionManager.beginDelayedTransition(mBinding.detailLayout, ChangeBounds())
                TransitionManager.beginDelayedTransition(mBinding.bottomSheetParent, ChangeBounds())
            } else {
                if (companionAdFrame.childCount > 0) {
                    companionAdFrame.removeAllViews()
                }
                companionAdFrame.setPadding(
                    0,
                    resources.getDimensionPixelSize(R.dimen.episode_companion_ad_top_margin),
                    0,
                    0,
                )

                // 既に別のViewGroupに追加されている場合は、そこから外してから追加する
                val view = if (companionAdViewGroup.parent !is ViewGroup) {
                    // The detach happens inside this branch, so both branches yield the same
                    // group.
                    companionAdViewGroup
                } else {
                    Timber.w("companionAdViewGroup is already someone's child")
                    (companionAdViewGroup.parent as ViewGroup).removeView(companionAdViewGroup)
                    companionAdViewGroup
                }
                // マージン分リサイズ
                resizeCompanionAdFrameLayout(companionAdViewGroup)
                companionAdFrame.addView(view)
                TransitionManager.beginDelayedTransition(mBinding.detailLayout, ChangeBounds())
                TransitionManager.beginDelayedTransition(mBinding.bottomSheetParent, ChangeBounds())
            }
        }
    }

    private fun notifyCompanionAdViewLandscapeTablet(companionAdViewGroup: ViewGroup?) {
        if (isNhk || companionAdViewGroup == null) {
            mBinding.ltCompanionAd.apply {
                removeAllViews()
            }
            TransitionManager.beginDelayedTransition(mBinding.ltRightContent, ChangeBounds())
        } else {
            // 0x0 with all four edges at the parent means match constraints, and "W,6:5" derives
            // the width from the height: a height of 250 gives a width of 300. The margins come
            // from dimension resources.
            companionAdViewGroup.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                dimensionRatio = "W,6:5"
                val verticalMargin = resources.getDimensionPixelSize(R.dimen.episode_right_companion_ad_vertical_margin)
                val horizontalMargin = resources.getDimensionPixelSize(R.dimen.episode_right_companion_ad_horizontal_margin)
                topMargin = verticalMargin
                bottomMargin = verticalMargin
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
            }
            mBinding.ltCompanionAd.apply {
                removeAllViews()
                (companionAdViewGroup.parent as? ViewGroup)?.removeView(companionAdViewGroup)
                addView(companionAdViewGroup)
            }
            TransitionManager.beginDelayedTransition(mBinding.ltRightContent, ChangeBounds())
        }
    }

    /**
     * The three close paths (outside tap, swipe, close button) send the same tag, distinguished by
     * the mode segment.
     */
    override fun onClickOutsideModal(modal: BaseModalDialogFragment) {
        if (modal is BaseInformationModal) {
            sendModalCloseEvent(modal, "outside")
        }
    }

    override fun onSheetHidden(modal: BaseModalDialogFragment) {
        // The interface's default handling runs first, then the swipe-close tag is sent for
        // information modals.
        super<BaseInformationModal.ModalEventListener>.onSheetHidden(modal)
        if (modal is BaseInformationModal) {
            sendModalCloseEvent(modal, "swipe")
        }
    }

    override fun onClickCloseInformationModal(modal: BaseInformationModal) {
        sendModalCloseEvent(modal, "close")
    }

    override fun onClickGood(
        episodeID: String,
        good: Boolean,
        modal: EpisodeInformationModal,
    ) {
        // The default behavior runs before the tag. The tag is sent only when the season tabs
        // exist, and a missing selection is labelled "all".
        super<EpisodeInformationModal.OnClickItemListener>.onClickGood(episodeID, good, modal)
        (mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?)?.let { adapter ->
            val selectedSeason = adapter.selectedSeason
            val seasonID = selectedSeason?.seasonID ?: "all"
            val episodeIndex = modal.arguments?.getInt("episode_index", 0) ?: 0
            val action = if (good) "like/add" else "like/remove"
            sendTVerTagEvent(
                "app",
                action,
                "/1/seasons/$seasonID/$episodeIndex/episode/$episodeID",
            )
        }
    }

    /**
     * Start loading.
     * [autoPlayWhenLoaded]
     *   true: start to play video from [resumeAt].
     *   false: not auto play video; starts the player with [shouldResume] and ChromeCastManager.hasCastSessionStarted().
     */
    private fun startLoadingVideo(autoPlayWhenLoaded: Boolean, resumeAt: Int = 0, shouldResume: Boolean = false) {
        val context = requireContext()
        // The DNS check runs in its own coroutine once the fragment is STARTED, parsing two JSON
        // asset lists. Playback start below does not wait for it.
        lifecycleScope.launchWhenStarted {
            viewModel.checkDnsBlock(
                Json.decodeFromString<List<Domain>>(getJsonFromFile(context, "domainlist.json")),
                Json.decodeFromString<List<IPAddress>>(getJsonFromFile(context, "iplist.json"))
            )
        }
        // With autoPlayWhenLoaded the player is started from resumeAt. Otherwise the existing
        // proxy is asked to start the video, with or without resuming, taking the cast state into
        // account; resumeAt is not used on that path.
        if (autoPlayWhenLoaded) {
            startStreaksPlayer(autoPlay = true, resumeAt = resumeAt)
        } else {
            lifecycleScope.launch {
                viewModel.playerProxy?.startVideo(
                    shouldResume,
                    ChromeCastManager.hasCastSessionStarted()
                )
            }
        }
        // The autoPlay argument is only applied once.
        arguments?.let {
            // Removing the key makes later calls and shouldStartAutoPlay ignore the argument.
            if (it.containsKey("autoPlay")) {
                it.remove("autoPlay")
            }
        }
    }

    //
    // EpisodeInformationModal.OnClickItemListener
    //
    override fun onClickLater(episodeID: String, later: Boolean, modal: EpisodeInformationModal) {
        // The tag uses the season and index stored in the modal's arguments, for example
        // "/1/seasons/all/0/episode/e1" with action "later/add".
        super.onClickLater(episodeID, later, modal)

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
            val action = if (later) "later/add" else "later/remove"
            sendTVerTagEvent("app", action, "/1/seasons/${seasonID}/${idx}/episode/${episodeID}")
        }
    }

    //
    // LiveInformationModal.OnClickItemListener
    //
    override fun onClickReservation(liveID: String, reserved: Boolean, modal: LiveInformationModal) {
        // The alert action string follows the reserved flag passed in.
        super.onClickReservation(liveID, reserved, modal)

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
            val action = if (reserved) "alert/remove" else "alert/add"
            sendTVerTagEvent("app", action, "/1/seasons/${seasonID}/${idx}/episode/${liveID}")
        }
    }

    //
    // BaseInformationModal.ModalEventListener
    //
    override fun onTalentSelected(index: Int, talent: BaseTalentEntity, modal: BaseInformationModal) {
        val talentID = talent.content.id

        // Send route
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) run sendRoute@{
            // return@sendRoute leaves only the labelled run block, so an unsupported modal still
            // closes the modals and navigates to the talent below.
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            val id = when(modal) {
                is EpisodeInformationModal -> {
                    EpisodeInformationModal.requireEpisodeIDArgument(modal)
                }
                is LiveInformationModal -> {
                    LiveInformationModal.requireLiveIDArgument(modal)
                }
                else -> {
                    Timber.d("Unsupported modal: ${modal::class.java.name}")
                    return@sendRoute
                }
            }
            val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
            sendTVerTagEvent("app", "click", "/1/seasons/${seasonID}/${idx}/episode/${id}/${index}/talent/${talentID}")
        }

        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToTalentEvent(talentID))
    }

    //
    // BaseInformationModal.ModalEventListener
    //
    override fun onClickShare(text: String, url: String, modal: BaseInformationModal) {
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) run sendRoute@{
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            // The id comes from the modal's own arguments. Other modal types skip the tag but
            // still open the chooser.
            val id = when(modal) {
                is EpisodeInformationModal -> {
                    EpisodeInformationModal.requireEpisodeIDArgument(modal)
                }
                is LiveInformationModal -> {
                    LiveInformationModal.requireLiveIDArgument(modal)
                }
                else -> {
                    Timber.d("Unsupported modal: ${modal::class.java.name}")
                    return@sendRoute
                }
            }
            val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
            sendTVerTagEvent("app", "share", "/1/seasons/${seasonID}/${idx}/episode/${id}")
        }

        // Both parts give "text\nurl"; only one part gives that part alone; neither gives "".
        val str = when {
            text.isNullOrEmpty() -> {
                if (url.isNullOrEmpty()) "" else "$url"
            }
            url.isNullOrEmpty() -> {
                "$text"
            }
            else -> {
                "$text\n$url"
            }
        }
        // Launched through activityResult so a return in full screen hides the system bars again.
        activityResult.launch(Intent.createChooser(Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, str)
            type = "text/plain"
        }, null))
    }

    //
    // EpisodeInformationModal.OnClickItemListener
    //
    /**
     * Opens the selected episode in VideoActivity unless it is the current one.
     */
    override fun onClickEpisode(episodeID: String, version: Int, modal: EpisodeInformationModal) {
        // Tapping the episode already on screen does nothing: no tag and no new activity.
        if(episodeID != this.episodeID) {
            val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
            if (adapter != null) {
                val seasonID = adapter.selectedSeason?.seasonID ?: "all"
                val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
                sendTVerTagEvent("app", "click", "/1/seasons/${seasonID}/${idx}/episode/${episodeID}/episode_thumbnail")
            }

            // Launch VideoActivity to watch other episodes.
            startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeID, version))
            activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
        }
    }

    /**
     * Opens the selected live episode in VideoActivity.
     */
    override fun onClickLiveEpisode(liveID: String, version: Int, modal: LiveInformationModal) {
        // Unlike onClickEpisode, a live episode always opens a new activity.
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
            sendTVerTagEvent("app", "click", "/1/seasons/${seasonID}/${idx}/episode/${liveID}/episode_thumbnail")
        }

        // Launch VideoActivity to watch other episodes.
        startActivity(VideoActivity.createLiveDetailIntent(requireContext(), liveID, version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    //
    // EpisodeInformationModal.OnErrorRequestingListener
    //
    override fun onFailedEpisodeData(error: ApiServiceError) {
        // Reports the error under TAG, then shows the common error dialog.
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    //
    // LiveInformationModal.OnErrorRequestingListener
    //
    override fun onEpisodeActionError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    /// ///////////////////////////////////////
    // プレイヤー関連
    /// ///////////////////////////////////////

    /**
     * Streaksプレイヤーを生成して画面に追加する
     */
    private fun createStreaksPlayer() {
        // Creates the player fragment with the stored rate and quality (looked up by ordinal), the
        // subtitle setting, the thumbnail and the cast state. The proxy is registered before it is
        // configured, and the fragment is attached last. Requires companionAdSlots to be
        // initialized.
        lifecycleScope.launch {
            val episode = viewModel
            val thumbnailUrl = TVerApp.getEpisodeThumbnailURL(
                episode.episodeID, episode.version, TVerApp.ThumbnailSize.LARGE
            )

            val isCastSession = ChromeCastManager.hasCastSessionStarted()
            val playbackRate =
                PlayerTypeDefs.TPPlaybackRate.lookupWithOrdinal(episode.rate)
            val playbackQualityType =
                PlayerTypeDefs.TPPlaybackQualityType.lookupWithOrdinal(
                    episode.quality
                )

            val playerFragment = PlayerFragment
                .newInstance(
                    imageUrl = thumbnailUrl,
                    rate = playbackRate,
                    subtitleVisibility = episode.subtitleVisibility,
                    quality = playbackQualityType,
                    castSessionStarted = isCastSession
                )
            val proxy = playerFragment.proxy

            // Registers the proxy with the view model and starts event collection before the
            // fragment is added, so no early player event is missed.
            onCreateProxy(proxy)

            // バナー広告のセットアップ
            proxy.setCompanionAdSlot(companionAdSlots)

            // シークバーのセットアップ
            proxy.setSeekbar(
                mBinding.seekBar,
                mBinding.thumbScrubView,
                mBinding.thumbScrubFrame,
                mBinding.thumbScrubPosition
            )

            // プレイヤー表示サイズのセットアップ
            proxy.setEmbedResizeFrame(mBinding.embedResizeFrame)

            // Any earlier PlayerFragment in the container is removed before this one is added.
            addStreaksPlayerFragment(playerFragment)
        }
    }

    /**
     * プレイヤーのロード処理を開始する
     *
     * @param autoPlay 自動再生をするか否か
     * @param resumeAt 再生開始位置
     */
    private fun startStreaksPlayer(autoPlay: Boolean, resumeAt: Int) {
        // Returns silently when either content is missing or the proxy does not exist yet, so this
        // must run after createStreaksPlayer has registered a proxy. It syncs the favorite and
        // good states to the player, configures beacons, counts autoplay starts and then starts
        // the player.
        lifecycleScope.launch {
            // 再生に必要なデータの取得
            val episode = viewModel.apiEpisodeContent?.toPlayerParam() ?: return@launch
            val content = viewModel.cdnEpisodeContent?.toPlayerParam() ?: return@launch
            val playerProxy = viewModel.playerProxy ?: return@launch


            // プレイヤー側でのいいね/マイリスの状態を更新
            playerProxy.changeFavoriteState(
                if (viewModel.apiEpisodeContent?.isFavorite == true) {
                    PlayerProxy.FavoriteState.REGISTERED
                } else {
                    PlayerProxy.FavoriteState.UNREGISTERED
                }
            )
            playerProxy.changeGoodState(
                if (viewModel.apiEpisodeContent?.isGood == true) {
                    PlayerProxy.GoodState.REGISTERED
                } else {
                    PlayerProxy.GoodState.UNREGISTERED
                }
            )

            // STREAKSビーコン送信の生成
            viewModel.cdnEpisodeContent?.streaks?.projectID?.let {
                // An empty package name is passed when the fragment is detached.
                viewModel.setBeaconConfig(requireContext(), it, activity?.packageName ?: "")
            }

            // 自動再生された数を更新
            if (autoPlay) {
                viewModel.countUpWatchOperation()
            }

            // アンケートを表示する場合
            if (viewModel.shouldShowQuestionnaireDialog()) {
                // 自動再生・再生開始位置は既定値のまま開始する
                playerProxy.startPlayer(
                    showDialogType = viewModel.showDialogType,
                    apiEpisode = episode,
                    cdnEpisode = content,
                    beginCustomLog = createBeginCustomLog()
                )
            }
            // アンケートを表示しない場合
            else {
                playerProxy.startPlayer(
                    autoPlay = autoPlay,
                    resumeAt = resumeAt,
                    showDialogType = viewModel.showDialogType,
                    apiEpisode = episode,
                    cdnEpisode = content,
                    beginCustomLog = createBeginCustomLog()
                )
            }

        }
    }

    /**
     * プレイヤーロード処理を呼ぶ時の *BeginCustomLogを生成する。
     * @return BeginCustomLog
     */
    private fun createBeginCustomLog(): BeginCustomLog {
        // Combines the next-content autoplay setting with the episode autoplay flag for the start
        // log.
        val episode = viewModel
        return BeginCustomLog(viewModel.nextContentAutoPlay.autoPlay, episode.isAutoPlay)
    }

    /**
     * コンパニオン広告のViewのサイズを調整する
     */
    private fun resizeCompanionAdFrameLayout(companionAdFrameLayout: ViewGroup) {
        // Keeps a 300:60 (5:1) banner within 10% of the display height. Example: a 1080x2340
        // display gives 1080/300*60 = 216, below the 234 cap, so the banner is 1080x216; a
        // 2340x1080 display is capped at 108 pixels high, so the banner is 540x108.
        val wm =
            context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                ?: return

        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val maxHeight = size.y * 0.1f
        val argsHeight = (size.x.toFloat() / 300 * 60).coerceAtMost(maxHeight).toInt()
        val argsWidth = argsHeight * 300 / 60

        val params = FrameLayout.LayoutParams(argsWidth, argsHeight)
        params.gravity = Gravity.CENTER
        companionAdFrameLayout.setLayoutParams(params)
    }

    /**
     * レジューム再生(または最初から再生)選択ダイアログを表示する
     *
     */
    fun showResumePlaybackSelection() {
        // The dialog is shown only when the fragment is at least STARTED. Pending transactions are
        // executed first so a dialog committed moments ago already appears in the fragment list
        // and is not shown twice.
        if(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // -----------------------------------------------------------------
        // すでにダイアログが表示されている場合なにもしない。
        childFragmentManager.executePendingTransactions()
        val fragments = childFragmentManager.fragments
        var alreadyShown = false
        fragments.forEach { fragment ->
            if (fragment is ResumePlaybackFragment) {
                alreadyShown = true
                return@forEach
            }
        }
        if (alreadyShown) {
            return
        }
        // -----------------------------------------------------------------

        ResumePlaybackFragment
            .createInstance()
            .show(childFragmentManager, null)
    }

    /**
     * アンケートダイアログを表示する
     */
    fun showQuestionnaire() {
        // Same duplicate check as the resume prompt, applied to the questionnaire dialog.
        if(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // -----------------------------------------------------------------
        // すでにダイアログが表示されている場合なにもしない。
        childFragmentManager.executePendingTransactions()
        val fragments = childFragmentManager.fragments
        var alreadyShown = false
        fragments.forEach { fragment ->
            if (fragment is QuestionnaireDialogFragment) {
                alreadyShown = true
                return@forEach
            }
        }
        if (alreadyShown) {
            return
        }
        // -----------------------------------------------------------------

        QuestionnaireDialogFragment.createInstance()
            .show(childFragmentManager, null)
    }

    /**
     * アンケートを表示する
     */
    internal fun showTagQuestionnaire() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        // The return inside forEach leaves the whole method, because forEach is inline; an
        // existing dialog therefore stops a second one from being shown.
        childFragmentManager.executePendingTransactions()
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is TagQuestionDialogFragment) {
                return
            }
        }

        TagQuestionDialogFragment.createInstance().show(childFragmentManager, null)
    }

    override fun onResumePlaybackSelectionResult(shouldResume: Boolean) {
        // isNhk suppresses the tag, but the choice is still stored and acted on.
        sendTVerTagEventExcludeNhk(
            category = "app",
            action = if (shouldResume) "resume/continue" else "resume/head",
            label = screenName
        )
        // Stored for the questionnaire paths, whose dismissal callbacks start playback later with
        // this choice.
        mShouldResume = shouldResume
        when (viewModel.showDialogType) {
            ShowDialogType.QUESTIONNAIRE -> {
                showQuestionnaire()
            }

            ShowDialogType.TAG_QUESTION -> {
                showTagQuestionnaire()
            }

            ShowDialogType.NONE -> {
                // With no dialog pending, the watch count goes up and the existing proxy starts
                // the video with the chosen resume mode.
                viewModel.countUpWatchOperation()
                // 再生を開始
                lifecycleScope.launch {
                    startLoadingVideo(
                        autoPlayWhenLoaded = false,
                        shouldResume = shouldResume
                    )
                }
            }

            else -> {
                // Any other dialog type only counts the watch operation and does not start
                // playback here.
                viewModel.countUpWatchOperation()
            }
        }

        // The questionnaire types are counted by the dismissal callbacks instead.
    }

    /**
     * ビデオ品質選択ダイアログを表示する
     */
    internal fun showVideoQualitySelection(currentQuality: VideoQuality) {
        // NONE is replaced by AUTO both in the view model and in the dialog's initial selection.
        val videoQuality = if (currentQuality == VideoQuality.NONE) {
            playerQualitySettingViewModel.changeVideoQuality(VideoQuality.AUTO)
            VideoQuality.AUTO
        } else {
            currentQuality
        }

        PlayerQualitySettingFragment.createInstance(videoQuality.value)
            .show(childFragmentManager, null)
    }

    /**
     * ビデオ再生速度選択ダイアログを表示する
     */
    internal fun showVideoSpeedSelection(currentRate: VideoSpeedRate) {
        // The dialog reports the choice back through onClickVideoSpeed.
        PlayerSpeedSettingFragment.createInstance(currentRate.value)
            .show(childFragmentManager, null)
    }

    // region Adapter.OnSelectSeasonListener

    /**
     * シーズンが選択された
     *
     * @param selectedPosition 選択されたシーズンのポジション
     * @param season 選択されたシーズン
     */
    override fun onSelectSeason(selectedPosition: Int, season: SeasonEpisodes?) {
        // A null season means all episodes, labelled "all".
        sendTVerTagEvent(
            category = "app",
            action = "click",
            label = "/1/seasons/select/$selectedPosition/season/${season?.seasonID ?: "all"}"
        )
        notifySeasonSelected(selectedPosition, season)
    }

    /**
     * 選択したシーズンが再度選択された
     *
     * @param reselectedPosition 再度選択されたアイテムのポジション
     * @param selectedPosition 最後に選択されたアイテムのポジション
     * @param reselectedSeason 再度選択されたシーズン
     * @param selectedSeason 最後に選択されたシーズン
     */
    override fun onReselectSeason(
        reselectedPosition: Int,
        selectedPosition: Int,
        reselectedSeason: SeasonEpisodes,
        selectedSeason: SeasonEpisodes?
    ) {
        // The tag names the reselected tab, but the list is reset to the last selected season.
        sendTVerTagEvent(
            category = "app",
            action = "click",
            label = "/1/seasons/select/$reselectedPosition/season/${reselectedSeason.seasonID}"
        )
        notifySeasonSelected(selectedPosition, selectedSeason)
    }

    // endregion

    // region EpisodeMainRecyclerAdapter.OnClickItemListener

    /**
     * エピソードインフォーメーションが選択された
     *
     * @param position アイテムの位置
     * @param seasonIndex シーズンのインデックス
     * @param episodeIndex エピソードのインデックス
     * @param season シーズン
     * @param episode エピソード
     */
    override fun onClickEpisodeInformation(
        position: Int,
        seasonIndex: Int,
        episodeIndex: Int,
        season: ApiContentEntity,
        episode: SeasonEpisodesEntity.Episode
    ) {
        // Nothing opens while another modal dialog is showing, so taps cannot stack modals.
        if (hasModalDialogFragment) {
            return
        }

        val adapter =
            mBinding.seasonTabsRecycler.adapter as? SeriesSeasonsTabAdapter
        if (adapter != null) {
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            sendTVerTagEvent(
                category = "app",
                action = "description/open",
                label = "/1/seasons/${seasonID}/${episodeIndex}/episode/${episode.content.id}"
            )
        }

        // Live content gets the live modal and everything else the episode modal. Missing flags
        // default to false and a missing good count to 0.
        val info: BaseInformationModal = if (episode.contentType == ApiContentEntity.Type.LIVE) {
            LiveInformationModal.createInstance(
                screenName = screenName,
                liveID = episode.content.id,
                version = episode.content.version,
                isSpecialLive = episode.content.isSpecialLive,
                seriesTitle = episode.content.seriesTitle,
                onAirStartAt = episode.content.onairStartAt,
                onAirEndAt = episode.content.onairEndAt
            )
        } else {
            EpisodeInformationModal.createInstance(
                episodeID = episode.content.id,
                version = episode.content.version,
                isGood = episode.isGood == true,
                isLater = episode.isLater == true,
                goodCount = episode.goodCount ?: 0,
                duration = episode.resume?.contentDuration,
                isNhkContent = episode.content.isNHKContent == true
            )
        }
        // Existing arguments are kept and the index is added, so the modal callbacks can read it
        // back for their tag labels.
        info.arguments = (info.arguments ?: Bundle()).also {
            it.putInt("episode_index", episodeIndex)
        }
        info.show(childFragmentManager, info.javaClass.name)
    }

    /**
     * もっと見るが選択された
     * @param position アイテムのポジション
     * @param seasonIndex シーズインデックス
     * @param episodesCount エピソード数
     * @param season シーズン
     * @param episodes エピソード: List<Episode>
     */
    override fun onClickSeeMore(
        position: Int,
        seasonIndex: Int,
        episodesCount: Int,
        season: ApiContentEntity,
        episodes: List<SeasonEpisodesEntity.Episode>
    ) {
        val adapter =
            mBinding.seasonTabsRecycler.adapter as? SeriesSeasonsTabAdapter
        if (adapter != null) {
            // The label carries the current episode count, for example
            // "/1/seasons/s1/20/episode/more".
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            sendTVerTagEvent(
                category = "app",
                action = "click",
                label = "/1/seasons/${seasonID}/${episodesCount}/episode/more"
            )
        }

        // The next page is requested from the last shown episode, so episodes must not be empty;
        // last() throws NoSuchElementException on an empty list.
        viewModel.requestSeasonEpisodes(season.id, episodes.last().content.id)
    }

    /**
     * シーズンのエピソードが選択された
     * @param position アイテムのポジション
     * @param seasonIndex シーズンインデックス
     * @param episodeIndex エピソードインデックス
     * @param season シーズン
     * @param episode エピソード
     */
    override fun onSeasonEpisodeSelected(
        position: Int,
        seasonIndex: Int,
        episodeIndex: Int,
        season: ApiContentEntity,
        episode: SeasonEpisodesEntity.Episode
    ) {
        val adapter =
            mBinding.seasonTabsRecycler.adapter as? SeriesSeasonsTabAdapter
        if (adapter != null) {
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            sendTVerTagEvent(
                category = "app",
                action = "click",
                label = "/1/seasons/${seasonID}/${episodeIndex}/episode/${episode.content.id}"
            )
        }

        // goToContentScreen chooses the destination by content type and ignores the episode
        // already on screen.
        goToContentScreen(episode)
    }

    /**
     * VODが選択された
     * @param position アイテムのポジション
     * @param index VODインデックス
     * @param svod VODデータ
     */
    override fun onSVODSelected(position: Int, index: Int, svod: SVodData) {
        sendTVerTagEvent(
            category = "app",
            action = "click",
            label = "/3/svod/$index/url/${svod.url}"
        )

        // The SVOD URL is opened by whichever app handles ACTION_VIEW for it.
        val uri = Uri.parse(svod.url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    // endregion

    // region SeriesTalentsAdapter.onTalentSelectedListener

    /**
     * ジャンルが選択された
     * @param index アイテムのインデックス
     * @param genreId ジャンルID
     * @param isMainGenre メインジャンルかどうか
     */
    override fun onClickGenre(index: Int, genreId: String, isMainGenre: Boolean) {
        // The label becomes "/0/search/{index}/genre/{id}" or ".../subgenre/{id}".
        val type = if (isMainGenre) "genre" else "subgenre"

        sendTVerTagEvent(
            category = "app",
            action = "click",
            label = "/0/search/${index}/${type}/${genreId}"
        )
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToSearchTagEvent(genreId))
    }

    // endregion

    override fun onQuestionnaireDialogDismissed(isSkipQuestionnaire: Boolean) {
        // Only a skipped dialog starts playback here, using the stored resume choice and clearing
        // the dialog type so later checks see NONE. mShouldResume is reset in either case.
        if(isSkipQuestionnaire) {
            viewModel.countUpWatchOperation()
            viewModel.setShowDialogType(ShowDialogType.NONE)
            startLoadingVideo(
                autoPlayWhenLoaded = false,
                resumeAt = mResumeTime,
                shouldResume = mShouldResume
            )
        }

        mShouldResume = false
    }

    override fun onTagQuestionnaireDialogDismissed(isSkipQuestionnaire: Boolean) {
        // Same handling as the questionnaire dismissal, applied to the tag-question dialog.
        if(isSkipQuestionnaire) {
            viewModel.countUpWatchOperation()
            viewModel.setShowDialogType(ShowDialogType.NONE)
            startLoadingVideo(
                autoPlayWhenLoaded = false,
                resumeAt = mResumeTime,
                shouldResume = mShouldResume
            )
        }

        mShouldResume = false
    }

    /**
     * キャストが選択された
     * @param index インデックス
     * @param talentId キャストID
     */
    private fun onClickEpisodeInfoTalent(index: Int, talentId: String) {
        // The label has no episode segment, for example "/2/talent/t9".
        sendTVerTagEvent(
            category = "app",
            action = "click",
            label = "/${index}/talent/${talentId}"
        )

        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(CloseSpecialFeatureDetailEvent())
        EventBus.publish(TransitionToTalentEvent(talentId))
    }

    /**
     * スタッフが選択された
     * @param staffId StaffID
     * @param jobId ジョブID
     */
    private fun onClickEpisodeInfoStaff(staffId: String, jobId: String) {
        // The job id is the staff group type; navigation goes to the talent page for the staff id.
        sendTVerTagEvent(
            category = "app",
            action = "click",
            label = "/job/${jobId}/talent/${staffId}"
        )

        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(CloseSpecialFeatureDetailEvent())
        EventBus.publish(TransitionToTalentEvent(staffId))
    }

    /**
     * 共有が選択された
     * @param text シェアするテキスト
     * @param url シェアするURL
     */
    private fun onClickEpisodeInfoShare(text: String?, url: String?) {
        sendTVerTagEvent(
            category = "app",
            action = "share",
            label = "/0/episode/$episodeID"
        )

        // Both present gives "text\nurl"; one present gives that one; neither gives "".
        val shareText = if (!text.isNullOrEmpty()) {
            if (!url.isNullOrEmpty()) {
                "$text\n$url"
            } else {
                text
            }
        } else if (!url.isNullOrEmpty()) {
            url
        } else {
            ""
        }

        val intent = Intent().also {
            it.action = Intent.ACTION_SEND
            it.putExtra(Intent.EXTRA_TEXT, shareText)
            it.type = "text/plain"
        }

        // チューザー選択
        val intentChooser = Intent.createChooser(intent, null)
        activityResult.launch(intentChooser)
    }

    /**
     * シェアチューザーシートを表示する
     */
    private fun showShareChooserSheet(fromPlayer:Boolean = false) {
        // The playback position is converted to whole seconds. The tag is skipped for shares
        // started from the player and when isNhk is true.
        val url:String? = viewModel.cdnEpisodeContent?.share?.url
        val duration = (viewModel.playerProxy?.position() ?: 0L) / 1000L
        if (!isNhk && !fromPlayer) {
            sendTVerTagEvent(
                category = "app",
                action = "share",
                label = "/0/episode/$episodeID"
            )
        }

        // 1分以上再生していれば再生位置をURLに付ける
        val shareUrl = if (duration >= 60L) {
            // At 60 seconds or more the position is appended, so 125 seconds gives "url?p=125"; 59
            // seconds shares the plain URL. A null URL stays null.
            url?.let { "${it}?p=${duration}" }
        } else {
            url
        }

        val shareText = viewModel.cdnEpisodeContent?.share?.text ?: ""
        // A missing URL still leaves the newline, so the shared text ends with "\n".
        val shareTextAndUrl = "$shareText\n${shareUrl ?: ""}"

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareTextAndUrl)
        intent.type = "text/plain"

        val shareIntent = Intent.createChooser(intent, null)
        activityResult.launch(shareIntent)
    }

    private fun notifySeasonSelected(position: Int, season: SeasonEpisodes?) {
        val tabsRecycler = mBinding.seasonTabsRecycler
        // Center the selected tab within the tab strip
        val holder = tabsRecycler.findViewHolderForAdapterPosition(position)
        // Centres the tab: a strip 1000 pixels wide with a 200-pixel tab gives an offset of 400.
        // When the tab's holder is not laid out, the offset is 0 and the tab is aligned to the
        // start.
        val offset = if (holder == null) 0 else (tabsRecycler.width - holder.itemView.width) / 2
        (tabsRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
        // Show the edge shades only where more tabs can be scrolled into view
        tabsRecycler.post {
            mBinding.shadeLeft.visibility =
                if (tabsRecycler.canScrollHorizontally(-1)) View.VISIBLE else View.GONE
            mBinding.shadeRight.visibility =
                if (tabsRecycler.canScrollHorizontally(1)) View.VISIBLE else View.GONE
        }

        (mBinding.programDetailRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        // The list scrolls back to the top and then filters to the season; a null season or season
        // id clears the filter.
        val adapter = mBinding.programDetailRecycler.adapter
        if (adapter is EpisodeMainRecyclerAdapter) {
            season?.seasonID?.let { adapter.filter(it) } ?: adapter.clearFilter()
        }
    }

    /**
     * Builds and applies the full-screen ConstraintSet starting from the current layout. The flag
     * is set before the screen name is reported, so the name ends in "/player". Open modal dialogs
     * and the info sheet are closed. The optional after step runs before the divider and right
     * column are hidden.
     */
    private fun fullScreen(
        after: (ConstraintSet) -> Unit = {}
    ) = ConstraintSet().apply {
        clone(mBinding.top)
        isFullScreen = true
        viewModel.onChangeScreenName(screenName)
        disableGestureListener()

        mBinding.root.setBackgroundResource(R.color.tver_dark)

        // Anchoring the video's bottom to the parent stretches it over the whole screen, with all
        // margins zeroed.
        connect(mBinding.video.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        setVisibility(mBinding.companionAdFrame.id, View.INVISIBLE)
        setVisibility(mBinding.detailLayout.id, View.INVISIBLE)
        setMargin(mBinding.video.id, ConstraintSet.TOP, 0)
        setMargin(mBinding.video.id, ConstraintSet.START, 0)
        setMargin(mBinding.video.id, ConstraintSet.END, 0)
        setMargin(mBinding.video.id, ConstraintSet.BOTTOM, 0)

        val seekBarMarginBottom = resources.getDimensionPixelSize(R.dimen.player_full_screen_seek_bar_margin_bottom)
        val seekBarMarginHorizontal = resources.getDimensionPixelSize(R.dimen.player_full_screen_seek_bar_margin_horizontal)
        // The seek bar loses its top anchor and sits above the bottom edge through its bottom
        // margin, overlaying the video.
        clear(mBinding.seekBar.id, ConstraintSet.TOP)
        setMargin(mBinding.seekBar.id, ConstraintSet.BOTTOM, seekBarMarginBottom)
        setMargin(mBinding.seekBar.id, ConstraintSet.START, seekBarMarginHorizontal)
        setMargin(mBinding.seekBar.id, ConstraintSet.END, seekBarMarginHorizontal)

        after(this)
        mBinding.horizontalDivider.visibility = View.GONE
        mBinding.ltRightContent.visibility = View.GONE

        // Every BaseModalDialogFragment child is dismissed, and the info sheet is hidden.
        childFragmentManager.fragments.forEach {
            if (it is BaseModalDialogFragment) {
                it.dismiss()
            }
        }
        hideEpisodeInfoModal()

        val thumbScrubFrameMarginHorizontal = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_margin_horizontal)
        setMargin(mBinding.thumbScrubFrame.id, ConstraintSet.START, thumbScrubFrameMarginHorizontal)
        setMargin(mBinding.thumbScrubFrame.id, ConstraintSet.END, thumbScrubFrameMarginHorizontal)

        // The thumbnail-scrub preview uses the landscape dimensions whenever the player is in full
        // screen.
        constrainWidth(R.id.thumb_scrub_frame, resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_width_land))
        constrainHeight(R.id.thumb_scrub_frame, resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_height_land))
        mBinding.thumbScrubView.layoutParams = mBinding.thumbScrubView.layoutParams.apply {
            width = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_view_width_land)
            height = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_view_height_land)
        }

        // Phones always use FULL_SCREEN; tablets use the portrait-tablet mode unless they are in
        // landscape.
        viewModel.playerProxy?.changeScreen(
            when {
                !isTablet -> PlayerProxy.ScreenMode.FULL_SCREEN
                resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE -> PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET
                else -> PlayerProxy.ScreenMode.FULL_SCREEN
            }
        )

        applyTo(mBinding.top)
    }

    /**
     * Applies the embedded layout. The default after step hides the right column;
     * embedScreenOnLandscapeTablet replaces it with its own step. The flag is cleared before the
     * screen name is reported, and gestures are enabled again. A portrait tablet always uses the
     * portrait-tablet embed mode whatever screenMode is passed.
     */
    private fun embedScreen(screenMode: PlayerProxy.ScreenMode = PlayerProxy.ScreenMode.EMBED_SCREEN, after: (ConstraintSet) -> Unit = afterEmbedDefault): ConstraintSet {
        val parent = mBinding.top
        val cs = ConstraintSet().apply { clone(parent) }

        isFullScreen = false
        viewModel.onChangeScreenName(screenName)
        enableGestureListener()
        mBinding.root.setOnClickListener(null)
        mBinding.root.setBackgroundResource(R.color.background_color)

        val top =
            resources.getDimensionPixelSize(R.dimen.episode_player_top_margin)
        val horizontal =
            resources.getDimensionPixelSize(R.dimen.episode_player_horizontal_margin)
        val bottom =
            resources.getDimensionPixelSize(R.dimen.episode_player_bottom_margin)

        cs.setMargin(mBinding.video.id, ConstraintSet.TOP, top)
        cs.setMargin(mBinding.video.id, ConstraintSet.START, horizontal)
        cs.setMargin(mBinding.video.id, ConstraintSet.END, horizontal)
        cs.setMargin(mBinding.video.id, ConstraintSet.BOTTOM, bottom)

        cs.setVisibility(mBinding.companionAdFrame.id, View.VISIBLE)
        cs.setVisibility(mBinding.detailLayout.id, View.VISIBLE)
        // The seek bar hangs below the video instead of overlaying it.
        cs.connect(mBinding.seekBar.id, ConstraintSet.TOP, mBinding.video.id, ConstraintSet.BOTTOM)
        cs.setMargin(mBinding.seekBar.id, ConstraintSet.BOTTOM, 0)
        cs.setMargin(mBinding.seekBar.id, ConstraintSet.START, 0)
        cs.setMargin(mBinding.seekBar.id, ConstraintSet.END, 0)

        after(cs)

        // A banner that is already attached is resized, because the display size may have changed
        // since it was added.
        mCompanionAdFrameLayout?.let {
            resizeCompanionAdFrameLayout(it)
        }
        val marginHorizontal =
            resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_margin_horizontal)
        cs.setMargin(
            mBinding.thumbScrubFrame.id,
            ConstraintSet.START,
            marginHorizontal
        )
        cs.setMargin(
            mBinding.thumbScrubFrame.id,
            ConstraintSet.END,
            marginHorizontal
        )
        val thumbScrubFrameWidth = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_width)
        val thumbScrubFrameHeight = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_height)
        cs.constrainWidth(R.id.thumb_scrub_frame, thumbScrubFrameWidth)
        cs.constrainHeight(R.id.thumb_scrub_frame, thumbScrubFrameHeight)

        val lp = mBinding.thumbScrubView.layoutParams
        lp.width = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_view_width)
        lp.height = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_view_height)
        mBinding.thumbScrubView.layoutParams = lp

        // A tablet held in portrait always uses the portrait-tablet embed mode
        val mode = if (isTablet && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            PlayerProxy.ScreenMode.EMBED_SCREEN_ON_PORTRAIT_TABLET
        } else {
            screenMode
        }
        // Nothing is sent while the proxy does not exist yet.
        viewModel.playerProxy?.changeScreen(mode)

        cs.applyTo(parent)
        return cs
    }

    private fun embedScreenOnLandscapeTablet() {
        // The video ends at the guideline and the detail list starts below it; the companion ad
        // frame is removed and the right column shown, where the larger banner goes.
        embedScreen(PlayerProxy.ScreenMode.EMBED_SCREEN_ON_LANDSCAPE_TABLET) { cs ->
            cs.connect(mBinding.video.id, ConstraintSet.BOTTOM, mBinding.ltPlayerGuideline.id, ConstraintSet.TOP)
            cs.connect(mBinding.programDetailRecycler.id, ConstraintSet.TOP, mBinding.ltPlayerGuideline.id, ConstraintSet.BOTTOM)
            cs.setVisibility(mBinding.companionAdFrame.id, View.GONE)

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

    /**
     * Live content opens a new activity. Series and special content publish navigation events, and
     * special content does so only when it has a main id. An episode opens only when it differs
     * from the current one. Other types are logged and ignored.
     */
    private fun goToContentScreen(content: ApiContentAndTypeEntity) {
        when(content.contentType ) {
            ApiContentEntity.Type.LIVE -> {
                startActivity(
                    VideoActivity.createLiveDetailIntent(
                        requireContext(),
                        content.content.id,
                        content.content.version
                    )
                )
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }
            ApiContentEntity.Type.SERIES -> {
                goToSeriesFragment(
                    seriesId = content.content.id,
                    version = content.content.version
                )
            }
            ApiContentEntity.Type.EPISODE -> {
                if (content.content.id != episodeID) {
                    startActivity(
                        VideoActivity.createEpisodeIntent(
                            requireContext(),
                            content.content.id,
                            content.content.version
                        )
                    )
                    activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
            }
            ApiContentEntity.Type.SPECIAL -> {
                content.content.specialMainID?.let {
                    goToSpecialDetailFragment(
                        specialMainId = it,
                        specialEpisodeId = content.content.id,
                    )
                }
            }
            else -> {
                Timber.w("Unexpected content type ${content.type}")
            }
        }
    }

    /**
     * The modal and special-feature close events go out before the series transition.
     */
    private fun goToSeriesFragment(seriesId: String, version: Int) {
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(CloseSpecialFeatureDetailEvent())
        EventBus.publish(
            TransitionToSeriesEvent(
                seriesId = seriesId,
                version = version
            )
        )
    }

    private fun goToSpecialDetailFragment(specialMainId: String, specialEpisodeId: String) {
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(
            TransitionToSpecialDetailEvent(
                specialMainID = specialMainId,
                id = specialEpisodeId
            )
        )
    }

    /**
     * Drops the event when isNhk is true; otherwise sends it with this fragment as the screen
     * context.
     */
    internal fun sendTVerTagEventExcludeNhk(
        category: String,
        action: String,
        label: String = "",
        customVariables: String? = null
    ) {
        if (!isNhk) {
            sendTVerTagEvent(this@LegacyStreaksEpisodeFragment, category, action, label, customVariables)
        }
    }

    /**
     * May run twice, once at once and again when the SDK event arrives; the fetch is guarded by
     * the cached response, but each call launches another profile collection.
     */
    private fun initSdkAfterProcess() {
        //entrance of fetching data
        if (viewModel.initResponse.value == null) {
            viewModel.fetchInitializationData()
        }
        observeProfile()
    }

    private fun observeProfile() {
        lifecycleScope.launch {
            val isLoggedIn = TVer.isLoggedIn()
            viewModel.getProfile().collect(
                ProfileResultCollector(isLogin = isLoggedIn, fragment = this@LegacyStreaksEpisodeFragment)
            )
        }
    }

    /**
     * 情報モーダルを閉じた際のタグを送信する。
     */
    private fun sendModalCloseEvent(modal: BaseInformationModal, mode: String) {
        // Without season tabs nothing is sent. A label looks like
        // "/1/seasons/all/3/episode/e1/swipe".
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter? ?: return
        val seasonID = adapter.selectedSeason?.seasonID ?: "all"
        val id = when (modal) {
            is EpisodeInformationModal -> EpisodeInformationModal.requireEpisodeIDArgument(modal)
            is LiveInformationModal -> LiveInformationModal.requireLiveIDArgument(modal)
            else -> {
                Timber.d("Unsupported modal: " + modal.javaClass.name)
                return
            }
        }
        val episodeIndex = modal.arguments?.getInt("episode_index", 0) ?: 0
        sendTVerTagEvent("app", "description/close", "/1/seasons/$seasonID/$episodeIndex/episode/$id/$mode")
    }

    /**
     * Registers the proxy with the view model and replaces the previous collection job, so only
     * the newest proxy's events reach this fragment.
     */
    private fun onCreateProxy(proxy: PlayerProxy) {
        viewModel.onCreateProxy(proxy)
        eventJob?.cancel()
        // The two collectors run one after the other in the same coroutine; the second starts only
        // once the first returns.
        eventJob = lifecycleScope.launch {
            proxy.onCreateProxyCollector(this@LegacyStreaksEpisodeFragment)
            proxy.onCreateProxyCollectorNeverShare(this@LegacyStreaksEpisodeFragment)
        }
    }

    /**
     * Callbacks from PlayerProxy
     */
    fun onError(e: Exception) {
        // Only playback exceptions are logged; every other error is ignored here.
        if (e is StreaksPlaybackException) {
            Timber.e(e)
        }
    }

    /**
     * 広告動画からの「詳しくはこちら」をタップした場合に呼び出される。
     */
    fun onClickAd(url: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, url)
        startActivity(intent)
    }

    /**
     * シェアボタンを押下した場合の処理を実行する。
     */
    fun onClickShare() {
        // Passing true skips the share tag sent for the header share button.
        showShareChooserSheet(true)
    }

    /**
     * The view model records both the resume position and a history entry for the reported
     * episode.
     */
    fun onRegisterResumePosition(event: PlayerEvent.OnRegisterResumePosition) {
        viewModel.registerResumePosition(event.episodeId, event.position)
        viewModel.createEpisodeHistory(event.episodeId, event.position)
    }

    fun onSaveSubtitle(isVisible: Boolean) {
        viewModel.saveSubtitle(isVisible)
    }

    fun onPlaying(event: PlayerEvent.OnPlaying) {
        // The overlay is hidden when playback resumes, not when it pauses.
        if (event.isPlaying) {
            hideNextContentLayout()
        }
    }

    fun onPlayingAd(event: PlayerEvent.OnPlayingAd) {
        hideNextContentLayout()
    }

    /**
     * Casting starts only when both contents are loaded. The cast params use the VR UUID from the
     * event, and the cast starts at the event's playhead in seconds.
     */
    fun onLoadRemoteMedia(event: PlayerEvent.OnLoadRemoteMedia) {
        lifecycleScope.launch {
            val cdnEp = viewModel.cdnEpisodeContent ?: return@launch
            val apiEp = viewModel.apiEpisodeContent ?: return@launch
            val params = StreaksUtil.createCastVideoParams(requireContext(), ChromeCastManager.hasCastSessionStarted(), event.vrUuid)
            ChromeCastManager.loadRemoteMedia(params, apiEp, cdnEp, event.playHeadTimeSec, event.castType, true)
        }
    }

    fun onSendTVerTag(category: String, action: String, label: String, custom: String?) {
        sendTVerTagEvent(category, action, label, custom)
    }

    fun onSendAudienceLog(event: PlayerEvent.OnSendAudienceLog) {
        viewModel.sendAudienceLog(event.action, event.viewPoint, event.speed, event.custom)
    }

    fun onStopCastSession() {
        ChromeCastManager.stopCastSession()
    }

    fun onClickClose() {
        EventBus.publish(CloseAllModalEvent())
    }

    /**
     * On phones the flag is flipped and the activity rotates; the matching layout is then applied
     * by onConfigurationChanged. On tablets the layout switches here by orientation and current
     * mode, without rotating. Nothing happens with a host other than a BaseActivity.
     */
    fun onClickResize() {
        val activity = activity as? BaseActivity ?: return
        val nextContentEvent = viewModel.nextContentEvent.value
        if (!isTablet) {
            isFullScreen = !isFullScreen
            // 縦横回転を切り替える
            activity.toggleOrientation()
            return
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isFullScreen) {
                // 横向き、全画面から、通常画面にする
                embedScreenOnLandscapeTablet()
                embedNextContentLayout(nextContentEvent)
            } else {
                // 横向き、通常画面から、全画面にする
                fullScreen()
                fullscreenNextContentLayout(nextContentEvent)
            }
        } else {
            if (isFullScreen) {
                // 縦向き、全画面から、通常画面にする
                embedScreen()
                embedNextContentLayout(nextContentEvent)
            } else {
                // 縦向き、通常画面から、全画面にする
                fullScreen()
                fullscreenNextContentLayout(nextContentEvent)
            }
        }
    }

    /**
     * エラーの検知
     */
    private fun observeStreaksError() {
        lifecycleScope.launch {
            // Launched in the fragment's scope but repeated against the view lifecycle, so
            // collection stops while the view is below STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectStreaksError(this@LegacyStreaksEpisodeFragment)
            }
        }
    }

    /**
     * コンパニオン広告スロット生成
     */
    private fun createCompanionAdSlots(): List<CompanionAdSlotParams> {
        // Creates one wrap-content FrameLayout for each banner size, the 300x250 slot first and
        // then the 300x60 slot. Each is stored in the slot list for the proxy and in
        // companionAdSlotMap.
        val companionAdSlots = mutableListOf<CompanionAdSlotParams>()

        // 300*250 の広告用 View
        FrameLayout(requireActivity()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            companionAdSlots.add(
                CompanionAdSlotParams(
                    this,
                    300,
                    250,
                ),
            )
            companionAdSlotMap[COMPANION_AD_SIZE_300x250] = this
        }

        // 300*60 の広告用 View
        FrameLayout(requireActivity()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            companionAdSlotMap[COMPANION_AD_SIZE_300x60] = this
            companionAdSlots.add(
                CompanionAdSlotParams(
                    this,
                    300,
                    60,
                ),
            )
        }

        return companionAdSlots
    }

    /**
     * 動画Viewのレイアウト監視リスナーを登録する
     */
    private fun setupGestureNavigation() {
        // Nothing is added when the observer was not captured.
        videoObserver?.addOnGlobalLayoutListener(videoGlobalLayoutListener)
    }

    // BottomSheet表示、非表示制御
    private fun showEpisodeInfoModal() {
        // Expanded is used directly because skipCollapsed removes the collapsed state.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideEpisodeInfoModal() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // スクロールを常にリセットする
        mBinding.bottomSheetLayout.nestedScrollView.scrollTo(0, 0)
    }

    /**
     * Wires the overlay's four controls. The thumbnail tap and the play button both ask the view
     * model to play the next content, close stops the auto-next flow, and resize is active only in
     * full screen.
     */
    private fun setupNextContent() {
        // 次の回に進むのサムネイルクリック
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail.setOnClickListener {
            // 優先度、普通
            Exclusive.normal().tap {
                // An empty episode id is sent when no content is loaded.
                val eid = (viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent)?.episodeId ?: ""
                sendTVerTagEventExcludeNhk("app", "click", "/0/episodes/auto_next/0/episode/$eid")

                viewModel.readyPlayNextContent()
            }
        }

        // 次の回に進むを停止
        mBinding.vodNextContentLayout.nextContentClose.setOnClickListener {
            // 優先度、普通
            Exclusive.normal().tap {
                val eid = (viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent)?.episodeId ?: ""
                sendTVerTagEventExcludeNhk("app", "is_still_watching/no", "/episode/$eid")

                viewModel.closeNextContentPlay()
            }
        }

        // 次の回が再生されるの消える
        mBinding.vodNextContentLayout.nextContentResize.setOnClickListener {
            // In the embedded layout the resize button does nothing.
            if (isFullScreen.not()) return@setOnClickListener

            // 優先度、普通
            Exclusive.normal().tap {
                // onClickResize runs first so that updateResizeButton reads the new mode. The
                // overlay is then restored to the state of the current event.
                this.onClickResize()
                this.updateResizeButton()
                this.showNextContentLayout()
                // Events without content, such as Fetching or Ready, end the tap after the resize.
                val content = viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent
                    ?: return@tap
                when (content) {
                    is NextContentPlayEvent.StandBy -> {
                        this@LegacyStreaksEpisodeFragment
                            .updateNextContentRemainCount(content.remainTimeSecForPlay)
                    }
                    is NextContentPlayEvent.StandByCount -> {
                        this@LegacyStreaksEpisodeFragment
                            .updateNextContentRemainCount(content.remainTimeSecForPlay)
                    }
                    is NextContentPlayEvent.StandByPaused -> {
                        this@LegacyStreaksEpisodeFragment.showNextContentPause()
                    }
                    is NextContentPlayEvent.Confirm -> {
                        this@LegacyStreaksEpisodeFragment.showNextContentConfirm()
                    }
                    else -> {}
                }
                this.updateNextContentTitles(nextContentData = content)
                this.updateNextContentThumbnails(episodeThumbnailUrl = content.episodeThumbnailUrl)
            }
        }

        // 次の回に進むの再生ボタン
        mBinding.vodNextContentLayout.playNextContent.setOnClickListener {
            val eid = (viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent)?.episodeId ?: ""
            sendTVerTagEventExcludeNhk("app", "is_still_watching/yes", "/episode/$eid")

            viewModel.readyPlayNextContent()
        }
    }

    private fun sendTVerTagNextContentStandBy() {
        val episodeId = (viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent)?.episodeId ?: ""
        sendTVerTagEventExcludeNhk("player", "view", "/auto_next_episode/$episodeId")
    }

    private fun observeNextContentLiveData() {
        // ネクストコンテンツ情報の有無
        viewModel.nextContentEvent.observe(viewLifecycleOwner) { ev ->
            Timber.d("nextContentEvent: $ev")
            // Maps each next-content state to an overlay layout: Fetching and Ready show loading,
            // StandBy starts the countdown, Confirm asks the viewer, and Canceled, Finished and
            // Error hide the overlay and leave full screen.
            when (ev) {
                is NextContentPlayEvent.Fetching -> {
                    // Shows the loading state before any content details exist.
                    showNextContentLayoutOnLoading()
                }
                is NextContentPlayEvent.StandBy -> {
                    // Shows the details, the countdown text and the thumbnails, restarts the
                    // countdown animation with a new timer and sends the stand-by view tag.
                    this.showNextContentLayout()
                    this.updateResizeButton()
                    this.updateNextContentRemainCount(ev.remainTimeSecForPlay)
                    this.updateNextContentTitles(nextContentData = ev)
                    this.updateNextContentThumbnails(episodeThumbnailUrl = ev.episodeThumbnailUrl)
                    // クローズボタンは通常時のみ
                    this.updateNextContentClose()
                    val timer = NextContentPlay.createTimer()
                    mBinding.vodNextContentLayout.nextContentPlayAnimationView.refresh(timer)

                    this.sendTVerTagNextContentStandBy()
                }
                is NextContentPlayEvent.StandByCount -> {
                    // Loading is still visible only when no StandBy event came first, so the first
                    // count builds the full overlay and tag; later counts only update the seconds.
                    if (mBinding.loading.visibility == View.VISIBLE) {
                        this.showNextContentLayout()
                        this.updateResizeButton()
                        this.updateNextContentRemainCount(ev.remainTimeSecForPlay)
                        this.updateNextContentTitles(nextContentData = ev)
                        this.updateNextContentThumbnails(episodeThumbnailUrl = ev.episodeThumbnailUrl)
                        // クローズボタンは通常時のみ
                        this.updateNextContentClose()
                        val timer = NextContentPlay.createTimer()
                        mBinding.vodNextContentLayout.nextContentPlayAnimationView.refresh(timer)

                        this.sendTVerTagNextContentStandBy()
                    }
                    this.updateNextContentRemainCount(ev.remainTimeSecForPlay)
                }
                is NextContentPlayEvent.StandByPaused -> {
                    this.showNextContentPause()
                }
                is NextContentPlayEvent.Confirm -> {
                    this.updateNextContentTitles(nextContentData = ev)
                    this.updateNextContentThumbnails(episodeThumbnailUrl = ev.episodeThumbnailUrl)
                    // Refreshing without a timer ends the countdown animation while the viewer is
                    // asked whether to continue.
                    mBinding.vodNextContentLayout.nextContentPlayAnimationView.refresh()

                    // レイアウトを確認画面にして表示
                    this.showNextContentConfirm()

                    // 通常と同じ
                    this.updateResizeButton()
                    // クローズボタンは通常時のみ
                    this.updateNextContentClose()
                }
                is NextContentPlayEvent.Ready -> {
                    // The info sheet is hidden and the close button removed while the next content
                    // loads.
                    this.showNextContentLayoutOnLoading()
                    this.hideEpisodeInfoModal()
                    // クローズボタンは通常時のみ
                    this.updateNextContentClose(isVisible = false)
                }
                // The overlay is cleared and full screen is left through the normal resize path.
                NextContentPlayEvent.Canceled, is NextContentPlayEvent.Finished -> {
                    // 表示を戻す
                    this.hideNextContentLayout()

                    if (isFullScreen) { this.onClickResize() }
                }
                is NextContentPlayEvent.Error -> {
                    // 表示を戻す
                    this.hideNextContentLayout()

                    if (isFullScreen) { this.onClickResize() }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the overlay with all content views, hides resize and the confirmation area, and shows
     * close. updateResizeButton shows resize again when the player is in full screen.
     */
    private fun showNextContentLayout() {
        mBinding.loading.visibility = View.GONE

        // レイアウト本体を表示
        mBinding.vodNextContentContainer.visibility = View.VISIBLE

        // タイトルとサムネイル、リサイズボタンをロードが終わった状態に戻す
        mBinding.vodNextContentLayout.vodNextContentRemainTime.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.vodNextContentSeriesTitle.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.nextContentResize.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.GONE

        // クローズボタンは通常時のみ表示
        mBinding.vodNextContentLayout.nextContentClose.visibility = View.VISIBLE

        // Tells the view model whether the overlay is showing; the three show paths pass true and
        // the hide path false.
        viewModel.onNextContent(true)
    }

    /**
     * Hides the loading indicator, the container and every overlay element.
     */
    internal fun hideNextContentLayout() {
        mBinding.loading.visibility = View.GONE

        mBinding.vodNextContentContainer.visibility = View.GONE // 表示しない
        mBinding.vodNextContentLayout.vodNextContentRemainTime.visibility = View.GONE // 次の再生開始までの時間を非表示に
        mBinding.vodNextContentLayout.vodNextContentSeriesTitle.visibility = View.GONE // シリーズタイトルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.visibility = View.GONE // 次の再生エピソードタイトルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail.visibility = View.GONE // 次の再生エピソードのサムネイルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.visibility = View.GONE // 次の再生エピソードのサムネイルコンテナを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground.visibility = View.GONE // 次の再生エピソードのサムネイルの背景を非表示に
        mBinding.vodNextContentLayout.nextContentResize.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentClose.visibility = View.GONE

        viewModel.onNextContent(false)
    }

    /**
     * Only the container and the loading indicator are shown; every content view and button stays
     * hidden until details arrive.
     */
    private fun showNextContentLayoutOnLoading() {
        mBinding.loading.visibility = View.VISIBLE

        mBinding.vodNextContentContainer.visibility = View.VISIBLE // 表示する
        mBinding.vodNextContentLayout.vodNextContentRemainTime.visibility = View.GONE // 次の再生開始までの時間を非表示に
        mBinding.vodNextContentLayout.vodNextContentSeriesTitle.visibility = View.GONE // シリーズタイトルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.visibility = View.GONE // 次の再生エピソードタイトルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail.visibility = View.GONE // 次の再生エピソードのサムネイルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.visibility = View.GONE // 次の再生エピソードのサムネイルコンテナを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground.visibility = View.GONE // 次の再生エピソードのサムネイルの背景を非表示に
        mBinding.vodNextContentLayout.nextContentResize.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentClose.visibility = View.GONE
        viewModel.onNextContent(true)
    }

    /**
     * Same as the normal overlay, for the paused and confirmation states.
     */
    private fun showNextContentLayoutOnPause() {
        mBinding.loading.visibility = View.GONE

        mBinding.vodNextContentContainer.visibility = View.VISIBLE // 表示する
        mBinding.vodNextContentLayout.vodNextContentRemainTime.visibility = View.VISIBLE // 次の再生開始までの時間を表示に
        mBinding.vodNextContentLayout.vodNextContentSeriesTitle.visibility = View.VISIBLE // シリーズタイトルを表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.visibility = View.VISIBLE // 次の再生エピソードタイトルを表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail.visibility = View.VISIBLE // 次の再生エピソードのサムネイルを表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.visibility = View.VISIBLE // 次の再生エピソードのサムネイルコンテナを表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground.visibility = View.VISIBLE // 次の再生エピソードのサムネイルの背景を表示に
        mBinding.vodNextContentLayout.nextContentResize.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentClose.visibility = View.VISIBLE
        viewModel.onNextContent(true)
    }

    /**
     * Reloads the embedded constraints into the overlay's existing root, then updates the buttons.
     * A Confirm event shows the confirmation area; other events leave its visibility as it was.
     * Tablets set margins on the combined container and phones set the titles and the thumbnail
     * separately.
     */
    private fun embedNextContentLayout( event: NextContentPlayEvent?) {
            
            // 次コンテンツのレイアウトを埋め込みレイアウトに変更
            loadLayoutConstraint(mBinding.vodNextContentLayout.root, requireContext(), R.layout.view_vod_next_content_embed)
            // 次コンテンツの画面サイズ変更ボタンを更新
            updateResizeButton()
            // 次コンテンツのクローズボタンを表示
            updateNextContentClose()
            
            // Confirmの場合、キャンセルボタンを表示する
            if (event is NextContentPlayEvent.Confirm) {
                // キャンセルボタンを表示
                mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.VISIBLE
            }
            
            // 次コンテンツのマージンを一括定義する
            // 左のマージン
            val startMargin = resources.getDimensionPixelSize(R.dimen.next_content_start_margin_embed)
            // 右のマージン
            val endMargin = resources.getDimensionPixelSize(R.dimen.next_content_end_margin_embed)
            // 下のマージン
            val bottomMargin = resources.getDimensionPixelSize(R.dimen.next_content_bottom_margin_embed)
            
            // Tablets place the titles and thumbnail as one block, so one set of margins is
            // enough.
            val hasTablet = isTablet
            
            if (hasTablet) {
                // 埋め込み時に、タイトルとエピソードサムネイルのマージンを設定する
                mBinding.vodNextContentLayout.nextContentTitlesAndEpisodeThumbnailContainer.setMargins(
                   startMargin,
                   null,
                   endMargin,
                   bottomMargin
                )
            } else {
                // 埋め込み時に、タイトルとエピソードサムネイルコンテナのマージンを設定する
                
                // タイトルテロップとエピソードサムネイルの間のマージンを設定
                val titlesContainerEndMargin = resources.getDimensionPixelSize(R.dimen.next_content_titles_end_margin_embed)
                mBinding.vodNextContentLayout.titlesContainer.setMargins(startMargin, null, titlesContainerEndMargin, null)
                
                // エピソードサムネイル
                mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.setMargins(null, null, endMargin, bottomMargin)
            }
            
            // 次に再生するコンテンツの残り時間 TextView テキストサイズを設定
            val remainTimeTextSize = resources.getDimension(R.dimen.next_content_remain_time_text_size_embed)
            // 次に再生するコンテンツの シリーズタイトル TextView テキストサイズを設定
            val seriesTitleTextSize = resources.getDimension(R.dimen.next_content_series_title_text_size_embed)
            // 次に再生するコンテンツの エピソードタイトル TextView テキストサイズを設定
            val episodeTitleTextSize = resources.getDimension(R.dimen.next_content_episode_title_text_size_embed)
            
            // getDimension already returns pixels, so the sizes are set in pixel units to avoid
            // scaling them twice.
            mBinding.vodNextContentLayout.vodNextContentRemainTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, remainTimeTextSize)
            mBinding.vodNextContentLayout.vodNextContentSeriesTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, seriesTitleTextSize)
            mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, episodeTitleTextSize)
            
        }
    

    /**
     * Picks the landscape or portrait full-screen constraints by current orientation. Unlike the
     * embedded path, the confirmation area is set both ways: shown for Confirm and hidden
     * otherwise.
     */
    private fun fullscreenNextContentLayout( event: NextContentPlayEvent?) {
            
            val config: Configuration = resources.configuration
            
            // layout-land・layout-port（縦・横画面）のいずれのフルスクリーンレイアウトを読み込むか判定
            val layoutId = if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横画面
                R.layout.view_vod_next_content_fullscreen
            } else {
                // 縦画面
                R.layout.view_vod_next_content_portrait_fullscreen
            }
            
            // フルスクリーンレイアウトを読み込み
            loadLayoutConstraint(mBinding.vodNextContentLayout.root, requireContext(), layoutId)
            // 次コンテンツの画面サイズ変更ボタンを更新
            updateResizeButton()
            // 次コンテンツ再生のクローズボタンを表示
            updateNextContentClose()
            
            // キャンセルボタンの表示／非表示を切り替える
            val isVisible: Boolean = event is NextContentPlayEvent.Confirm
            mBinding.vodNextContentLayout.nextContentConfirmContainer.isVisible = isVisible
            
            // 次コンテンツのマージンを一括定義する
            // 左のマージン
            val startMargin = resources.getDimensionPixelSize(R.dimen.next_content_start_margin_fullscreen)
            // 右のマージン
            val endMargin = resources.getDimensionPixelSize(R.dimen.next_content_end_margin_fullscreen)
            // 下のマージン
            val bottomMargin = resources.getDimensionPixelSize(R.dimen.next_content_bottom_margin_fullscreen)
            
            val hasTablet = isTablet
            
            // Same margin split as the embedded layout, except that the phone titles get no end
            // margin here.
            if (hasTablet) {
                // タイトルテロップとエピソードサムネイルのマージン（左・右・下）を設定する
                mBinding.vodNextContentLayout.nextContentTitlesAndEpisodeThumbnailContainer.setMargins(
                   startMargin,
                   null,
                   endMargin,
                   bottomMargin
                )
            } else {
                // タイトルテロップの左マージンとエピソードサムネイルの右・下マージンを設定する
                mBinding.vodNextContentLayout.titlesContainer.setMargins(startMargin, null, null, null)
                mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.setMargins(null, null, endMargin, bottomMargin)
            }
            
            // テキストサイズ（次コンテンツ残り時間、シリーズタイトル、エピソードタイトル）を取得
            val remainTimeTextSize = resources.getDimension(R.dimen.next_content_remain_time_text_size_fullscreen)
            val seriesTitleTextSize = resources.getDimension(R.dimen.next_content_series_title_text_size_fullscreen)
            val episodeTitleTextSize = resources.getDimension(R.dimen.next_content_episode_title_text_size_fullscreen)
            
            // 各TextView テキストサイズをセット
            mBinding.vodNextContentLayout.vodNextContentRemainTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, remainTimeTextSize)
            // Pixel units again, since the resource values are already converted.
            mBinding.vodNextContentLayout.vodNextContentSeriesTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, seriesTitleTextSize)
            mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, episodeTitleTextSize)
            
        }
    

    /**
     * 次に再生するコンテンツのサムネイル画像を更新する
     *
     * @param episodeThumbnailUrl エピソードのサムネイルのURL
     */
    private fun updateNextContentThumbnails(episodeThumbnailUrl: String?) {
        // エピソードサムネイルをぼかす
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // RenderEffect exists from Android S on; older versions show the background thumbnail
            // unblurred.
            val effect = RenderEffect.createBlurEffect(9f, 9f, Shader.TileMode.CLAMP)
            mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground.setRenderEffect(effect)
        }
        
        // エピソードサムネイル背景に次に再生するコンテンツのサムネネイルを表示
        val background = Glide.with(TVerApplication.sInstance)
                .load(episodeThumbnailUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage_medium)
                .error(R.mipmap.img_episode_noimage_medium)
        // The same URL is loaded twice, once blurred as a background and once sharp in front, each
        // without caching.
        background.into(mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground)
        
        // エピソードサムネイル前面に次に再生するコンテンツのサムネイルを表示
        val front = Glide.with(TVerApplication.sInstance)
                .load(episodeThumbnailUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage_medium)
                .error(R.mipmap.img_episode_noimage_medium)
        front.into(mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail)
    }
    

    /**
     * 次に再生するコンテンツの残り秒数を更新する
     *
     * @param remainSeconds コンテンツの残り秒数
     */
    private fun updateNextContentRemainCount(remainSeconds: Int) {
        // 次に再生するコンテンツの残り秒数のテキストを表示
        val remainText = resources.getString(R.string.next_content_remain_time, remainSeconds)
        // The seconds are formatted into the string resource, for example 5 becomes that
        // resource's text with 5 inserted.
        mBinding.vodNextContentLayout.vodNextContentRemainTime.text = remainText
    }
    

    /**
     * 次に再生するコンテンツのタイトルを更新する
     *
     * @param nextContentData 次のコンテンツ
     */
    private fun updateNextContentTitles(nextContentData: NextContentPlayEvent) {
        // Only events that carry content have titles; others leave the current text.
        if (nextContentData !is NextContentPlayEvent.HasContent) return
        
        // シリーズタイトルテキスト
        mBinding.vodNextContentLayout.vodNextContentSeriesTitle.apply {
            text = nextContentData.seriesTitle
            isVisible = nextContentData.isVisibleSeriesTitle
        }
        
        // エピソードタイトルテキスト
        mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.apply {
            text = nextContentData.episodeTitle
            isVisible = nextContentData.isVisibleEpisodeTitle
        }
    }
    

    /**
     * 次コンテンツ上の画面サイズ変更ボタンを更新する
     */
    private fun updateResizeButton() {
        // リサイズボタンの表示・非表示
        mBinding.vodNextContentLayout.nextContentResize.isVisible = isFullScreen
        // リサイズボタンのアイコン（拡大・縮小）を切り替え
        val resizeIconRes = if (isFullScreen) R.mipmap.ic_32_resize_small_wh else R.mipmap.ic_32_resize_big_wh
        // In full screen the shrink icon is shown; the enlarge icon is set while embedded, where
        // the button is also hidden.
        mBinding.vodNextContentLayout.nextContentResize.setImageDrawable(ContextCompat.getDrawable(requireContext(), resizeIconRes))
    }
    

    /**
     * 次コンテンツ上のクローズボタンを更新する
     *
     * @param isVisible クローズボタンを表示する場合 : true / 非表示にする場合 : false
     */
    private fun updateNextContentClose(isVisible: Boolean = true) {
        // Defaults to showing the button; only the Ready state hides it.
        mBinding.vodNextContentLayout.nextContentClose.isVisible = isVisible
    }
    

    /**
     * 一時停止時に次コンテンツのレイアウトを表示する
     */
    private fun showNextContentPause() {
        // 残り時間の代わりに次コンテンツの文言をセット
        val remainText = resources.getString(R.string.next_content)
        // In the paused state the static next-content label replaces the countdown text.
        mBinding.vodNextContentLayout.vodNextContentRemainTime.text = remainText
        
        // 一時停止時の次コンテンツレイアウトを表示
        showNextContentLayoutOnPause()
    }
    

    private fun showNextContentConfirm() {
        // Starts from the paused layout and adds the confirmation area. Autoplay viewers see the
        // continue-watching message with the time row; others see the recommendation message
        // without it.
        showNextContentPause()
        mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.nextContentMessage.text =
            if (viewModel.isAutoPlay) {
                getString(R.string.next_content_continue_watch_message)
            } else {
                getString(R.string.next_content_recommend_message)
            }
        mBinding.vodNextContentLayout.vodNextContentRemainTime.visibility = if (viewModel.isAutoPlay) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Sends the still-watching view tag with the next episode id, or an empty id when none is
        // known.
        sendTVerTagEventExcludeNhk(
            "player",
            "view",
            "/is_still_watching/${(viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent)?.episodeId ?: ""}",
        )
    }

    override fun onClickVideoSpeed(speedRate: VideoSpeedRate) {
        lifecycleScope.launch {
            // The speed is converted to the player's playback rate type before the view model
            // applies it.
            viewModel.changeSpeedRate(VideoSpeedRate.convertToTPPlaybackRate(speedRate))
            val position = viewModel.playerProxy?.position() ?: 0L
            // The label is the position in whole seconds, for example 90500 ms gives "90"; the
            // action includes the speed value.
            sendTVerTagEventExcludeNhk(
                "player",
                "speed/${speedRate.value}",
                TimeUnit.MILLISECONDS.toSeconds(position).toString()
            )
        }
    }

    override fun onResumePlaybackSelectionCanceled() {
    }

    internal fun toCreateBeaconManager(accountId: String) {
    }
}
