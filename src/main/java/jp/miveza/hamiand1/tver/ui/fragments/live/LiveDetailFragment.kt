package jp.miveza.hamiand1.tver.ui.fragments.live

import android.animation.Animator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.ui.extension.hideSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.extension.showSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingViewModel
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams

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

    @Inject
    lateinit var settingLocalStorageManager: CommonSettingLocalStorageManager

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentLiveDetailBinding

    private var mIsFullScreen = false
    private var mCompanionAdFrameLayout: ViewGroup? = null
    private var companionAdSlots: List<CompanionAdSlotParams>? = null

    /**
     * The factory runs on first access, and requireActivity() throws if the fragment is not
     * attached by then.
     */
    private val viewModel by viewModels<LiveDetailViewModel> {
        viewModelProviderFactoryOf { LiveDetailViewModel(requireActivity().application) }
    }
    /**
     * Scoped to the activity, so this instance is shared with the activity and its other
     * fragments.
     */
    private val propagateKeyEventViewModel by viewModels<PropagateKeyEventViewModel>({ requireActivity() })

    /**
     * Scoped to this fragment, so it is cleared together with it.
     */
    private val playerQualitySettingViewModel by viewModels<PlayerQualitySettingViewModel>({ this })

    private var isFirstFetch = true

    /**
     * Resources are read again on every access, so this only works while attached.
     */
    private val isTablet get() = resources.getBoolean(R.bool.is_tablet)
    private var mIsDvr = false
    /**
     * Posted callbacks run on the main thread and may touch views.
     */
    private val mLoadVideoScheduleHandler = Handler(Looper.getMainLooper())
    private var mBeforeStartOfBroadcasting = false

    /**
     * mBinding must be inflated before this is called. For example, a special live "abc" shown
     * full screen gives "/live/special/abc/player", and a simulcast not full screen gives
     * "/live/simul/abc".
     */
    override fun getScreenName(): String =
        "/live/" +
            (if (viewModel.isSpecialLive) "special" else "simul") +
            "/" + viewModel.liveID +
            (if (mBinding.playbackController.isFullScreen) "/player" else "")

    override fun getScreenNameForEvent(): String? = getScreenName()

    override var viewType: LivePlaybackControllerView.ViewType = LivePlaybackControllerView.ViewType.DETAIL

    override val rootLifecycle: Lifecycle
        get() = lifecycle

    override val cdnLiveEpisode
        get() = viewModel.cdnLiveEpisode

    private val mDisposables: CompositeDisposable = CompositeDisposable()

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mBinding = FragmentLiveDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    // 横向きの状態で戻ってきた場合はシステムUIを隠す
    private val activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs when the launched activity returns. The launcher is a property so it is
            // registered before the fragment is created, as registerForActivityResult requires.
            // The fragment may be detached by then, which is why activity is checked for null.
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

    companion object {
        private const val LIVE_EPISODE_ID = "LIVE_EPISODE_ID"
        private const val LIVE_EPISODE_VERSION = "LIVE_EPISODE_VERSION"
        private const val TVER_TAG_ACTION_MODAL_OPEN = "description/open"
        private const val TVER_TAG_ACTION_MODAL_CLOSE = "description/close"

        private const val ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX = "episode_index"

        private const val TAG = "LiveDetailFragment"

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
        /**
         * For example, on a screen 2000 px tall the ad is at most 200 px high.
         */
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
        // Repeated calls with the same state return here, so system UIs and bottom contents are
        // not hidden or shown twice.
        if (mIsFullScreen == value) return
        mIsFullScreen = value

        val act: VideoActivity? = activity as? VideoActivity

        if (value) {
            hideSystemUis()
            act?.hideBottomContents()
        } else {
            showSystemUis()
            act?.showBottomContents()
        }

        // An open login guide dialog has its own window, so it gets the opposite of full screen:
        // system UIs hidden while full screen, shown otherwise.
        childFragmentManager.fragments.forEach { frag ->
            if (frag is LiveLoginGuideDialog) {
                frag.setSystemUiVisible(!value)
            }
        }
    }

    private var mIsTransitioningToShare = false

    private val favoriteAnimationListener =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // ignore
            }

            // The favorite is handled only when the animation ends; a cancelled animation never
            // calls onRegisteredFavorite.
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
     * LinkedHashMap keeps the slots in the order they were added.
     */
    private val companionAdSlotMap: MutableMap<String, ViewGroup> = LinkedHashMap()
}
