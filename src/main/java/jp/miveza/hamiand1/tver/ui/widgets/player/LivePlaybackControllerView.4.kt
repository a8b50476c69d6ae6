/*
 * Drives a live and DVR player view from the callbacks of the STREAKS player SDK.
 * mSTRPlayerListener turns lifecycle, ad and error events into play/pause decisions, overlay
 * visibility, keepScreenOn and audience or GA logs. playbackApiCallback either stores the fetched
 * media or releases the player with a message. epgCallback follows the current program event and
 * pushes program ids to the beacon handler. All three read and write the view's mutable fields,
 * such as state, isLoading, mVideoType, currentEvent, the log flags and the companion-ad queue,
 * without any synchronization.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.StreaksPlaybackException
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveChannelFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveDetailFragment
import jp.miveza.hamiand1.tver.util.getAdInfoCustom
import jp.melrovio.streaksplayer.beaconlib.STRBeaconHandler
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STREPG
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRMeta
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import kotlin.collections.ArrayDeque
import timber.log.Timber

/**
 * Inflates its binding into itself during construction, so mBinding's child views exist before any
 * callback touches them; attrs is non-null, so a programmatic caller must still pass an
 * AttributeSet.
 */
class LivePlaybackControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child at once, and
     * every visibility toggle below goes through this binding.
     */
    private val mBinding: ViewLivePlaybackControllerBinding =
        ViewLivePlaybackControllerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    /**
     * Prefixed to the log messages below; it starts empty.
     */
    private var mTag = ""
    /**
     * Groups Rx subscriptions so they can be disposed of together.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * Read on READY when the view is not scrolling horizontally: true plays, false pauses and
     * marks playback for the next resume.
     */
    private var mIsResumed = false

    private var mListener: PlaybackControllerListener? = null
    /**
     * Every use goes through a safe call, so callbacks that arrive while this is null skip the
     * controller actions and the rest of their branch still runs.
     */
    private var mPlayBackController: STRPlayBackController? = null
    private var mMovieLogger: TVerMovieLogger? = null
    /**
     * Becomes the beacon program id when an EPG space event starts on a special view, and only if
     * it is non-empty.
     */
    private var mNextLiveEpisodeId: String? = null
    /**
     * Keeps the last lifecycle event other than TIMELINE_UPDATE, so the frequent timeline ticks
     * never overwrite it.
     */
    private var lifecycleEvent: LifecycleEvent? = null
    /**
     * Set on READY to the UTC position in whole seconds. For example, 12345678 ms becomes 12345,
     * and it is 0 when no controller exists.
     */
    private var beginPosition: Long = 0L
    /**
     * Cleared to null before the video is stopped at the end of a live on non-timeline views.
     */
    private var currentPosAsUtcTextForOnDestroy: String? = null
    /**
     * Turns true once an EPG event has set a beacon program id, either through a space event or a
     * non-empty refId. While it is false, an EPG failure falls back to the media refId.
     */
    private var enableEpgEvent = false
    private var isLoading = false
    /**
     * Once set, later EPG failures skip the fallback, so the media refId reaches the beacon at
     * most once through that path.
     */
    private var isNoUseEPG = false
    /**
     * Reset to false on every PLAY event.
     */
    private var isPlayFromBeginning = false
    /**
     * Follows only events seen under video types 1 and 4, while currentEvent follows every event.
     */
    private var showingEvent: STREPGEvent? = null
    /**
     * While this is false, the next PLAY sends the pending seek log, re-enables the button and
     * clears both pending values. If either value is null, nothing is sent and the button stays
     * disabled.
     */
    private var enabledSeekButton = true
    private var nextSeekButtonAction: String? = null
    private var nextSeekButtonViewPoint: Long? = null

    private val tracksCallback: StreaksApiCallback.TracksCallback = object :
        StreaksApiCallback.TracksCallback {
    }

    /**
     * Holds at most one companion-capable ad. STARTED drops the current head before adding the new
     * ad, and COMPLETED removes the head only when its pod position matches the ad that completed.
     */
    private val adCompanionAdQueue = ArrayDeque<STRAd>()

    /**
     * While this is null, ad events skip all companion-ad handling.
     */
    private var companionAdSlots: List<CompanionAdSlotParams>? = null

    private val mSTRPlayerListener = object : STRPlayerListener {
        // Set on READY and consumed by the next PLAY, so begin/main is sent at most once per
        // READY. A grab-triggered change leaves it false.
        private var needBeginMain = false

        override fun onReceiveLifecycleEvent(event: LifecycleEvent) {
            // TIMELINE_UPDATE is neither recorded nor logged, but it still runs its own branch
            // below.
            if (event != LifecycleEvent.TIMELINE_UPDATE) {
                lifecycleEvent = event
                Timber.d("$mTag onReceiveLifecycleEvent: $event")
            }
            when (event) {
                LifecycleEvent.TIMELINE_UPDATE -> {
                    keepScreenOn = true
                    updateDVRDuration()
                    // Each timeline tick refreshes the DVR duration and then the live destination
                    // position, in that order.
                    moveToLiveDestPosition()
                }

                LifecycleEvent.READY -> {
                    Timber.d(
                        "$mTag onReceiveLifecycleEvent: changeState $state -> ${State.READY} horizontalScrolling=$horizontalScrolling videoVisiblePercent=$videoVisiblePercent"
                    )
                    isLoading = false
                    // When the change came from a grab, the grab log below replaces the begin/main
                    // log on the following PLAY.
                    needBeginMain = !needSendLogVideoChangeByGrab
                    state = State.READY
                    Timber.d("$mTag LifecycleEvent.READY mIsResumed $mIsResumed")
                    // While the list is scrolling horizontally, canZappingPlay decides; otherwise
                    // mIsResumed decides. In both cases a pause marks playback to start at the
                    // next resume.
                    if (horizontalScrolling) {
                        if (canZappingPlay()) {
                            mPlayBackController?.play()
                        } else {
                            mPlayBackController?.pause()
                            setShouldPlayAtNextResume(true)
                        }
                    } else {
                        if (mIsResumed) {
                            mPlayBackController?.play()
                        } else {
                            mPlayBackController?.pause()
                            setShouldPlayAtNextResume(true)
                        }
                    }
                    mFirstReady = false
                    mBinding.loadingParent.visibility = View.GONE
                    updateSpeedView(mPlayBackController?.rate ?: 1.0f)
                    // For example, a UTC position of 12345678 ms gives beginPosition 12345.
                    beginPosition = (mPlayBackController?.currentPositionAsUTC ?: 0L) / 1000
                    // Types 3 and 2 are labelled dvr, and every other type is labelled live.
                    mMovieLogger?.setVideoType(if (mVideoType == 3 || mVideoType == 2) "dvr" else "live")
                    // A button-triggered change logs from_live when the new type is 3 or 2 and
                    // from_dvr otherwise. A grab change logs only for types 4 and 1. Both flags
                    // are cleared afterwards, so each change is logged once.
                    if (needSendLogVideoChangeByClickBtn) {
                        sendAudienceLog(if (mVideoType == 3 || mVideoType == 2) "from_live" else "from_dvr")
                    } else if (needSendLogVideoChangeByGrab && (mVideoType == 4 || mVideoType == 1)) {
                        sendAudienceLog("from_dvr/grab_tail")
                    }
                    needSendLogVideoChangeByClickBtn = false
                    needSendLogVideoChangeByGrab = false
                    updateSubtitleVisibility(mVideoType)
                }

                LifecycleEvent.PLAYBACK_PARAMETER_CHANGE -> {
                    updateSpeedView(mPlayBackController?.rate ?: 1.0f)
                }

                // Both events send a GA event, end on the timeline view and stop elsewhere, but
                // only TERMINATE returns the state to IDLE and clears isLoading.
                LifecycleEvent.TERMINATE, LifecycleEvent.END -> {
                    keepScreenOn = false
                    TVerLog.sendEvent(
                        true,
                        false,
                        mListener?.getScreenName() ?: "",
                        TVerLog.GAType.EVENT,
                        "player",
                        if (mListener?.getViewType() == ViewType.TIME_LINE) "end" else "stop",
                        getCurrentPosAsUtcText()
                    )
                    if (event == LifecycleEvent.TERMINATE) {
                        state = State.IDLE
                        isLoading = false
                    }
                }

                LifecycleEvent.CONTENT_COMPLETE -> {
                    sendAudienceLog("end/main")
                }

                // For types 3 and 2, non-timeline views leave fullscreen, notify a detail fragment
                // and release the player, while the timeline view keeps the player and shows the
                // end layout. For other types, only non-timeline views stop.
                LifecycleEvent.ALL_COMPLETE -> {
                    keepScreenOn = false
                    if (mVideoType == 3 || mVideoType == 2) {
                        if (mListener?.getViewType() != ViewType.TIME_LINE) {
                            if (isFullScreen()) mListener?.onClickResize()
                            (mListener as? LiveDetailFragment)?.currentDvrStopAction()
                            releasePlayer()
                        } else {
                            TVerLog.sendTVerTagEvent(
                                mListener?.getScreenNameForEvent() ?: "",
                                "player",
                                "end",
                                getCurrentPosAsUtcText()
                            )
                            mBinding.dvrEndParent.visibility = View.VISIBLE
                            mBinding.dvrController.root.visibility = View.INVISIBLE
                            // Replay is hidden only on a channel fragment whose channel is not
                            // playing live now; every other listener shows it.
                            mBinding.dvrEndLayout.replayLive.visibility =
                                if (mListener is LiveChannelFragment && !(mListener as LiveChannelFragment).isChannelLivePlayingNow()) View.GONE else View.VISIBLE
                            setTimelineUpdateLayoutOnReleased()
                            updateSeekBarVisibility()
                        }
                    } else {
                        if (mListener?.getViewType() != ViewType.TIME_LINE) {
                            if (isFullScreen()) mListener?.onClickResize()
                            currentPosAsUtcTextForOnDestroy = null
                            stopVideo(true)
                            (mListener as? LiveDetailFragment)?.currentLiveStopAction()
                        }
                    }
                }

                LifecycleEvent.PLAY -> {
                    // The pending seek log is sent on PLAY, after the seek has taken effect,
                    // rather than when the button is pressed.
                    if (!enabledSeekButton) {
                        val action = nextSeekButtonAction
                        val viewPoint = nextSeekButtonViewPoint
                        if (action != null && viewPoint != null) {
                            sendAudienceLog(action, viewPoint)
                            setEnabledSeekButton(true)
                            setNextSeekButtonAction(null)
                            setNextSeekButtonViewPoint(null)
                        }
                    }
                    isPlayFromBeginning = false
                    setIntentionalPause(false)
                    if (needBeginMain) {
                        needBeginMain = false
                        sendAudienceLog("begin/main")
                    }
                    keepScreenOn = true
                    mBinding.loadingParent.visibility = View.GONE
                    updateVideoProgress()
                    // Type 3 always jumps to the current time when playback starts. Type 2 jumps
                    // only when needSeekToNowInDvr is set, and the flag is cleared afterwards in
                    // both cases.
                    if (mVideoType == 3 || (mVideoType == 2 && needSeekToNowInDvr)) {
                        mPlayBackController?.seekToUtc(TVer.getCurrentTime())
                        needSeekToNowInDvr = false
                    }
                    updateSubtitleVisibility(mVideoType)
                }

                LifecycleEvent.PAUSE -> {
                    keepScreenOn = false
                    // Keeps the previous value when no controller exists; the value stays -1 until
                    // the first pause.
                    mPlayBackController?.let { dvrStartPosition = it.currentMsPosition }
                }

                LifecycleEvent.BUFFERING -> {
                    keepScreenOn = true
                }

                LifecycleEvent.SSAI_SESSION_INVALID -> {
                    // Starts loading again from the stored mSimulPlayData.
                    loadVideo(mSimulPlayData)
                }

                else -> {}
            }
        }

        override fun onRenderedFirstFrame() {
            Timber.d("$mTag onRenderedFirstFrame")
            mBinding.loadingParent.visibility = View.GONE
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Timber.d("$mTag onPlayerStateChanged state:$playbackState, playWhenReady:$playWhenReady")
            updateDVRDuration()
            updatePlayerParts()
            // The position check runs only when the player is ready and set to play, not during
            // buffering or pause.
            if (playbackState == Player.STATE_READY && playWhenReady) {
                checkVideoPosition()
            }
        }

        override fun onPlayerError(error: StreaksPlaybackException?) {
            Timber.e(error, "$mTag onPlayerError")
            // The message is Japanese text plus the error's toString on a new line; a null error
            // renders as the text null.
            releasePlayerAndShowMessage("Playerエラーが発生しました。" + System.lineSeparator() + error.toString())
            keepScreenOn = false
        }

        // An ad load error only clears keepScreenOn and leaves the main playback running.
        override fun onAdError(error: STRAdLoadException) {
            Timber.e(error, "$mTag onAdError")
            keepScreenOn = false
        }

        override fun onAdModeChanged(
            isAdMode: Boolean,
            currentWindowIndex: Int,
            currentPeriodIndex: Int
        ) {
            Timber.d(
                "$mTag onAdModeChanged isAd:$isAdMode isPlayingAd:${mPlayBackController?.isPlayingAd}"
            )
            // Leaving ad mode hides the loading overlay and lifts the lowest-bitrate restriction;
            // updatePlayerParts runs whether ad mode starts or ends.
            if (!isAdMode) {
                handleFinishedAd()
                mBinding.loadingParent.visibility = View.GONE
                mPlayBackController?.setForceLowestBitrate(false)
            }
            updatePlayerParts()
        }

        override fun onAdPlayerError(error: StreaksPlaybackException) {
            Timber.d("$mTag onAdPlayerError $error")
            keepScreenOn = false
        }

        override fun notifyLiveAdStatus(adRegionData: Array<LongArray?>?) {
            // Null rows are dropped before setInfo, and a null array passes null through.
            setInfo(adRegionData?.filterNotNull()?.toTypedArray())
        }

        override fun onAdEvent(strAd: STRAd) {
            val type = strAd.getEventType()
            // AD_PROGRESS is left out of the debug log.
            if (type != STRAd.STRAdEventType.AD_PROGRESS) {
                Timber.d("$mTag onAdEvent eventType=$type title=${strAd.getTitle()}")
            }
            fun resetCompanionAd() {
                mListener?.onNotifyCompanionAd(null)
            }
            // The first pass updates screen and companion state, the second sends the ad/enter and
            // ad/exit logs, and drawAdView runs last for every event.
            when (type) {
                STRAd.STRAdEventType.STARTED -> {
                    keepScreenOn = true

                    Timber.d("$mTag strAd: $strAd")
                    if (companionAdSlots != null) {
                        if (isShowCompanionAd(strAd)) {
                            // Replacing the previous companion ad resets the listener's companion
                            // view before the new container is handed over.
                            if (adCompanionAdQueue.isNotEmpty()) {
                                adCompanionAdQueue.removeFirst()
                                resetCompanionAd()
                            }
                            adCompanionAdQueue.add(strAd)
                            mListener?.onNotifyCompanionAd(mPlayBackController?.getCurrentDisplayContainer())
                        }
                    }
                }

                STRAd.STRAdEventType.RESUMED -> {
                    keepScreenOn = true
                }

                STRAd.STRAdEventType.COMPLETED -> {
                    keepScreenOn = false
                    mBinding.adLink.visibility = View.GONE


                    if (companionAdSlots != null) {
                        if (isShowCompanionAd(strAd)) {
                            // Only the ad whose pod position matches the queued head clears it, so
                            // a completion of a different ad leaves the companion shown.
                            if (adCompanionAdQueue.firstOrNull()?.getAdPodInfo()?.getAdPosition() == strAd.getAdPodInfo().getAdPosition()) {
                                adCompanionAdQueue.removeFirst()
                                resetCompanionAd()
                            }
                        }
                    }
                }

                else -> {}
            }
            when (type) {
                STRAd.STRAdEventType.STARTED -> {
                    sendAudienceLog("ad/enter", info = strAd.getAdInfoCustom())
                }

                STRAd.STRAdEventType.COMPLETED -> {
                    sendAudienceLog("ad/exit", info = strAd.getAdInfoCustom())
                }

                else -> {}
            }
            drawAdView(strAd)
        }

        override fun onDetectMetadata(strMeta: STRMeta?) {
            Timber.d("onDetectMetadata $strMeta")
            Timber.d("開始タグ？ ${strMeta?.getMetaData()?.getAttributes()?.isAdInsertion}")
        }

        // ALL_ADS_COMPLETED shows the loading overlay, which a later READY, PLAY, first frame or
        // ad-mode exit hides again.
        private fun drawAdView(strAd: STRAd) {
            when (strAd.getEventType()) {
                STRAd.STRAdEventType.STARTED -> {
                    handleStartedAd(strAd)
                }

                STRAd.STRAdEventType.ALL_ADS_COMPLETED -> {
                    handleFinishedAd()
                    mBinding.loadingParent.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        // Both callbacks are accepted and ignored.
        override fun onReachToLiveEdge(earliestRemainingMs: Long) {}
        override fun onCSAILoadingChanged(isLoading: Boolean, type: Int) {}
    }

    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    /**
     * Starts true and turns false on the first READY.
     */
    private var mFirstReady = true

    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread.
     */
    private val mControllerAutoHideHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the DVR controller when it runs; INVISIBLE keeps its layout space.
     */
    private val mControllerAutoHideRunnable: () -> Unit = {
        mBinding.dvrController.root.visibility = View.INVISIBLE
    }

    internal var mCdnLiveEpisode: CdnLiveEpisode? = null
    private var backToLiveVisibilityCondition: BackToLiveVisibilityCondition =
        BackToLiveVisibilityCondition.Initialized
    private var mEpg: STREPG? = null
    private var mMedia: STRMedia? = null
    private var mSimulPlayData: TVerAppLivePlayer? = null

    private val playbackApiCallback: StreaksApiCallback.PlaybackApiCallback = object : StreaksApiCallback.PlaybackApiCallback {
        // A missing current source, or video type 3 or 1, releases the player with a message.
        // Otherwise vrUuid is cleared and the media is stored only once addAdFields calls back.
        override fun onGetMedia(media: STRMedia?) {
            if (media?.getCurrentSource() == null) {
                releasePlayerAndShowMessage("動画ファイルがありません")
                return
            }
            if (mVideoType == 3 || mVideoType == 1) {
                releasePlayerAndShowMessage("画面の状態が不正です")
                return
            }
            Timber.d("$mTag onGetMedia")
            vrUuid.value = null
            launchIoCoroutine {
            }
            addAdFields(media) {
                mMedia = media
            }
        }

        // On failure, type 2 falls back to 3 and type 4 to 1 before the player is released; other
        // types stay as they are.
        override fun onGetModelFailed(e: Exception) {
            isLoading = false
            Timber.e(e, "$mTag onGetModelFailed")
            launchIoCoroutine {
            }
            when (mVideoType) {
                2 -> {
                    setMVideoType(3)
                }
                4 -> {
                    setMVideoType(1)
                }
            }
            releasePlayerAndShowMessage("動画データを取得できませんでした。")
        }
    }

    private val epgCallback: StreaksApiCallback.EPGCallback = object : StreaksApiCallback.EPGCallback {
        override fun <T : STREPGEvent> onProgramChanged(currentEvent: T) {
            val now = TVer.getCurrentTime()
            // When the current time reaches the episode's endAt (0 when missing) under types 1 or
            // 4 outside special views, the live ends. A detail fragment stops and shows the pause
            // layout. Other screens log begin/main on the timeline for non-space events and may
            // switch to another live.
            if (now >= (mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L) && (mVideoType == 1 || mVideoType == 4) && !mIsFromSpecial) {
                sendAudienceLog("end")
                when (val s = mListener) {
                    is LiveDetailFragment -> {
                        if (isFullScreen()) s.onClickResize()
                        currentPosAsUtcTextForOnDestroy = null
                        stopVideo()
                        s.currentLiveStopAction()
                        mBinding.livePauseLayout.root.visibility = View.VISIBLE
                    }

                    else -> {
                        if (mListener?.getViewType() == ViewType.TIME_LINE && currentEvent !is STREPGEvent.STREPGSpaceEvent) sendAudienceLog("begin/main")
                        mListener?.changeCurrentLiveIfNeeded(currentEvent)
                    }
                }
            }

            // A space event sets the beacon id to offset, or on special views to
            // mNextLiveEpisodeId when that is non-empty.
            if (currentEvent is STREPGEvent.STREPGSpaceEvent) {
                Timber.d("[EPG] 空イベント期間開始")
                enableEpgEvent = true
                if (!mIsFromSpecial) {
                    beaconHandler?.updateProgramId("offset")
                } else if (!TextUtils.isEmpty(mNextLiveEpisodeId)) {
                    beaconHandler?.updateProgramId(mNextLiveEpisodeId)
                }
            }

            Timber.d("[EPG] イベント開始 ${currentEvent.getMonitoredVariables()}")
            Timber.d("$mTag onProgramChanged ${currentEvent.getMonitoredVariables()}")
            // Non-timeline views hide back-to-live on each program change.
            if (mListener?.getViewType() != ViewType.TIME_LINE) mBinding.dvrController.backToLiveParent.visibility =
                View.GONE
            updateCurrentEvent(currentEvent)
            // Special views return before refId handling, so their beacon id comes only from the
            // space-event branch.
            if (mIsFromSpecial) return
            currentEvent.refId?.let { refId ->
                if (refId.isNotEmpty()) {
                    enableEpgEvent = true
                    beaconHandler?.updateProgramId(refId)
                }
            }
        }

        override fun <T : STREPGEvent> onProgramUpdated(currentEvent: T) {
            Timber.d("[EPG] イベント更新 ${currentEvent.getMonitoredVariables()}")
            Timber.d("$mTag onProgramUpdated ${currentEvent.getMonitoredVariables()}")
            // Compares against the stored event before replacing it. A duration change refreshes
            // both program and timeline, and a title-only change refreshes the program only.
            if (this@LivePlaybackControllerView.currentEvent?.duration != currentEvent.duration) {
                mListener?.onProgramUpdate()
                onUpdatedTimeline()
            } else if (this@LivePlaybackControllerView.currentEvent?.title != currentEvent.title) {
                mListener?.onProgramUpdate()
            }
            updateCurrentEvent(currentEvent)
        }

        // Every EPG event replaces currentEvent, but only types 1 and 4 also update showingEvent
        // and the back-to-live condition.
        private fun updateCurrentEvent(event: STREPGEvent) {
            currentEvent = event
            if (mVideoType == 1 || mVideoType == 4) {
                showingEvent = event
                updateBackToVisibilityCondition(event)
            }
            updatePlayerParts()
        }

        override fun onGetModelFailed(e: Exception) {
            Timber.e(e, "[EPG] 番組表取得失敗")
            Timber.e(e, "$mTag onGetModelFailed")
            // The media refId is used only while no EPG event has set an id yet.
            if (!isNoUseEPG) {
                if (!enableEpgEvent) {
                    beaconHandler?.updateProgramId(mMedia?.refId)
                    isNoUseEPG = true
                }
            }
        }

        // Keeps the latest schedule and recomputes the back-to-live condition from it.
        override fun onModelUpdated(epg: STREPG) {
            Timber.d("[EPG] 番組表更新 $epg")
            mEpg = epg
            updateBackToVisibilityCondition(epg)
        }
    }

    /**
     * Set from outside. READY reads horizontalScrolling, PLAY reads needSeekToNowInDvr, and READY
     * reads and clears the two log flags.
     */
    var horizontalScrolling = false
    var needSeekToNowInDvr = false
    var videoVisiblePercent = 0f
    var needSendLogVideoChangeByClickBtn = false
    var needSendLogVideoChangeByGrab = false

    /**
     * Loaded from resources on first use.
     */
    private val bounceAnimation: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.bounce) }

    private val mVideoProgressUpdateTask: () -> Unit = { updateVideoProgress() }
    private val mVideoPositionCheckTask: () -> Unit = { checkVideoPosition() }

    /**
     * Cleared to null whenever new media arrives.
     */
    private var vrUuid = MutableLiveData<String?>()

    /**
     * Starts at 2. The code groups types 3 and 2, which are logged as dvr, apart from 1 and 4,
     * which are logged as live.
     */
    internal var mVideoType: Int = 2
    var mDvrVideo =
        CdnLiveEpisodeContentDataEntity.Video("", "", "")
    var mLiveVideo =
        CdnLiveEpisodeContentDataEntity.Video("", "", "")
    var mDvr =
        CdnLiveEpisodeContentDataEntity.DVR(false, 0L, 0L)

    var mLiveSubtitleButtonVisibility = View.GONE
    var mDvrSubtitleButtonVisibility = View.GONE

    /**
     * Skips the end-of-live handling and refId beacon updates in onProgramChanged and switches
     * space events to mNextLiveEpisodeId.
     */
    var mIsFromSpecial = false

    private enum class State {
        IDLE, LOADING, READY
    }

    /**
     * Moves to READY on READY and back to IDLE on TERMINATE.
     */
    private var state = State.IDLE

    // Playback position saved at the last pause
    private var dvrStartPosition: Long = -1L
    private var liveStartUTC: Long = -1L

    private var currentEvent: STREPGEvent? = null

    /**
     * Receives program ids from EPG callbacks; each call is a safe call, so nothing happens while
     * it is null.
     */
    private var beaconHandler: STRBeaconHandler? = null

    /**
     * TIME_LINE keeps the player in place with an end layout and sends end logs; the other types
     * stop or release on completion.
     */
    enum class ViewType { DETAIL, DETAIL_FROM_SPECIAL_LIVE, TIME_LINE }

    /**
     * Read from string resources on first use.
     */
    private val repeatCountSuffix: String by lazy { context.getString(R.string.repeat_count_suffix) }

    private var isNearestToCenter = true
    private var lastType = -1
    private var counter = 10
}
