/*
 * Runs the streaks-player episode screen: it switches between embedded, landscape-tablet and
 * full-screen layouts on rotation and back presses, places companion banner ads, registers gesture
 * views with the hosting VideoActivity, and sends tag events when information modals close or a
 * like is toggled. Companion ads move through shared state: companionAdSlots must be assigned
 * before onRequestMedia, which rebuilds companionAdSlotMap keyed by banner size.
 * onNotifyCompanionAd then hands the filled 300x60 slot to the portrait frame and the filled
 * 300x250 slot to the landscape-tablet area. onResetCompanionAd swaps map entries for the
 * containers the ad display container returns.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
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
import jp.melrovio.streaksplayer.player.STRAdDisplayContainer
import timber.log.Timber

@AndroidEntryPoint
class LegacyStreaksEpisodeFragment :
    Hilt_LegacyStreaksEpisodeFragment(),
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
     * Read by almost every method here; as a lateinit property, reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var mBinding: FragmentStreaksEpisodeBinding
    /**
     * resetCompanionSlotMap iterates this list, so it must be assigned before onRequestMedia runs
     * or the lateinit access throws.
     */
    private lateinit var companionAdSlots: List<CompanionAdSlotParams>
    /**
     * Keys are the two size strings only; entries are overwritten but never removed, so a slot
     * from an earlier request stays when the new slot list lacks that height.
     */
    private val companionAdSlotMap: MutableMap<String, ViewGroup> =
        mutableMapOf()

    /**
     * Set to whatever notifyCompanionAdView last received, null included.
     */
    private var mCompanionAdFrameLayout: ViewGroup? = null
    /**
     * Weak references, so storing the gesture views here does not keep them from being garbage
     * collected.
     */
    private var gestureViews: List<WeakReference<View>>? = null
    /**
     * Read by onBackPressed and onConfigurationChanged to choose between leaving full screen and
     * the embedded layouts.
     */
    private var isFullScreen: Boolean = false

    /**
     * Puts the favorite button into its inactive look: the static icon is hidden, and the
     * animation is rewound to progress 0 and shown in its place, along with inactive text, colour
     * and background.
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
     * Returns true in both branches, so the back key is always consumed; in full screen it shrinks
     * the player through onClickResize instead of closing modals.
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

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        Timber.d("onConfigurationChanged isLandscape:${isLandscape}")
        val adapter = mBinding.programDetailRecycler.adapter as? EpisodeMainRecyclerAdapter
        // Read once so that both layout calls in the chosen branch get the same next-content
        // event.
        val nextContentPlayEvent = viewModel.nextContentEvent.value
        // Tablets in full screen stay full screen and only pass the real orientation to the
        // adapter; other tablets pick the landscape or portrait embedded layout. Phones go full
        // screen in landscape without notifying the adapter. For example, a phone rotated to
        // landscape calls fullScreen and fullscreenNextContentLayout, and the adapter keeps its
        // last orientation.
        if (isTablet()) {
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
     * The slot map is rebuilt before the media request, so companion ad callbacks for the new
     * media find the current view groups.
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
        // Height 60 maps to the 300x60 key and height 250 to the 300x250 key; other heights are
        // ignored. If two slots share a height, the later one in the list wins.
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
     * The loading state of the next-content layout is shown before the fetch begins, so it is
     * visible while the request is pending.
     */
    internal fun onAllCompleted() {
        showNextContentLayoutOnLoading()
        viewModel.fetchNextContent()
    }

    /*
    * バナー広告をレイアウトに表示
    * */
    internal fun onNotifyCompanionAd(adDisplayContainer: STRAdDisplayContainer?) {
        // A null container clears both banner areas. Otherwise a slot is passed on only when it is
        // filled, so with only the 300x60 slot filled, the portrait frame gets that view and the
        // landscape-tablet area gets null and is emptied.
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
            // A size that is unfilled or missing from the map reaches these calls as null, which
            // clears that area.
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
        // A null container does nothing here. For each filled slot, the map entry is replaced with
        // the container returned by resetCompanionAdContainer; unfilled slots keep their current
        // view group.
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
     * A size with no map entry passes null to isFilled, so the answer for that case comes from the
     * player library.
     */
    private fun isFilledCompanionAd(
        adDisplayContainer: STRAdDisplayContainer,
        type: String,
    ): Boolean = adDisplayContainer.isFilled(companionAdSlotMap[type])

    /*
    * 視聴画面のジェスチャー処理の受理
    * */
    internal fun registerGesture(views: List<WeakReference<View>>) {
        // The list is stored even when the host is not a VideoActivity; the listener is set only
        // on views whose references have not been cleared.
        gestureViews = views
        (activity as? VideoActivity)?.apply {
            views.forEach { viewRef ->
                viewRef.get()?.let {
                    setGestureListener(it)
                }
            }
        }
    }

    private fun notifyCompanionAdView(companionAdViewGroup: ViewGroup?) {
        mBinding.companionAd.apply {
            mCompanionAdFrameLayout = companionAdViewGroup
            // With isNhk true or no ad view, the frame is emptied, its top padding dropped, and
            // both layouts animate their bounds to the collapsed size.
            if (isNhk() || companionAdViewGroup == null) {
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
                    companionAdViewGroup
                } else {
                    // Android allows a view only one parent, and addView throws
                    // IllegalStateException for a child that already has one, so the view is
                    // detached from its old parent first.
                    Timber.w("companionAdViewGroup is already someone's child")
                    (companionAdViewGroup.parent as ViewGroup).removeView(companionAdViewGroup)
                    companionAdViewGroup
                }
                // マージン分リサイズ
                resizeCompanionAdFrameLayout(companionAdViewGroup)
                // The resize runs before the view is added, so the first layout pass already uses
                // the adjusted size.
                companionAdFrame.addView(view)
                // beginDelayedTransition records current bounds and animates to the new layout on
                // the next frame; both containers are called because the added banner shifts
                // content in each.
                TransitionManager.beginDelayedTransition(mBinding.detailLayout, ChangeBounds())
                TransitionManager.beginDelayedTransition(mBinding.bottomSheetParent, ChangeBounds())
            }
        }
    }

    private fun notifyCompanionAdViewLandscapeTablet(companionAdViewGroup: ViewGroup?) {
        if (isNhk() || companionAdViewGroup == null) {
            mBinding.ltCompanionAd.apply {
                removeAllViews()
            }
            TransitionManager.beginDelayedTransition(mBinding.ltRightContent, ChangeBounds())
        } else {
            // A size of 0x0 means match-constraint on both axes, pinned to all four parent edges.
            // "W,6:5" derives width from height at 6:5, so a constrained height of 500 px gives a
            // width of 600 px. Vertical and horizontal margins then come from dimension resources.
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
                // The area is cleared and the view detached from any earlier parent before the
                // add, so the area holds exactly one banner.
                removeAllViews()
                (companionAdViewGroup.parent as? ViewGroup)?.removeView(companionAdViewGroup)
                addView(companionAdViewGroup)
            }
            TransitionManager.beginDelayedTransition(mBinding.ltRightContent, ChangeBounds())
        }
    }

    /**
     * Only information modals report a close, labelled "outside"; other modal types are ignored.
     */
    override fun onClickOutsideModal(modal: BaseModalDialogFragment) {
        if (modal is BaseInformationModal) {
            sendModalCloseEvent(modal, "outside")
        }
    }

    override fun onSheetHidden(modal: BaseModalDialogFragment) {
        // The qualified super picks the ModalEventListener default implementation before the
        // "swipe" close event is sent.
        super<BaseInformationModal.ModalEventListener>.onSheetHidden(modal)
        if (modal is BaseInformationModal) {
            sendModalCloseEvent(modal, "swipe")
        }
    }

    override fun onClickCloseInformationModal(modal: BaseInformationModal) {
        // Tap on the close control, reported as "close" through the same helper as outside taps
        // and swipes.
        sendModalCloseEvent(modal, "close")
    }

    override fun onClickGood(
        episodeID: String,
        good: Boolean,
        modal: EpisodeInformationModal,
    ) {
        // The tag event is sent only when the season tabs recycler has an adapter; with none, only
        // the inherited handler runs.
        super<EpisodeInformationModal.OnClickItemListener>.onClickGood(episodeID, good, modal)
        (mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?)?.let { adapter ->
            val selectedSeason = adapter.selectedSeason
            // With no selected season and no "episode_index" argument, a like on episode abc sends
            // action "like/add" with path "/1/seasons/all/0/episode/abc".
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
}
