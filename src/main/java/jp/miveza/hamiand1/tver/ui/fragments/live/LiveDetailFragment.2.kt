/*
 * Builds the live-programme detail screen: the player controller, the collapsing header, the
 * season tabs and the episode and recommendation lists, all filled from the view model's fetched
 * response. onViewCreated first wires views and event-bus subscriptions, then registers LiveData
 * observers; the initResponse observer sets DVR state, configures the playback controller and
 * attaches adapters each time a response arrives. Other observers cover errors, favourite state,
 * alarm reservations, platform checks and remote-key repeats, and all of them are bound to the
 * view lifecycle. LiveConfigListener turns playback-controller configuration and overlay callbacks
 * into event-bus events or calls back into the fragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.utils.EventObserver
import jp.miveza.hamiand1.tver.eventbus.event.ChangeAlarmRegistrationEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaunchFromBackEvent
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.widgets.TaggedScrollBehavior
import jp.miveza.hamiand1.tver.ui.widgets.player.BackToLiveVisibilityCondition
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LTLiveDetailRightColumnAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.decoration.VerticalSpacingDecoration
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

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
    companion object {
        /**
         * Stores the episode ID and version under fixed argument keys, so any code reading them
         * back must use the same "LIVE_EPISODE_ID" and "LIVE_EPISODE_VERSION" strings.
         */
        fun createInstance(liveEpisodeId: String, version: Int): LiveDetailFragment {
            val fragment = LiveDetailFragment()
            fragment.arguments = Bundle().apply {
                putString("LIVE_EPISODE_ID", liveEpisodeId)
                putInt("LIVE_EPISODE_VERSION", version)
            }
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated before any observer runs, because the initResponse observer passes
     * it to playbackController.setup; reading it earlier throws, as it is lateinit.
     */
    private lateinit var companionAdSlots: List<CompanionAdSlotParams>
    lateinit var mBinding: FragmentLiveDetailBinding
    /**
     * True once the fetched programme's end time is already past; only then are D-pad repeat
     * events turned into seeks.
     */
    private var mIsDvr = false
    /**
     * Cleared by the first initResponse delivery so that the screen-view log is sent at most once
     * from that observer, and only if the fragment is resumed at that moment.
     */
    private var isFirstFetch: kotlin.Boolean = true

    /**
     * Collects the three event-bus subscriptions made in onViewCreated so they can be released
     * together.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * A single instance, registered once on the favourite animation view in onViewCreated.
     */
    private val favoriteAnimationListener = FavoriteAnimationListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Playback controller
        mBinding.playbackController.setSettingLocalStorageManager(settingLocalStorageManager)
        mBinding.playbackController.setControllerListener(this)
        mBinding.beforePlayLayout.root.isVisible = true
        mBinding.liveDetailTopDetail.root.isInvisible = true

        // Built before the observers are registered so the lateinit field is set by the time
        // initResponse delivers its first value.
        companionAdSlots = createCompanionAdSlots()

        mDisposables.addAll(
            EventBus.subscribe(LaunchFromBackEvent::class.java) {
                // Only a resumed fragment forwards the return-to-foreground signal, so a detail
                // screen that is hidden or paused does not restart its controller.
                if (isResumed) {
                    mBinding.playbackController.onBackToForeground()
                }
            },
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                initSdkAfterProcess()
            },
            EventBus.subscribe(ChangeAlarmRegistrationEvent::class.java) { event ->
                if (event.id == viewModel.liveID) {
                    updateReservationButtonView(event.isRegistered)
                }
            }
        )
        // SDKの初期化が終わっているかの判定をする
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }

        (activity as? VideoActivity)?.let { activity ->
            mBinding.playbackController.gestureableViews.forEach {
                activity.setGestureListener(it)
            }
            listOf(mBinding.beforePlayLayout.beforePlayLayout, mBinding.videoScheduledLayout).forEach {
                activity.setGestureListener(it)
            }
        }

        mBinding.liveDetailClose.setOnClickListener { Exclusive.normal().tap { close() } }
        mBinding.beforePlayLayout.close.setOnClickListener { Exclusive.normal().tap { close() } }

        mBinding.loginBtn.setOnClickListener {
            onClickToBeginningNotLoggedIn("app", "/0/message/appeal_account/vod_dvr")
        }

        mBinding.liveDetailTopDetail.collapsibleDetails.addRecyclerItemDecoration(
            VerticalSpacingDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.episode_info_modal_talents_list_top_margin
                )
            )
        )

        // canScrollHorizontally(-1) is true when content remains to the left and (1) when content
        // remains to the right; at the start of the tab strip only the right shade shows.
        mBinding.seasonTabsRecycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    mBinding.shadeLeft.isVisible = recyclerView.canScrollHorizontally(-1)
                    mBinding.shadeRight.isVisible = recyclerView.canScrollHorizontally(1)
                }
            }
        )

        // Collapsing
        val layoutParams = mBinding.liveDetailRecycler.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = TaggedScrollBehavior<View>()
        mBinding.appbarScrollHeight.tag = "scroll"
        mBinding.liveDetailTopDetail.root.tag = "scroll"
        // Resizes the spacer whenever the top detail is laid out again, because its height is the
        // upper bound of the collapsible range.
        mBinding.liveDetailTopDetail.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val max = mBinding.liveDetailTopDetail.root.measuredHeight
            val height = mBinding.appBarLayout.measuredHeight +
                mBinding.liveDetailRecycler.measuredHeight -
                mBinding.detailLayout.measuredHeight
            // Clamps to 0..max; for example, app bar 600 + list 900 - detail layout 1200 gives
            // 300, and with a top detail of 400 the spacer becomes 300, while a negative sum gives
            // 0.
            val offsetHeight = Math.max(0, Math.min(height, max))

            // Re-measuring and requesting layout only on a change keeps each layout pass from
            // scheduling another pass with the same height.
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
            // Repeats the spacer calculation when the season tabs or the main list change size,
            // since the list height is part of the sum.
            listOf(
                seasonTabsContainer,
                liveDetailRecycler
            ).forEach {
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

            liveDetailTopDetail.favoriteAnimation.addAnimatorListener(favoriteAnimationListener)
        }

        // Runs on every response: it sets DVR state and view type, fills the header, sets up the
        // controller, then replaces the adapters and finally installs a config listener holding
        // this response's account ID.
        viewModel.initResponse.observe(
            viewLifecycleOwner
        ) { fetchResponse ->
            val accountId = fetchResponse.cdnLiveEpisode.vrAccountID
            // For example, an end time of 1000 against a current time of 1200 marks the programme
            // as DVR, which enables D-pad seeking below.
            mIsDvr = fetchResponse.cdnLiveEpisode.viewStatus.endAt < TVer.getCurrentTime()

            viewModel.checkDeniedPlatform(fetchResponse.apiLiveEpisode, TVer.getCurrentTime())
            setViewType(
                if (viewModel.isSpecialLive)
                    LivePlaybackControllerView.ViewType.DETAIL_FROM_SPECIAL_LIVE
                else
                    LivePlaybackControllerView.ViewType.DETAIL
            )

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

            // Special lives use their own back-to-live condition; all other lives use Simul(true).
            val backToLiveVisibilityCondition = if (viewModel.isSpecialLive) {
                BackToLiveVisibilityCondition.Special
            } else {
                BackToLiveVisibilityCondition.Simul(true)
            }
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

            setupReadyToPlay()

            // With no season episodes the tab adapter is removed and the container hidden, which
            // also changes the height used by the collapsing layout.
            if (fetchResponse.apiSeasonEpisodes.isEmpty()) {
                mBinding.seasonTabsRecycler.adapter = null
                mBinding.seasonTabsContainer.isVisible = false
            } else {
                mBinding.seasonTabsRecycler.adapter =
                    SeriesSeasonsTabAdapter(fetchResponse.apiSeasonEpisodes, this)
                mBinding.seasonTabsContainer.isVisible = true
            }

            // A new adapter replaces the old one on each response, and its Lookup is rebuilt from
            // the grid's current span count so span sizes match the column count.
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
                manager.spanSizeLookup = adapter.Lookup(manager.spanCount)
            }

            // Only tablets have the right-hand recommendation column.
            if (isTablet()) {
                mBinding.ltContentsRecycler.adapter =
                    LTLiveDetailRightColumnAdapter(
                        fetchResponse.apiRecommend,
                        this@LiveDetailFragment
                    ).also { adapter ->
                        val manager = mBinding.ltContentsRecycler.layoutManager as GridLayoutManager
                        manager.spanSizeLookup = adapter.Lookup(manager.spanCount)

                        // This observer can run more than once; adding the decoration each time
                        // would stack extra spacing, so it is added only while none exists.
                        if (mBinding.ltContentsRecycler.itemDecorationCount == 0) {
                            mBinding.ltContentsRecycler.addItemDecoration(adapter.decoration)
                        }
                    }
            }

            mBinding.playbackController.setConfigListener(LiveConfigListener(accountId, this))
        }

        // ProgramEnded and Unknown show a short toast before closing, while HttpError closes
        // without a message.
        viewModel.apiError.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                when (event) {
                    LiveDetailViewModel.ApiError.ProgramEnded -> {
                        Toast.makeText(
                            context,
                            getString(R.string.live_common_api_error__video_is_over),
                            Toast.LENGTH_SHORT
                        ).show()
                        close()
                    }
                    LiveDetailViewModel.ApiError.Unknown -> {
                        Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_SHORT).show()
                        close()
                    }
                    LiveDetailViewModel.ApiError.HttpError -> close()
                }
            }
        )

        // Setting the animation progress to its end or start shows the final state at once,
        // without playing the animation.
        viewModel.isFavorite
            .observe(
                viewLifecycleOwner,
                Observer { isFavorite ->
                    when (isFavorite) {
                        true -> {
                            mBinding.liveDetailTopDetail.favoriteAnimation.setProgress(1.0f)
                            mBinding.liveDetailTopDetail.favoriteLayout.setImageResource(
                                R.drawable.icon_button_favorite_on
                            )
                        }
                        false -> {
                            mBinding.liveDetailTopDetail.favoriteAnimation.setProgress(0.0f)
                            mBinding.liveDetailTopDetail.favoriteLayout.setImageResource(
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

        // The last argument is true only when the "has next" flag changed, letting the adapter
        // update its load-more item along with the appended episodes.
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
        // PermissionDenied triggers the denial callback and also counts as not reserved, since
        // only Enabled marks the button reserved.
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
            // Ignores the value until the fragment is at least started, so the redirect dialog is
            // not opened while the screen is in the background.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@observe

            if (it) {
                showToRedirectHomeDialog()
            }
        }

        // Left rewinds and right fast-forwards; other key codes are ignored.
        propagateKeyEventViewModel.repeatEvent.observe(
            viewLifecycleOwner
        ) { repeat ->
            // DVR以外は処理しない
            if (!mIsDvr) return@observe

            val keyCode = repeat.keyCode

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

        // The collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed; collectLatest drops stale quality values if a newer one arrives first.
        viewLifecycleOwner.lifecycleScope.launch {
            playerQualitySettingViewModel.videoQuality.collectLatest { quality ->
                mBinding.playbackController.setVideoQuality(quality)
            }
        }
        // Landscape tablets keep the embedded layout, landscape phones go full screen, and every
        // other orientation is embedded.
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

}

/**
 * Turns controller configuration callbacks into event-bus events and overlay button taps into
 * calls on the fragment, which it holds to reach its view model and binding.
 */
private class LiveConfigListener(
    private val accountId: String?,
    private val fragment: LiveDetailFragment
) : LivePlaybackControllerView.PlaybackControllerConfigListener {

    /**
     * Publishes the current content ID together with the playback position so the receiver can
     * apply the new quality at that point.
     */
    override fun onQualityChanged(
        contentDataID: String,
        playbackLeft: Long
    ) {
        EventBus.publish(
            QualitySettingEvent(
                contentID = contentDataID,
                positionMillis = playbackLeft
            )
        )
    }

    /**
     * Mirrors onQualityChanged for caption changes, carrying the same content ID and position.
     */
    override fun onSubtitlesChanged(
        contentDataID: String,
        playbackLeft: Long
    ) {
        EventBus.publish(
            CaptionSettingEvent(
                contentID = contentDataID,
                positionMillis = playbackLeft
            )
        )
    }

    /**
     * Runs once the overlay view exists, attaching its button listener; contentType is captured
     * for the contributor event.
     */
    override fun onFinishBuildOverlay(
        overlayView: LiveOverlayControllerView,
        contentType: LivePlaybackControllerView.LiveContentType
    ) {
        overlayView.setOnClickItemListener(
            object : LiveViewerLoatButton.OnClickItemListener {
                override fun onContributorButtonClick() {
                    // The episode data is read from the view model at tap time, not when the
                    // listener is built, so it reflects the latest response.
                    EventBus.publish(
                        ShowContributorInfoEvent(
                            contentID = fragment.viewModel.liveID,
                            contentType = contentType,
                            platformUID = fragment.viewModel.cdnLiveEpisode?.platformUID,
                            accountInfo = fragment.viewModel.cdnLiveEpisode?.vrAccountID?.let { accountId ->
                                ShowContributorInfoEvent.AccountInfo(
                                    accountID = accountId,
                                    userID = fragment.viewModel.cdnLiveEpisode?.vrAccountUserID,
                                    name = fragment.viewModel.cdnLiveEpisode?.accountName,
                                    thumbnailURL = fragment.viewModel.cdnLiveEpisode?.profileImageURL?.getImageUrl()
                                )
                            }
                        )
                    )
                }

                override fun onEpgButtonClick() {
                    // The controller is hidden first so it does not stay over the EPG modal; the
                    // click is logged before the modal opens.
                    fragment.mBinding.playbackController.hide()
                    fragment.viewModel.sendButtonClickLog(EventCategory.EPG)
                    fragment.showEpgModal()
                }

                override fun onLastBack() {
                    fragment.close()
                }

                override fun onLike() {
                    fragment.viewModel.addFavorite()
                }

                // Hides the controller before showing the speed settings, in the same order as the
                // EPG button.
                override fun onSpeedSetting() {
                    fragment.mBinding.playbackController.hide()
                    fragment.showPlaybackSpeedSetting()
                }
            }
        )
    }
}
