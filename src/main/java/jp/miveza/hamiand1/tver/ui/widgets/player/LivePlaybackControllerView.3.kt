/*
 * Hosts the on-screen controls for live and DVR playback and connects the streaming player's
 * callbacks to UI changes, audience logs and beacon program IDs. Three callback objects do the
 * work: the EPG callback tracks the current program and stops or switches playback once the
 * episode's end time has passed; the player listener reacts to lifecycle and ad events; the
 * playback API callback checks fetched media and handles fetch failures. They share mutable state
 * on the view: mVideoType, the current EPG event, the one-shot logging flags and the beacon
 * fallback flags. The flags are set in one callback and consumed in another (for example READY,
 * then PLAY), so the order in which events arrive decides which logs are sent.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.StreaksPlaybackException
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerMovieLogger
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
 * The two-argument constructor lets the view be inflated from XML, and as a
 * DefaultLifecycleObserver it can be registered on a lifecycle owner.
 */
class LivePlaybackControllerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * MEMO: データバインディング作成クラス
     */
    private val mBinding: ViewLivePlaybackControllerBinding = ViewLivePlaybackControllerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Every use of the controller in these callbacks goes through a safe call, so an event that
     * arrives after the controller is cleared leaves it untouched.
     */
    @JvmField
    var mPlayBackController: STRPlayBackController? = null

    /**
     * Prefixed to every log line so that several player instances can be told apart in the logs.
     */
    @JvmField
    var mTag: String = ""

    private val mDisposables =  CompositeDisposable()
    /**
     * The host screen. Its viewType picks the timeline or detail branch throughout, and the code
     * checks whether it is a LiveDetailFragment or a LiveChannelFragment before casting it to
     * reach screen-specific stop actions.
     */
    @JvmField
    var mListener: PlaybackControllerListener? = null
    /**
     * Set on READY from the UTC position divided by 1000, so milliseconds become whole seconds,
     * for example 1500000000123 becomes 1500000000; a null position gives 0.
     */
    private var beginPosition: Long = 0
    /**
     * Replaced on every program change and update; onProgramUpdated compares the new event against
     * it before overwriting it.
     */
    private var currentEvent: STREPGEvent? = null
    /**
     * Only set for video types 1 and 4, so it keeps the last event seen in those types while
     * currentEvent follows every type.
     */
    private var showingEvent: STREPGEvent? = null
    /**
     * Moves to READY on the READY lifecycle event and returns to IDLE only on TERMINATE.
     */
    private var state = State.IDLE

    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    /**
     * Set to null before stopping at the end of a broadcast, so no position is kept for later
     * teardown.
     */
    private var currentPosAsUtcTextForOnDestroy: String? = null


    /**
     * Bound to the main looper, so posted runnables run on the UI thread and can touch views.
     */
    private val mControllerAutoHideHandler = Handler(Looper.getMainLooper())
    private val mControllerAutoHideRunnable: () -> Unit = ControllerAutoHideRunnable(this)

    /**
     * Starts at 2. Types 2 and 3 are logged as "dvr" and every other value as "live"; a failed
     * model fetch moves 2 to 3 and 4 to 1.
     */
    @JvmField
    var mVideoType = 2

    /**
     * When true, READY asks canZappingPlay() instead of the resume state whether to play.
     */
    private var horizontalScrolling: Boolean = false

    private var videoVisiblePercent = 0f



    /**
     * On READY without horizontal scrolling, playback starts only when this is true; otherwise the
     * player pauses and play is deferred to the next resume.
     */
    private var mIsResumed: Boolean = false


    private val bounceAnimation by lazy { BounceAnimation(this) }
    private val mVideoProgressUpdateTask: () -> Unit = VideoProgressUpdateTask(this)

    private val mVideoPositionCheckTask: () -> Unit = VideoPositionCheckTask(this)



    /**
     * Reset to null in onGetMedia before the media coroutine is launched.
     */
    private var vrUuid = MutableLiveData<String?>()



    private val repeatCountSuffix by lazy { RepeatCountSuffix(this) }

    private var lastType = -1
    private var counter = 10
    /**
     * Receives program-guide updates for the stream and drives end-of-broadcast handling, beacon
     * program IDs and the current-event state.
     */
    private val epgCallback: StreaksApiCallback.EPGCallback = object : StreaksApiCallback.EPGCallback {
        override fun onModelUpdated(epg: STREPG) {
            Timber.d("[EPG] 番組表更新 $epg")
            mEpg = epg
            // The whole model is passed here, while program changes pass a single event to the
            // same method.
            updateBackToVisibilityCondition(epg)
        }

        override fun <T : STREPGEvent> onProgramChanged(event: T) {

            // An endAt that cannot be read is treated as 0, so for types 1 and 4 the branch runs
            // whenever the current time is not negative. With endAt 1000 and a current time of 999
            // it is skipped, and at 1000 or later it runs.
            if (TVer.getCurrentTime() >= (mCdnLiveEpisode?.contentData?.viewStatus?.endAt
                    ?: 0)
                && (mVideoType == 1 || mVideoType == 4)
                && !mIsFromSpecial
            ) {
                sendAudienceLog("end")

                // On the detail screen the order is: leave full screen first, clear the saved
                // position, stop playback, tell the fragment, then show the pause overlay.
                if(mListener is LiveDetailFragment) {
                        if(isFullScreen()) {
                            mListener?.onClickResize()
                        }
                        currentPosAsUtcTextForOnDestroy = null
                        stopVideo()
                        (mListener as LiveDetailFragment).currentLiveStopAction()
                        mBinding.livePauseLayout.root.visibility = VISIBLE
                }else{
                    // On the timeline a new real program gets a begin/main log, while a space
                    // event (a gap between programs) does not; the host then decides whether to
                    // change the current live.
                    if(mListener?.viewType == ViewType.TIME_LINE && event !is STREPGEvent.STREPGSpaceEvent) {
                        sendAudienceLog("begin/main")
                    }
                    mListener?.changeCurrentLiveIfNeeded(event)
                }
            }

            // During a space event the beacon program ID becomes "offset", or, when opened from a
            // special, the next episode ID if one is set. enableEpgEvent is also set, which blocks
            // the fallback in onGetModelFailed.
            if (event is STREPGEvent.STREPGSpaceEvent) {
                Timber.d("[EPG] 空イベント期間開始")
                enableEpgEvent = true
                if (!mIsFromSpecial) {
                    beaconHandler?.updateProgramId("offset")
                } else {
                    if(!TextUtils.isEmpty(mNextLiveEpisodeId)) {
                        beaconHandler?.updateProgramId(mNextLiveEpisodeId)
                    }
                }
            }
            Timber.d("[EPG] イベント開始 ${event.monitoredVariables}")
            Timber.d("$mTag onProgramChanged ${event.monitoredVariables}")
            // The back-to-live button is hidden on every program change outside the timeline.
            if (mListener?.viewType != ViewType.TIME_LINE) {
                mBinding.dvrController.backToLiveParent.visibility = GONE
            }


            // Runs before the special-case return, so currentEvent is tracked for specials too.
            updateCurrentEvent(event)

            // For specials the beacon ID stays whatever the space-event branch set, and the
            // event's refId is never applied.
            if (mIsFromSpecial) {
                return
            }

            // A null or empty refId leaves the beacon ID unchanged.
            currentEvent?.refId?.let {
                if (it.isNotEmpty()) {
                    enableEpgEvent = true
                    beaconHandler?.updateProgramId(it)
                }
            }
        }

        override fun <T : STREPGEvent> onProgramUpdated(event: T) {
            Timber.d("[EPG] イベント更新 ${event.monitoredVariables}")
            Timber.d("$mTag onProgramUpdated ${event.monitoredVariables}")

            // The comparison runs before updateCurrentEvent overwrites currentEvent. A duration
            // change both notifies the host and refreshes the timeline, a title-only change only
            // notifies the host, and an identical event does neither.
            if (currentEvent?.duration != event.duration) {
                mListener?.onProgramUpdate()
                onUpdatedTimeline()
            } else if (currentEvent?.title != event.title) {
                mListener?.onProgramUpdate()
            }

            updateCurrentEvent(event)
        }

        // The media's refId is used as the beacon program ID only when no EPG event has already
        // set one, and only once, because isNoUseEPG is then set and blocks later failures.
        override fun onGetModelFailed(e: Exception) {
            Timber.e(e, "[EPG] 番組表取得失敗")
            Timber.e(e, "$mTag onGetModelFailed")
            if(!isNoUseEPG) {
                if (!enableEpgEvent) {
                    beaconHandler?.updateProgramId(mMedia?.refId)
                    isNoUseEPG = true
                }
            }
        }

        // Shared by program changes and updates, so both refresh the player parts after storing
        // the event.
        private fun updateCurrentEvent(event: STREPGEvent) {
            currentEvent = event
            if (mVideoType == 1 || mVideoType == 4) {
                showingEvent = event
                updateBackToVisibilityCondition(event)
            }
            updatePlayerParts()
        }
    }

    private val tracksCallback: StreaksApiCallback.TracksCallback = TracksCallbackImpl()

    /**
     * Keeps the last lifecycle event apart from TIMELINE_UPDATE, which is neither stored nor
     * logged because it fires repeatedly.
     */
    private var lifecycleEvent: LifecycleEvent? = null



    /**
     * Holds at most one ad: STARTED removes any existing entry before adding the new one, and
     * COMPLETED removes the entry only when its ad position matches the ad that finished.
     */
    private val adCompanionAdQueue = ArrayDeque<STRAd>()


    /**
     * Receives player lifecycle, state, error and ad events; most branches flip the keep-screen-on
     * flag as well as updating the UI and logs.
     */
    private val mSTRPlayerListener = object : STRPlayerListener {
        // Armed on READY unless the switch came from a grab, and consumed by the first PLAY after
        // it, so begin/main is logged at most once per READY.
        private var needBeginMain = false

        override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
            if (lifecycleEvent != LifecycleEvent.TIMELINE_UPDATE) {
                this@LivePlaybackControllerView.lifecycleEvent = lifecycleEvent
                Timber.d("$mTag onReceiveLifecycleEvent: ${lifecycleEvent}")
            }
            when (lifecycleEvent) {
                LifecycleEvent.READY -> {
                    Timber.d("$mTag onReceiveLifecycleEvent: changeState $state -> ${State.READY} horizontalScrolling=$horizontalScrolling videoVisiblePercent=$videoVisiblePercent")
                    isLoading = false
                    needBeginMain = !needSendLogVideoChangeByGrab
                    state = State.READY
                    Timber.d("$mTag LifecycleEvent.READY mIsResumed $mIsResumed")
                    // Decision order: while horizontally scrolling, canZappingPlay() decides;
                    // otherwise the resumed state decides. In either case a pause also marks play
                    // for the next resume.
                    if(horizontalScrolling) {
                        if (canZappingPlay()) {
                            mPlayBackController?.play()
                        } else {
                            mPlayBackController?.pause()
                            setShouldPlayAtNextResume(true)
                        }
                    }else if (mIsResumed) {
                        mPlayBackController?.play()
                    } else {
                        mPlayBackController?.pause()
                        setShouldPlayAtNextResume(true)
                    }
                    mFirstReady = false
                    mBinding.loadingParent.visibility = View.GONE
                    updateSpeedView(mPlayBackController?.rate ?: 1f)
                    beginPosition = (mPlayBackController?.currentPositionAsUTC ?: 0L) / 1000

                    // Types 2 and 3 are tagged "dvr" and all others "live", before any switch log
                    // below is sent.
                    mMovieLogger?.setVideoType(if(mVideoType == 3 || mVideoType == 2) "dvr" else "live")

                    // A button switch logs the direction it came from: landing on type 2 or 3 logs
                    // from_live, and anything else logs from_dvr. A grab switch is logged only
                    // when it lands on type 1 or 4. Both flags are then cleared so that each
                    // switch is logged once.
                    if(needSendLogVideoChangeByClickBtn) {
                        sendAudienceLog(if(mVideoType == 3 || mVideoType == 2) "from_live" else "from_dvr")
                    }else if(needSendLogVideoChangeByGrab) {
                        if(mVideoType == 4 || mVideoType == 1) {
                            sendAudienceLog("from_dvr/grab_tail")
                        }
                    }
                    needSendLogVideoChangeByClickBtn = false
                    needSendLogVideoChangeByGrab = false
                    updateSubtitleVisibility(mVideoType)
                }
                // The pause position in milliseconds is kept in dvrStartPosition; it stays at -1
                // until the first pause with a controller.
                LifecycleEvent.PAUSE -> {
                    setKeepScreenOn(false)
                    mPlayBackController?.let {
                        dvrStartPosition = it.currentMsPosition
                    }
                }
                LifecycleEvent.PLAY -> {
                    // A seek-button log waits for the next PLAY. It is sent only when both the
                    // action and the view point are set, and only then is the button re-enabled
                    // and the pending values cleared.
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

                    if(needBeginMain) {
                        needBeginMain = false
                        sendAudienceLog("begin/main")
                    }
                    setKeepScreenOn(true)
                    mBinding.loadingParent.visibility = View.GONE
                    updateVideoProgress()
                    // For types 2 and 3 a pending jump to the current time is done once, on the
                    // first PLAY after it was requested.
                    if((mVideoType == 3 || mVideoType == 2) && needSeekToNowInDvr) {
                        mPlayBackController?.seekToUtc(TVer.getCurrentTime())
                        needSeekToNowInDvr = false
                    }
                    updateSubtitleVisibility(mVideoType)
                }
                LifecycleEvent.BUFFERING -> {
                    setKeepScreenOn(true)
                }
                // For types 2 and 3 outside the timeline, the screen leaves full screen, the
                // detail fragment stops, and the player is released. On the timeline an end tag is
                // sent and the end overlay is shown instead. For other types outside the timeline,
                // live stop handling runs, and on the timeline nothing happens.
                LifecycleEvent.ALL_COMPLETE -> {
                    setKeepScreenOn(false)
                    if(mVideoType == 3 || mVideoType == 2) {
                        if(mListener?.viewType != ViewType.TIME_LINE) {
                            if(isFullScreen()) {
                                mListener?.onClickResize()
                            }
                            (mListener as? LiveDetailFragment)?.currentDvrStopAction()
                            releasePlayer()
                        }else{
                            TVerLog.sendTVerTagEvent(
                                mListener?.screenNameForEvent ?: "", "player", "end", currentPosAsUtcText)
                            mBinding.dvrEndParent.visibility = View.VISIBLE
                            // INVISIBLE rather than GONE, so the controller keeps its layout space
                            // under the end overlay.
                            mBinding.dvrController.root.visibility = View.INVISIBLE
                            // Replay-live is hidden only when the host is the channel screen and
                            // that channel is not playing live now; in every other case it is
                            // shown.
                            mBinding.dvrEndLayout.replayLive.visibility = if(mListener is LiveChannelFragment && !(mListener as LiveChannelFragment).isChannelLivePlayingNow) View.GONE else View.VISIBLE
                            setTimelineUpdateLayoutOnReleased()
                            updateSeekBarVisibility()
                        }
                    }else{
                        if(mListener?.viewType != ViewType.TIME_LINE) {
                            if(isFullScreen()) {
                                mListener?.onClickResize()
                            }
                            currentPosAsUtcTextForOnDestroy = null
                            stopVideo(true)
                            (mListener as? LiveDetailFragment)?.currentLiveStopAction()
                        }
                    }
                }
                LifecycleEvent.CONTENT_COMPLETE -> {
                    sendAudienceLog("end/main")
                }
                LifecycleEvent.TIMELINE_UPDATE -> {
                    setKeepScreenOn(true)
                    updateDVRDuration()
                    moveToLiveDestPosition()
                }
                LifecycleEvent.PLAYBACK_PARAMETER_CHANGE -> {
                    updateSpeedView(mPlayBackController?.rate ?: 1f)
                }
                // Both events send a player event, "stop" outside the timeline and "end" on it,
                // but only TERMINATE resets the state to IDLE and clears loading.
                LifecycleEvent.TERMINATE, LifecycleEvent.END -> {
                    setKeepScreenOn(false)
                    TVerLog.sendEvent(
                        true,
                        false,
                        mListener?.screenName ?: "",
                        TVerLog.GAType.EVENT,
                        "player",
                        if (mListener?.viewType != ViewType.TIME_LINE) "stop" else "end",
                        currentPosAsUtcText
                    )
                    if(lifecycleEvent == LifecycleEvent.TERMINATE) {
                        state = State.IDLE
                        isLoading = false
                    }
                }
                // An invalid server-side ad session reloads from the stored simulcast data, which
                // may still be null.
                LifecycleEvent.SSAI_SESSION_INVALID -> {
                    loadVideo(mSimulPlayData)
                }
                else -> {
                }
            }
        }

        override fun onRenderedFirstFrame() {
            Timber.d("$mTag onRenderedFirstFrame")
            mBinding.loadingParent.visibility = View.GONE
        }

        override fun onCSAILoadingChanged(isLoading: Boolean, type: Int) {

        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            Timber.d("$mTag onPlayerStateChanged state:$state, playWhenReady:$playWhenReady")
            updateDVRDuration()
            updatePlayerParts()
            // The position check runs only when the player is ready and set to play, not for
            // paused-ready or buffering states.
            if (state == Player.STATE_READY && playWhenReady) {
                checkVideoPosition()
            }
        }

        override fun onPlayerError(e: StreaksPlaybackException?) {
            Timber.e(e, "$mTag onPlayerError")
            // The exception text is appended on a new line of the message shown to the user.
            releasePlayerAndShowMessage("Playerエラーが発生しました。${System.lineSeparator()}${e}")
            setKeepScreenOn(false)
        }

        override fun onAdError(e: STRAdLoadException) {
            Timber.e(e,"$mTag onAdError")
            setKeepScreenOn(false)
        }

        override fun notifyLiveAdStatus(adGroupTimeMs: Array<LongArray?>?) {
            // Null ad-group entries are dropped, and a null array is passed on as null.
            setInfo(adGroupTimeMs?.filterNotNull()?.toTypedArray())
        }

        override fun onAdModeChanged(isAd: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int) {
            Timber.d("$mTag onAdModeChanged isAd:$isAd isPlayingAd:${mPlayBackController?.isPlayingAd()}")
            // On leaving ad mode the ad is treated as finished, the loading cover is removed and
            // the forced lowest bitrate is lifted.
            if (!isAd) {
                handleFinishedAd()
                mBinding.loadingParent.visibility = View.GONE

                mPlayBackController?.setForceLowestBitrate(false)
            }
            updatePlayerParts()
        }

        override fun onAdPlayerError(e: StreaksPlaybackException) {
            Timber.d("$mTag onAdPlayerError $e")
            setKeepScreenOn(false)
        }

        override fun onAdEvent(strAd: STRAd) {
            val eventType = strAd.eventType
            if(eventType != STRAd.STRAdEventType.AD_PROGRESS) Timber.d("$mTag onAdEvent eventType=$eventType title=${strAd.title}")

            // Built for every ad event but invoked only when an entry is removed from the
            // companion queue.
            val resetCompanionAd = ResetCompanionAd(this@LivePlaybackControllerView)

            when (eventType) {
                STRAd.STRAdEventType.STARTED -> {
                    setKeepScreenOn(true)
                    Timber.d("$mTag strAd: $strAd")
                    // 表示対象のcompanion adを保持する
                    if (companionAdSlots != null && isShowCompanionAd(strAd)) {
                        if (adCompanionAdQueue.isNotEmpty()) {
                            adCompanionAdQueue.removeFirst()
                            resetCompanionAd.invoke()
                        }
                        adCompanionAdQueue.add(strAd)
                        mListener?.onNotifyCompanionAd(mPlayBackController?.currentDisplayContainer)
                    }
                }
                STRAd.STRAdEventType.RESUMED -> setKeepScreenOn(true)

                STRAd.STRAdEventType.COMPLETED -> {
                    setKeepScreenOn(false)
                    // 広告再生終了時に読み込み途中なものの広告情報をクリアする
                    mBinding.adLink.visibility = GONE
                    // companion adの表示対象でない広告の終了時では無視する
                    if (companionAdSlots != null && isShowCompanionAd(strAd)) {
                        // 広告再生の終了を待たずに次の広告が再生される場合への対応
                        adCompanionAdQueue.firstOrNull()?.let { adCompanionAd ->

                            if (adCompanionAd.adPodInfo.adPosition == strAd.adPodInfo.adPosition) {
                                adCompanionAdQueue.removeFirst()// 終了した広告のcompanion adが確実に0番目にあるので削除する
                                resetCompanionAd.invoke()
                            }
                        }
                    }
                }
                else -> Unit
            }

            // Ad enter and exit logs are sent after the companion queue is updated, and only for
            // STARTED and COMPLETED.
            if (eventType == STRAd.STRAdEventType.STARTED) {
                sendAudienceLog("ad/enter", custom = getAdInfoCustom(strAd))
            } else if (eventType == STRAd.STRAdEventType.COMPLETED) {
                sendAudienceLog("ad/exit", custom = getAdInfoCustom(strAd))
            }

            drawAdView(strAd)
        }

        override fun onDetectMetadata(strMeta: STRMeta?) {
            // STRMetaでDetectMetadataが呼び出された
            Timber.d("""onDetectMetadata $strMeta""")
            Timber.d("""開始タグ？ ${strMeta?.metaData?.attributes?.isAdInsertion}""")
        }

        override fun onReachToLiveEdge(remainingMs: Long) {
        }
        // Draws the ad UI: STARTED sets up the ad view, and ALL_ADS_COMPLETED clears it and shows
        // the loading cover until the content is ready or playing, or the first frame is rendered.
        private fun drawAdView(ad: STRAd) {
            when (ad.eventType) {
                STRAd.STRAdEventType.STARTED -> {
                    handleStartedAd(ad)
                }
                STRAd.STRAdEventType.ALL_ADS_COMPLETED -> {
                    handleFinishedAd()
                    mBinding.loadingParent.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }


    /**
     * Hosts whose viewType is not TIME_LINE get the detail-style stop and full-screen handling in
     * the callbacks above.
     */
    enum class ViewType {
        DETAIL,
        DETAIL_FROM_SPECIAL_LIVE,
        TIME_LINE
    }

    /**
     * Handles the media fetch result; both failure paths end by releasing the player and showing a
     * message.
     */
    private val playbackApiCallback: StreaksApiCallback.PlaybackApiCallback = object : StreaksApiCallback.PlaybackApiCallback {
        override fun onGetMedia(media: STRMedia?) {
            // Media without a current source is rejected the same way as null media.
            if (media == null || media.currentSource == null) {
                releasePlayerAndShowMessage("動画ファイルがありません")
                return
            }
            // Types 1 and 3 are rejected here; every other value, including 2 and 4, goes on to
            // fetch ad fields for the media.
            if(mVideoType != 3 && mVideoType != 1) {
                Timber.d("$mTag onGetMedia")
                vrUuid.value = null
                launchIoCoroutine(GetMediaCoroutine(this@LivePlaybackControllerView))
                val getMediaAdFieldsCallback = GetMediaAdFieldsCallback(this@LivePlaybackControllerView, media)
                addAdFields(media, getMediaAdFieldsCallback)
            }else{
                releasePlayerAndShowMessage("画面の状態が不正です")
                return
            }
        }

        override fun onGetModelFailed(e: Exception) {
            isLoading = false
            Timber.e(e, "$mTag onGetModelFailed")
            launchIoCoroutine(GetModelFailedCoroutine(this@LivePlaybackControllerView))
            // Type 2 becomes 3 and type 4 becomes 1 before the failure message is shown; other
            // types stay unchanged.
            when(mVideoType) {
                2 -> setMVideoType(3)
                4 -> setMVideoType(1)
                else -> {}
            }
            releasePlayerAndShowMessage("動画データを取得できませんでした。")
        }
    }

    /**
     * Set to false while a seek-button log is pending; PLAY restores it once both pending values
     * below are present.
     */
    private var enabledSeekButton = true
    private var nextSeekButtonAction: String? = null
    private var nextSeekButtonViewPoint: Long? = null


    private var dvrStartPosition = -1L


    /**
     * Reused by the SSAI_SESSION_INVALID branch to reload the stream.
     */
    private var mSimulPlayData: TVerAppLivePlayer? = null


    /**
     * When true, end-of-episode handling is skipped and the event's refId never reaches the
     * beacon.
     */
    private var mIsFromSpecial: Boolean = false

    private var isPlayFromBeginning: Boolean = false


    private var liveStartUTC = -1L


    private var mDvrVideo = CdnLiveEpisodeContentDataEntity.Video("","","")
    private var mLiveVideo = CdnLiveEpisodeContentDataEntity.Video("","","")
    private var mDvr = CdnLiveEpisodeContentDataEntity.DVR(false, 0,0)


    /**
     * Used as the beacon program ID during gaps in specials, only when it is not empty.
     */
    private var mNextLiveEpisodeId: String? = null
    private var needSeekToNowInDvr = false


    private var mLiveSubtitleButtonVisibility = GONE
    private var mDvrSubtitleButtonVisibility = GONE

    /**
     * Set once any EPG event has given the beacon a program ID; it stops onGetModelFailed from
     * falling back to the media refId.
     */
    private var enableEpgEvent = false

    /**
     * Cleared on READY, on TERMINATE and on a failed model fetch.
     */
    private var isLoading = false

    /**
     * Cleared on the first READY.
     */
    private var mFirstReady = true


    private var isNearestToCenter = true

    /**
     * While null, companion ads are neither queued nor reset.
     */
    private var companionAdSlots: List<CompanionAdSlotParams>? = null



    /**
     * One-shot flags that tell READY which switch log to send; READY clears both.
     */
    private var needSendLogVideoChangeByClickBtn = false
    private var needSendLogVideoChangeByGrab = false

    private var backToLiveVisibilityCondition: BackToLiveVisibilityCondition = BackToLiveVisibilityCondition.Initialized


    /**
     * The last program guide received from onModelUpdated.
     */
    private var mEpg: STREPG? = null



    /**
     * Its refId is the beacon fallback when the program guide cannot be fetched.
     */
    private var mMedia: STRMedia? = null
    @JvmField
    var mCdnLiveEpisode : CdnLiveEpisode? = null

    /**
     * Set after the media refId fallback has been applied, so the fallback runs once.
     */
    private var isNoUseEPG = false




    private var mMovieLogger: TVerMovieLogger? = null




    /**
     * Receives program IDs from the EPG callbacks, the "offset" value during gaps and the media
     * refId fallback.
     */
    private var beaconHandler: STRBeaconHandler? = null


    /**
     * Only READY and IDLE are assigned in the callbacks shown here.
     */
    private enum class State {
        IDLE,
        LOADING,
        READY
    }

}
