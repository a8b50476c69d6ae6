/*
 * Hosts a live or DVR video player in a FrameLayout and connects an STRPlayBackController to the
 * view binding, an EPG callback, a playback-API callback and a player listener. Media comes in
 * through playbackApiCallback.onGetMedia. The player's lifecycle and ad events then drive the
 * loading overlay, keep-screen-on, audience logging and the controller parts. EPG callbacks track
 * the current programme and push its id to the beacon handler. The callbacks share mutable fields
 * such as mVideoType, state, isLoading, currentEvent and the companion-ad queue. Decisions reach
 * the hosting screen through mListener, which some paths downcast to LiveDetailFragment or
 * LiveChannelFragment.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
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
import jp.melrovio.streaksplayer.model.STRTracks
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import kotlin.collections.ArrayDeque
import timber.log.Timber

/**
 * Passes all four constructor arguments straight to FrameLayout, and is also a
 * DefaultLifecycleObserver.
 */
class LivePlaybackControllerView(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver {
    /**
     * Chooses the live or DVR branch in every callback. Values 2 and 3 take the DVR side: logger
     * type "dvr", seek to now on PLAY, DVR-end handling on ALL_COMPLETE. Values 1 and 4 take the
     * live side: the EPG end-of-programme check and showingEvent updates. A playback-API failure
     * turns 2 into 3 and 4 into 1.
     */
    var mVideoType: Int = 2
    private var mSimulPlayData: TVerAppLivePlayer? = null
    private var mFirstReady = true
    /**
     * When not scrolling horizontally, decides on READY whether playback starts or pauses and
     * waits for the next resume.
     */
    private var mIsResumed = false
    private var isLoading = false
    /**
     * Set to READY on the READY event and back to IDLE only on TERMINATE. LOADING is never
     * assigned in this code.
     */
    private var state = State.IDLE
    internal var mPlayBackController: STRPlayBackController? = null
    private var mMedia: STRMedia? = null
    internal var mListener: PlaybackControllerListener? = null
    private var lifecycleEvent: LifecycleEvent? = null
    private var enableEpgEvent = false
    private var isNoUseEPG = false
    private var isPlayFromBeginning = false
    private var mIsFromSpecial = false
    /**
     * Read only while mIsFromSpecial is true: at the start of a space event, a non-empty value
     * becomes the beacon program id.
     */
    private var mNextLiveEpisodeId: String? = null // biến id live khi chuyển qua special
    /**
     * Inflated with attachToRoot true, so the child views exist as soon as construction finishes.
     */
    private val mBinding: ViewLivePlaybackControllerBinding =
        ViewLivePlaybackControllerBinding.inflate(LayoutInflater.from(getContext()), this, true)
    var mCdnLiveEpisode: CdnLiveEpisode? = null
    var mTag = ""

    private val mDisposables = CompositeDisposable()

    private var backToLiveVisibilityCondition: BackToLiveVisibilityCondition =
        BackToLiveVisibilityCondition.Initialized

    /* ----------  API通信  ---------- */
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    private val mControllerAutoHideHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the controller parts when the auto-hide handler runs it on the main looper.
     */
    private val mControllerAutoHideRunnable: () -> Unit = { setControllerVisibility(View.GONE) }
    private var enabledSeekButton = true
    private val bounceAnimation by lazy { AnimationUtils.loadAnimation(context, R.anim.bounce) }
    /**
     * Stays at -1 until the first PAUSE event stores the controller's currentMsPosition.
     */
    private var dvrStartPosition: Long = -1L

    private val repeatCountSuffix by lazy { context.getString(R.string.repeat_count_suffix) }

    private var horizontalScrolling: Boolean = false
    private var videoVisiblePercent: Float = 0f

    /**
     * Pending seek-button log. It is sent on the next PLAY event while enabledSeekButton is false,
     * and then cleared together with nextSeekButtonViewPoint.
     */
    private var nextSeekButtonAction: String? = null
    private var nextSeekButtonViewPoint: Long? = null

    private var beaconHandler: STRBeaconHandler? = null
    private var mEpg: STREPG? = null
    private var currentEvent: STREPGEvent? = null
    private var showingEvent: STREPGEvent? = null
    private var beginPosition = 0L
    /**
     * Both places in this class that stop playback at programme end set this to null first.
     */
    private var currentPosAsUtcTextForOnDestroy: String? = null
    private val mVideoProgressUpdateTask: () -> Unit = { updateVideoProgress() }
    private val mVideoPositionCheckTask: () -> Unit = { checkVideoPosition() }
    var mMovieLogger: TVerMovieLogger? = null
    private var liveStartUTC = -1L
    /**
     * Reset to null each time onGetMedia accepts a media source.
     */
    internal var vrUuid = MutableLiveData<String?>()

    /**
     * Empty placeholders; they hold no real video or DVR data until assigned from episode content.
     */
    private var mDvrVideo: CdnLiveEpisodeContentDataEntity.Video =
        CdnLiveEpisodeContentDataEntity.Video("", "", "")
    private var mLiveVideo: CdnLiveEpisodeContentDataEntity.Video =
        CdnLiveEpisodeContentDataEntity.Video("", "", "")
    private var mDvr: CdnLiveEpisodeContentDataEntity.DVR =
        CdnLiveEpisodeContentDataEntity.DVR(false, 0L, 0L)
    private var isNearestToCenter = true
    private var mLiveSubtitleButtonVisibility: Int = View.GONE
    private var mDvrSubtitleButtonVisibility: Int = View.GONE
    /**
     * Set when DVR media is accepted. It is consumed by the first PLAY event, which seeks to the
     * current time.
     */
    private var needSeekToNowInDvr = false
    /**
     * Both flags are read once on READY to choose the source-change log, then cleared there.
     */
    private var needSendLogVideoChangeByClickBtn = false
    private var needSendLogVideoChangeByGrab = false

    private var lastType = -1

    private var counter = 10
    /**
     * Receives programme-guide updates. It keeps mEpg and currentEvent current, refreshes the
     * back-to-live condition, and sets the beacon program id from the event's refId or a fallback.
     */
    private val epgCallback = object : StreaksApiCallback.EPGCallback {
        override fun onModelUpdated(epg: STREPG) {
            Timber.d("[EPG] 番組表更新 $epg")
            mEpg = epg
            // Recomputes the back-to-live condition from the whole new guide each time it arrives.
            updateBackToVisibilityCondition(epg)
        }

        override fun <T : STREPGEvent> onProgramChanged(event: T) {
            // A missing endAt counts as 0, so without episode data any positive current time
            // passes the time check. Only live types 1 and 4 outside the special flow get here.
            if (TVer.getCurrentTime() >= (mCdnLiveEpisode?.contentData?.viewStatus?.endAt
                    ?: 0) && (mVideoType == 1 || mVideoType == 4) && !mIsFromSpecial
            ) {
                sendAudienceLog(actionEvent = "end")
                // On a detail screen the live stream is stopped at programme end. Full screen is
                // left first, the position is cleared so the later STOP cannot resend "end", the
                // fragment is told, and the pause layout is shown.
                if (mListener is LiveDetailFragment) {
                    val currentPlayingFragment = mListener as? LiveDetailFragment
                    if(isFullScreen()){
                        currentPlayingFragment?.onClickResize()
                    }
                    /* Clear position to avoid re-sending "end" on STOP after explicitly stopping playback here */
                    currentPosAsUtcTextForOnDestroy = null
                    stopVideo()
                    currentPlayingFragment?.currentLiveStopAction()
                    mBinding.livePauseLayout.root.visibility = VISIBLE
                } else {
                    // On a timeline screen a new real programme logs "begin/main". Space events
                    // skip that log, but the listener is still asked whether to change the current
                    // live.
                    if (mListener?.getViewType() == ViewType.TIME_LINE && event !is STREPGEvent.STREPGSpaceEvent) sendAudienceLog(
                        "begin/main"
                    )
                    mListener?.changeCurrentLiveIfNeeded(event)
                }
            }
            // A space event sets enableEpgEvent, so a later guide failure can no longer override
            // the program id. The id becomes "offset", or the next live id in the special flow.
            if (event is STREPGEvent.STREPGSpaceEvent) {
                Timber.d("[EPG] 空イベント期間開始")
                enableEpgEvent = true
                if(!mIsFromSpecial) beaconHandler?.updateProgramId("offset")
                else {
                    if(!TextUtils.isEmpty(mNextLiveEpisodeId)) beaconHandler?.updateProgramId(mNextLiveEpisodeId)
                }

            }

            Timber.d("[EPG] イベント開始 ${event.monitoredVariables}")
            Timber.d("$mTag onProgramChanged ${event.monitoredVariables}")
            // Only the timeline view keeps the back-to-live button visible across programme
            // changes.
            if (mListener?.getViewType() != ViewType.TIME_LINE) {
                mBinding.dvrController.backToLiveParent.visibility = View.GONE
            }
            updateCurrentEvent(event)
            // In the special flow this returns before the refId step, so the beacon keeps the id
            // chosen at the space event.
            if(mIsFromSpecial) return

            // An empty refId is treated as missing and leaves the beacon id unchanged.
            val id = currentEvent?.refId?.takeIf { it.isNotEmpty() }
            if (id != null) {
                enableEpgEvent = true
                beaconHandler?.updateProgramId(id)
            }
        }

        // Compares against the previous currentEvent before replacing it. A duration change
        // notifies the listener and refreshes the timeline; a title-only change just notifies.
        override fun <T : STREPGEvent> onProgramUpdated(event: T) {
            Timber.d("[EPG] イベント更新 ${event.monitoredVariables}")
            Timber.d("$mTag onProgramUpdated ${event.monitoredVariables}")
            if (currentEvent?.duration != event.duration) {
                mListener?.onProgramUpdate()
                onUpdatedTimeline()
            } else if (currentEvent?.title != event.title) {
                mListener?.onProgramUpdate()
            }
            updateCurrentEvent(event)
        }

        // Falls back to the media refId as program id only once, and only if no EPG event has
        // already set an id.
        override fun onGetModelFailed(e: Exception) {
            Timber.e(e, "[EPG] 番組表取得失敗")
            Timber.e(e, "$mTag onGetModelFailed")
            if (isNoUseEPG || enableEpgEvent) return
            beaconHandler?.updateProgramId(mMedia?.getRefId())
            isNoUseEPG = true
        }

        // showingEvent and the back-to-live condition follow the event only for live types 1 and
        // 4. The player parts are refreshed for every type.
        private fun updateCurrentEvent(event: STREPGEvent) {
            currentEvent = event
            if (mVideoType == 1 || mVideoType == 4) {
                showingEvent = currentEvent
                updateBackToVisibilityCondition(event)
            }
            updatePlayerParts()
        }
    }
    /**
     * Logs track-model updates and failures and does nothing else.
     */
    private val tracksCallback: StreaksApiCallback.TracksCallback = object : StreaksApiCallback.TracksCallback {
        override fun onModelUpdated(tracks: STRTracks) {
            Timber.d("onModelUpdated $tracks")
        }

        override fun onGetModelFailed(e: Exception) {
            Timber.e(e, "onGetModelFailed")
        }
    }

    /** CompanionAds変更に使用するリスト */
    private var companionAdSlots: List<CompanionAdSlotParams>? = null

    /** CompanionAdにキューを使うリスト */
    private val adCompanionAdQueue = ArrayDeque<STRAd>()

    /**
     * Turns player lifecycle, error and ad events into UI, screen-on and logging changes.
     */
    private val mSTRPlayerListener = object : STRPlayerListener {
        // Armed on READY unless the source change came from a grab. The next PLAY event consumes
        // it to send a single "begin/main".
        private var needBeginMain = false
        override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
            // TIMELINE_UPDATE is not stored, so lifecycleEvent keeps the last other event.
            if (lifecycleEvent != LifecycleEvent.TIMELINE_UPDATE) {
                this@LivePlaybackControllerView.lifecycleEvent = lifecycleEvent
                Timber.d("$mTag onReceiveLifecycleEvent: $lifecycleEvent")
            }

            when (lifecycleEvent) {
                LifecycleEvent.READY -> {
                    Timber.d("$mTag onReceiveLifecycleEvent: changeState $state -> ${State.READY} horizontalScrolling=$horizontalScrolling videoVisiblePercent=$videoVisiblePercent")
                    isLoading = false
                    needBeginMain = !needSendLogVideoChangeByGrab

                    state = State.READY
                    Timber.d("$mTag LifecycleEvent.READY mIsResumed $mIsResumed")

                    // While scrolling horizontally, canZappingPlay decides instead of mIsResumed.
                    // Either pause path marks the player to start at the next resume.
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

                    mBinding.loadingParent.visibility = GONE

                    updateSpeedView(mPlayBackController?.rate ?: 1f)
                    // Stored in whole seconds: for example, 90_500 ms becomes 90.
                    beginPosition = (mPlayBackController?.currentPositionAsUTC ?: 0L) / 1000

                    // Types 2 and 3 are logged as "dvr" and every other type as "live".
                    mMovieLogger?.setVideoType(
                        if (mVideoType != 3 && mVideoType != 2) "live"
                        else "dvr"
                    )
                    // A button-driven change logs "from_dvr" when now on a live type and
                    // "from_live" when now on a DVR type. A grab logs only when the new type is 4
                    // or 1. Both flags are cleared afterwards so each log fires once.
                    if (needSendLogVideoChangeByClickBtn) {
                        sendAudienceLog(
                            actionEvent =
                            if (mVideoType != 3 && mVideoType != 2) "from_dvr"
                            else "from_live"
                        )
                    } else if (needSendLogVideoChangeByGrab
                        && (mVideoType == 4 || (mVideoType == 1))
                    )
                        sendAudienceLog(actionEvent = "from_dvr/grab_tail")
                    needSendLogVideoChangeByClickBtn = false
                    needSendLogVideoChangeByGrab = false

                    updateSubtitleVisibility(mVideoType)
                }

                LifecycleEvent.TIMELINE_UPDATE -> {
                    // Each timeline update refreshes the DVR length and then moves to the pending
                    // live destination, in that order.
                    setKeepScreenOn(true)
                    updateDVRDuration()
                    moveToLiveDestPosition()
                }

                LifecycleEvent.PLAYBACK_PARAMETER_CHANGE -> {
                    updateSpeedView(mPlayBackController?.rate ?: 1f)
                }

                LifecycleEvent.SSAI_SESSION_INVALID -> {
                    // A lost server-side ad session is handled by reloading from the stored
                    // mSimulPlayData.
                    loadVideo(mSimulPlayData)
                }

                LifecycleEvent.PLAY -> {
                    // A pending seek-button log is sent only when both the action and the view
                    // point are set. The button is then re-enabled and both values cleared.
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
                        sendAudienceLog(actionEvent = "begin/main")
                    }
                    setKeepScreenOn(true)
                    mBinding.loadingParent.visibility = GONE
                    updateVideoProgress()
                    // By operator precedence this seeks to the current time for type 3 always, and
                    // for type 2 only when needSeekToNowInDvr is set.
                    if (mVideoType == 3 || mVideoType == 2 && needSeekToNowInDvr) {
                        mPlayBackController?.seekToUtc(TVer.getCurrentTime())
                        needSeekToNowInDvr = false
                    }
                    updateSubtitleVisibility(mVideoType)
                }

                LifecycleEvent.BUFFERING -> {
                    setKeepScreenOn(true)
                }

                LifecycleEvent.PAUSE -> {
                    setKeepScreenOn(false)
                    mPlayBackController?.apply {
                        // Keeps the paused position in dvrStartPosition.
                        dvrStartPosition = currentMsPosition
                    }
                }

                LifecycleEvent.CONTENT_COMPLETE -> {
                    sendAudienceLog(actionEvent = "end/main")
                }

                LifecycleEvent.ALL_COMPLETE -> {
                    setKeepScreenOn(false)
                    // For DVR types on a non-timeline screen, this leaves full screen, tells the
                    // detail fragment and releases the player. On the timeline it logs "end" and
                    // shows the DVR-end overlay instead of the controller; replay stays visible
                    // unless a channel fragment reports it is not live now.
                    if (mVideoType == 3 || mVideoType == 2) {
                        if (mListener?.getViewType() != ViewType.TIME_LINE) {
                            if(isFullScreen()) mListener?.onClickResize()
                            (mListener as? LiveDetailFragment)?.currentDvrStopAction()
                            releasePlayer()
                        } else {
                            val screenNameForEvent = mListener?.getScreenNameForEvent().orEmpty()
                            TVerLog.sendTVerTagEvent(
                                screenNameForEvent,
                                "player",
                                "end",
                                getCurrentPosAsUtcText()
                            )
                            mBinding.dvrEndParent.visibility = VISIBLE
                            mBinding.dvrController.root.visibility = INVISIBLE
                            mBinding.dvrEndLayout.replayLive.visibility =
                                if (mListener is LiveChannelFragment && (mListener as? LiveChannelFragment)?.isChannelLivePlayingNow() == false) GONE else VISIBLE
                            setTimelineUpdateLayoutOnReleased()
                            updateSeekBarVisibility()
                        }
                    } else if (mListener?.getViewType() != ViewType.TIME_LINE) {
                        if(isFullScreen()) mListener?.onClickResize()
                        currentPosAsUtcTextForOnDestroy = null
                        stopVideo(true)
                        if (mListener is LiveDetailFragment) (mListener as LiveDetailFragment).currentLiveStopAction()
                    }
                }

                LifecycleEvent.TERMINATE, LifecycleEvent.END -> {
                    setKeepScreenOn(false)
                    // Labels the event "stop" on non-timeline screens and "end" on the timeline.
                    TVerLog.sendEvent(
                        true,
                        false,
                        mListener?.getScreenName().orEmpty(),
                        TVerLog.GAType.EVENT,
                        "player",
                        if (mListener?.getViewType() != ViewType.TIME_LINE) "stop" else "end",
                        getCurrentPosAsUtcText()
                    )
                    // END leaves state and isLoading unchanged; only TERMINATE resets them.
                    if (lifecycleEvent == LifecycleEvent.TERMINATE) {
                        state = State.IDLE
                        isLoading = false
                    }
                }

                else -> Unit
            }
        }

        override fun onRenderedFirstFrame() {
            Timber.d("$mTag onRenderedFirstFrame")
            mBinding.loadingParent.visibility = GONE
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Timber.d("$mTag onPlayerStateChanged state:$playbackState, playWhenReady:$playWhenReady")
            updateDVRDuration()
            updatePlayerParts()
            // 3: ready
            if (playbackState == 3 && playWhenReady) {
                // Checks the position only when playback is actually running.
                checkVideoPosition()
            }
        }

        override fun onPlayerError(e: StreaksPlaybackException?) {
            Timber.e(e, "$mTag onPlayerError")
            // The exception text is appended to the message shown in place of the player.
            releasePlayerAndShowMessage("Playerエラーが発生しました。" + System.lineSeparator() + e)
            setKeepScreenOn(false)
        }

        override fun onAdError(e: STRAdLoadException) {
            Timber.e(e, "$mTag onAdError")
            setKeepScreenOn(false)
        }

        override fun onAdModeChanged(isAd: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int) {
            Timber.d("$mTag onAdModeChanged isAd:$isAd isPlayingAd:${mPlayBackController?.isPlayingAd}")
            // Leaving ad mode removes ad views and hides the loading overlay. It also lifts the
            // lowest-bitrate restriction.
            if (!isAd) {
                handleFinishedAd()
                mBinding.loadingParent.visibility = GONE
                mPlayBackController?.setForceLowestBitrate(false)
            }
            updatePlayerParts()
        }

        override fun onAdPlayerError(e: StreaksPlaybackException) {
            Timber.d("$mTag onAdPlayerError $e")
            setKeepScreenOn(false)
        }

        override fun onCSAILoadingChanged(isLoading: Boolean, errorType: Int) {
        }

        override fun onReachToLiveEdge(timeToLiveEdgeMs: Long) {
        }

        override fun notifyLiveAdStatus(adGroupTimeMs: Array<LongArray?>?) {
            // Null ad-group entries are dropped before the times are passed on.
            setInfo(adGroupTimeMs?.filterNotNull()?.toTypedArray())
        }

        override fun onAdEvent(strAd: STRAd) {
            val eventType = strAd.eventType
            if (eventType != STRAd.STRAdEventType.AD_PROGRESS) {
                Timber.d("$mTag onAdEvent eventType=$eventType title=${strAd.title}")
            }
            // Shared by both branches below, which call the listener's companion-ad reset.
            val resetCompanionAd: () -> Unit = {
                mListener?.onResetCompanionAd()
            }
            when (eventType) {
                STRAd.STRAdEventType.COMPLETED -> {
                    setKeepScreenOn(false)
                    mBinding.adLink.visibility = GONE
                    // The queue head is removed only when it has the same pod position as the
                    // completed ad, so a completion for another ad leaves the queue as it is.
                    if (companionAdSlots != null && isShowCompanionAd(strAd)) {
                        val ad = adCompanionAdQueue.firstOrNull()
                        if (ad != null && ad.adPodInfo.adPosition == strAd.adPodInfo.adPosition) {
                            adCompanionAdQueue.removeFirst()
                            resetCompanionAd()
                        }
                    }
                }

                STRAd.STRAdEventType.RESUMED -> {
                    setKeepScreenOn(true)
                }

                STRAd.STRAdEventType.STARTED -> {
                    setKeepScreenOn(true)
                    Timber.d("$mTag strAd: $strAd")

                    // CompanionAds対応
                    if (companionAdSlots != null && isShowCompanionAd(strAd)) {
                        // 処理が終わっていないCompanionがある場合があるため、その場合は先に削除
                        if (adCompanionAdQueue.isNotEmpty()) {
                            adCompanionAdQueue.removeFirst()
                            resetCompanionAd()
                        }

                        // 新しいCompanionを追加
                        adCompanionAdQueue.add(strAd)
                        // The listener gets the controller's current display container to place
                        // the companion ad.
                        mListener?.onNotifyCompanionAd(mPlayBackController?.getCurrentDisplayContainer())
                    }
                }

                STRAd.STRAdEventType.ALL_ADS_COMPLETED -> Unit

                else -> Unit

            }

            // Audience logs run after the queue handling above, and drawAdView runs last.
            when (eventType) {
                STRAd.STRAdEventType.STARTED ->
                    sendAudienceLog(
                        actionEvent = "ad/enter",
                        adInfo = strAd.getAdInfoCustom()
                    )

                STRAd.STRAdEventType.COMPLETED ->
                    sendAudienceLog(
                        actionEvent = "ad/exit",
                        adInfo = strAd.getAdInfoCustom()
                    )

                else -> Unit

            }
            drawAdView(strAd)
        }

        override fun onDetectMetadata(meta: STRMeta?) {
            Timber.d("onDetectMetadata $meta")
            Timber.d("開始タグ？ ${meta?.metaData?.attributes?.isAdInsertion}")
        }

        private fun drawAdView(ad: STRAd) {
            when (ad.eventType) {
                STRAd.STRAdEventType.STARTED -> handleStartedAd(ad)
                // Shows the loading overlay after the ad break. PLAY, onRenderedFirstFrame and
                // onAdModeChanged(false) hide it again.
                STRAd.STRAdEventType.ALL_ADS_COMPLETED -> {
                    handleFinishedAd()
                    mBinding.loadingParent.visibility = VISIBLE
                }

                else -> Unit

            }
        }
    }
    /**
     * Handles the result of the playback API request for media.
     */
    private val playbackApiCallback: StreaksApiCallback.PlaybackApiCallback = object : StreaksApiCallback.PlaybackApiCallback {
        override fun onGetModelFailed(e: Exception) {
            isLoading = false
            Timber.e(e, "$mTag onGetModelFailed")
            // The ticket is cleared on an IO coroutine, so the UI steps below do not wait for it.
            launchIoCoroutine {
                setTicket(null)
            }
            // DVR type 2 falls back to 3 and live type 4 to 1. Other types are left as they are.
            when (mVideoType) {
                2 -> mVideoType = 3
                4 -> mVideoType = 1
            }
            releasePlayerAndShowMessage("動画データを取得できませんでした。")
        }

        override fun onGetMedia(media: STRMedia?) {
            // Only types other than 3 and 1 accept media. mMedia is assigned in the addAdFields
            // callback, not here.
            if (media?.currentSource != null) {
                if (mVideoType != 3 && mVideoType != 1) {
                    Timber.d("$mTag onGetMedia")
                    vrUuid.value = null
                    needSeekToNowInDvr = true
                    addAdFields(media) {
                        mMedia = media
                    }
                    return
                }
                releasePlayerAndShowMessage("画面の状態が不正です")
            } else {
                releasePlayerAndShowMessage("動画ファイルがありません")
            }
        }

    }

    /**
     * Playback state of the view itself, kept apart from the player's lifecycle events.
     */
    private enum class State {
        IDLE, LOADING, READY
    }

    /**
     * TIME_LINE selects the timeline branches in the callbacks above; the other values take the
     * non-timeline paths.
     */
    enum class ViewType {
        DETAIL, DETAIL_FROM_SPECIAL_LIVE, TIME_LINE,
    }
}
