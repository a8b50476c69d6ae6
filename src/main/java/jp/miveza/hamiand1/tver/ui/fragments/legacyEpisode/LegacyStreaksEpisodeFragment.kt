package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.animation.Animator
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.ui.extension.hideSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.extension.showSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelCreationExtrasOf
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.extension.requireInt
import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingViewModel
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import kotlinx.coroutines.Job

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

    companion object {
        private const val ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX = "episode_index"
        const val URL_PARAMETER_RESUME_PLAY_BACK = "p"
        const val ARG_KEY_AUTOPLAY = "autoPlay"
        const val EPISODE_ID = "EPISODE_ID"
        const val EPISODE_VERSION = "EPISODE_VERSION"
        const val RESUME_TIME = "RESUME_TIME"

        private const val BLUR_RADIUS = 9f

        /**
         * Companion slot sizes in pixels: 300x250 and 300x60.
         */
        private const val COMPANION_AD_300_250_SIZE_HEIGHT = 250
        private const val COMPANION_AD_300_60_SIZE_HEIGHT = 60
        private const val COMPANION_AD_SIZE_WIDTH = 300

        private const val COMPANION_AD_VIEW_TYPE_SIZE_300_250 = "companionAdViewSize300x250"
        private const val COMPANION_AD_VIEW_TYPE_SIZE_300_60 = "companionAdViewSize300x60"
        private const val COMPANION_AD_VIEW_SIZE_HEIGHT = 60
        private const val COMPANION_AD_VIEW_SIZE_WIDTH = 300
        /**
         * A fraction of the screen height, so 0.1f means one tenth.
         */
        private const val COMPANION_AD_VIEW_MAX_HEIGHT_OF_SCREEN = 0.1f


        private const val TAG = "LegacyStreaksEpisodeFragment"
    }

    internal lateinit var mBinding: FragmentStreaksEpisodeBinding

    // The view model is created from the episode id and version passed in the arguments.
    private val viewModel: LegacyStreaksEpisodeViewModel by viewModels(
        extrasProducer = viewModelCreationExtrasOf { factory: LegacyStreaksEpisodeViewModel.Factory ->
            val bundle = requireArguments()
            // A missing id fails fast with IllegalStateException. The version is read with
            // requireInt.
            val id = bundle.getString(EPISODE_ID) ?: error("ID argument is null.")
            factory.create(id, bundle.requireInt(EPISODE_VERSION))
        }
    )
    private val playerQualitySettingViewModel: PlayerQualitySettingViewModel by viewModels()

    private val episodeID: String
        get() = viewModel.episodeID

    private val episodeVersion: Int
        get() = viewModel.version

    private var mShouldResume: Boolean = false

    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var videoObserver: ViewTreeObserver? = null
    private val mDisposables: CompositeDisposable = CompositeDisposable()
    private var eventJob: Job? = null

    private val isNhk: Boolean
        get() = viewModel.isNhk

    /**
     * Lazy because resources are only available once the fragment is attached.
     */
    private val isTablet by lazy { resources.getBoolean(R.bool.is_tablet) }

    private var isFullScreen: Boolean = false
        set(value) {
            // Returning early on an unchanged value keeps system UI and bottom contents from being
            // toggled again on repeated sets.
            if (field == value) return
            field = value
            // When the host is not a VideoActivity, only the system UI is toggled.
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
     * For example, episode "abc" reports "/episodes/abc" normally and "/episodes/abc/player" in
     * full screen.
     */
    override fun getScreenName(): String = "/episodes/${episodeID}${if (isFullScreen) "/player" else ""}"

    // Hides the system UIs again when returning from another activity in full screen.
    private val activityResult: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (isFullScreen) hideSystemUis()
            }

    private var gestureViews: List<WeakReference<View>>? = null
    private var mCompanionAdFrameLayout: ViewGroup? = null
    /**
     * Keyed by the COMPANION_AD_VIEW_TYPE_* strings, one container per ad size.
     */
    private val companionAdSlotMap = mutableMapOf<String, ViewGroup>()
    private var companionAdSlots: List<CompanionAdSlotParams>? = null
    private var savedPlaybackPosition: Long? = null
    private var mResumeTime = 0
    private var castResumeTime = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentStreaksEpisodeBinding.inflate(inflater, container, false)
        observeStreaksError()

        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheetLayout.root).apply {
            // The state is set before the callback is added, so this initial hide does not send
            // the close event.
            state = BottomSheetBehavior.STATE_HIDDEN
            // With collapsing skipped, a dismissed sheet goes straight to hidden.
            skipCollapsed = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Every transition into hidden is logged as a close, whatever caused it.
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
     * Applied after embedding. It detaches the video's bottom and places the details below the
     * companion ad frame, so the right-hand pane and divider are hidden.
     */
    private val afterEmbedDefault: (ConstraintSet) -> Unit = {
        it.clear(mBinding.video.id, ConstraintSet.BOTTOM)
        it.connect(mBinding.detailLayout.id, ConstraintSet.TOP, mBinding.companionAdFrame.id, ConstraintSet.BOTTOM)
        mBinding.ltRightContent.visibility = View.GONE
        mBinding.horizontalDivider.visibility = View.GONE
    }

    private val favoriteAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // Android also calls onAnimationEnd after a cancel, so registration completes even
            // when the animation is cut short.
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
     * Scoped to the activity, so the same instance is shared with the activity and its other
     * fragments.
     */
    private val propagateKeyEventViewModel: PropagateKeyEventViewModel by viewModels({ requireActivity() })

    // Excludes the player area from system gestures so that seeking is not taken as a back gesture.
    private val videoGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Before the first layout pass the seek bar's bottom is still 0, so the video's bottom
            // is used instead. Otherwise the rect would collapse to nothing.
            val bottom = if (mBinding.seekBar.bottom != 0) mBinding.seekBar.bottom else mBinding.video.bottom
            val rects = mutableListOf<Rect>()
            rects.add(Rect(mBinding.video.left, mBinding.video.top, mBinding.video.right, bottom))
            // This property exists only from API 29 (Q), hence the version check. Each layout pass
            // replaces the previous list rather than adding to it.
            mBinding.top.systemGestureExclusionRects = rects
        }
    }

}
