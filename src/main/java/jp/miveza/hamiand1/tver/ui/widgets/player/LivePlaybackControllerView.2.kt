/*
 * Connects a live and DVR video view to the streaming player library and turns its callbacks into
 * UI changes and audience logs. The playback API callback checks the fetched media, starts a
 * background lookup of a registered UUID, and passes the media to loadVideo once ad fields are
 * added. The player listener reacts to lifecycle and ad events: on READY it chooses play or pause,
 * records the start position and sends pending switch logs, and on completion it stops, releases
 * or shows an end overlay. The EPG callback follows the current program event, updates the beacon
 * program id and tells the listener about changes. All three callbacks share flags such as
 * mVideoType, state, isLoading and the log flags, so the order in which events arrive decides
 * which log is sent.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A FrameLayout that is also a lifecycle observer; every callback object below writes to this one
 * instance's fields instead of keeping its own copy.
 */
class LivePlaybackControllerView(context: Context) : FrameLayout(context), DefaultLifecycleObserver {
    /**
     * The code checks whether the host is a LiveDetailFragment or a LiveChannelFragment and reads
     * its viewType and screen names; when it is null, those actions are skipped and logs get empty
     * screen names.
     */
    internal var mListener: PlaybackControllerListener? = null
    /**
     * Inflated with attachToParent true, so the controller layout becomes a child of this view as
     * soon as it is constructed.
     */
    private val mBinding: ViewLivePlaybackControllerBinding = ViewLivePlaybackControllerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Prefix for debug log lines, so output from several player views can be told apart.
     */
    internal var mTag: String = ""

    /**
     * Only TIME_LINE is tested in the code here; it selects the "end" or "stop" action and whether
     * the back-to-live control and the end overlay are used.
     */
    enum class ViewType {
        DETAIL, DETAIL_FROM_SPECIAL_LIVE, TIME_LINE
    }

    private val mDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Every call on it goes through ?., so events that arrive after it is cleared do nothing
     * instead of throwing.
     */
    internal var mPlayBackController: STRPlayBackController? = null

    internal var mCdnLiveEpisode: CdnLiveEpisode? = null

    private var backToLiveVisibilityCondition: BackToLiveVisibilityCondition = BackToLiveVisibilityCondition.Initialized

    private enum class State {
        IDLE, LOADING, READY
    }

    /**
     * Set to READY on the READY lifecycle event and back to IDLE only on TERMINATE; END leaves it
     * unchanged.
     */
    private var state: State = State.IDLE

    /**
     * Cleared on READY, on TERMINATE and when the media fetch fails.
     */
    private var isLoading = false

    /**
     * Both switch flags are read once on READY and then reset. The grab flag also stops the
     * "begin/main" log for that start, and it only produces "from_dvr/grab_tail" when the new type
     * is 1 or 4.
     */
    private var needSendLogVideoChangeByGrab = false
    private var needSendLogVideoChangeByClickBtn = false

    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    /**
     * When true, the end-of-broadcast handling in onProgramChanged is skipped, and space events
     * use mNextLiveEpisodeId as the beacon program id instead of "offset".
     */
    private var mIsFromSpecial = false

    /**
     * Set to false on the first READY event.
     */
    private var mFirstReady = true

    /**
     * On READY without horizontal scrolling, true means play and false means pause with play
     * requested at the next resume.
     */
    private var mIsResumed = false

    /**
     * Bound to the main looper, so its runnable can touch views.
     */
    private val mControllerAutoHideHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Uses INVISIBLE rather than GONE, so the hidden DVR controller keeps its layout space.
     */
    private val mControllerAutoHideRunnable: () -> Unit = {
        mBinding.dvrController.root.visibility = View.INVISIBLE
    }

    // 視聴ログタイプ
    internal var mVideoType = 2

    /**
     * Used only for space events in special mode; when it is null or empty, the program id is left
     * as it is.
     */
    private var mNextLiveEpisodeId: String? = null

    /**
     * Replaced whenever a new EPG model arrives; the back-to-live condition is refreshed from it
     * at the same time.
     */
    private var mEpg: STREPG? = null

    /**
     * Told "live" or "dvr" on each READY: types 2 and 3 count as "dvr" and any other type as
     * "live".
     */
    internal var mMovieLogger: TVerMovieLogger? = null

    /**
     * Reloaded through loadVideo when the SSAI session becomes invalid.
     */
    private var mSimulPlayData: TVerAppLivePlayer? = null

    /**
     * Assigned only inside the addAdFields callback; its refId is the fallback beacon program id
     * when the EPG fetch fails.
     */
    private var mMedia: STRMedia? = null

    private var beaconHandler: STRBeaconHandler? = null

    /**
     * The UTC position in seconds, taken on READY by integer division of the millisecond value, so
     * 12_345_678 ms is stored as 12_345.
     */
    private var beginPosition: Long = 0L

    /**
     * When null, companion-ad handling on STARTED and COMPLETED is skipped completely.
     */
    private var companionAdSlots: List<CompanionAdSlotParams>? = null

    /**
     * currentEvent always holds the latest EPG event, while showingEvent changes only when
     * mVideoType is 1 or 4.
     */
    private var currentEvent: STREPGEvent? = null
    private var showingEvent: STREPGEvent? = null

    private var currentPosAsUtcTextForOnDestroy: String? = null

    /**
     * READY checks horizontalScrolling first; while it is true, canZappingPlay alone decides
     * between play and pause.
     */
    private var horizontalScrolling = false
    private var videoVisiblePercent = 0f

    /**
     * While the seek button is disabled, the next PLAY sends the pending action with its view
     * point, but only when both are set. It then re-enables the button and clears both values.
     */
    private var enabledSeekButton = true
    private var nextSeekButtonAction: String? = null
    private var nextSeekButtonViewPoint: Long? = null

    /**
     * Loaded on first use, then reused.
     */
    private val bounceAnimation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.bounce)
    }

    /**
     * Stays at -1 until the first PAUSE saves the millisecond position; if the controller is null,
     * the elvis return leaves the old value in place.
     */
    private var dvrStartPosition: Long = -1

    /**
     * Stored as lambdas so each periodic task keeps one stable reference.
     */
    private val mVideoProgressUpdateTask: () -> Unit = {
        updateVideoProgress()
    }

    private val mVideoPositionCheckTask: () -> Unit = {
        checkVideoPosition()
    }

    /**
     * -1 means not set yet. The first media that has its ad fields added stores the current time,
     * and later media keep that value.
     */
    private var liveStartUTC: Long = -1
    /**
     * Set to null as soon as media arrives and posted with the registered UUID later; a failed
     * fetch posts an empty string. So null means the lookup is pending and "" means it failed.
     */
    private var vrUuid = MutableLiveData<String?>()

    /**
     * Placeholder video and DVR values with empty strings and zeros, used until real episode data
     * replaces them.
     */
    private var mDvrVideo = CdnLiveEpisodeContentDataEntity.Video("", "", "")
    private var mLiveVideo = CdnLiveEpisodeContentDataEntity.Video("", "", "")
    private var mDvr = CdnLiveEpisodeContentDataEntity.DVR(false, 0, 0)
    /**
     * Subtitle buttons start hidden for both live and DVR.
     */
    private var mLiveSubtitleButtonVisibility = View.GONE
    private var mDvrSubtitleButtonVisibility = View.GONE

    /**
     * Read lazily, because the context's resources are only needed the first time the suffix is
     * used.
     */
    private val repeatCountSuffix by lazy {
        context.getString(R.string.repeat_count_suffix)
    }

    private var isNearestToCenter = true

    /**
     * Cleared on every PLAY event.
     */
    private var isPlayFromBeginning = false

    /**
     * Set once a space event or an event with a non-empty refId arrives; after that, a failed EPG
     * fetch no longer replaces the program id.
     */
    private var enableEpgEvent = false

    /**
     * Makes the refId fallback on EPG failure happen at most once.
     */
    private var isNoUseEPG = false

    /**
     * Read only on PLAY, and only together with mVideoType 2.
     */
    private var needSeekToNowInDvr = false

    /**
     * Public to read, private to set. It holds the last lifecycle event except TIMELINE_UPDATE,
     * which is never stored.
     */
    var lifecycleEvent: LifecycleEvent? = null
        private set

    private var lastType = -1

    private var counter = 10

    /**
     * Receives program-guide updates and keeps the current event, the beacon program id and the
     * listener in step with the broadcast.
     */
    private val epgCallback = object : StreaksApiCallback.EPGCallback {
        override fun onModelUpdated(epg: STREPG) {
            Timber.d("[EPG] 番組表更新 " + epg)
            mEpg = epg
            // The back-to-live visibility is recomputed from the whole model each time the guide
            // changes.
            updateBackToVisibilityCondition(epg)
        }

        override fun <T : STREPGEvent> onProgramChanged(event: T) {
            val now = TVer.getCurrentTime()
            // A missing endAt becomes 0, so the time check passes and only the type and
            // special-mode checks decide. The end handling runs only for types 1 and 4 outside
            // special mode.
            if (now >= mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L && (mVideoType == 1 || mVideoType == 4) && !mIsFromSpecial) {
                sendAudienceLog("end")
                // A detail screen leaves fullscreen first, clears the stored position text, stops
                // playback and shows the pause overlay; any other host just gets a chance to
                // switch to the next live.
                when (mListener) {
                    is LiveDetailFragment -> {
                        val detailFragment = mListener as LiveDetailFragment
                        if (isFullScreen) {
                            detailFragment.onClickResize()
                        }
                        currentPosAsUtcTextForOnDestroy = null
                        stopVideo()
                        detailFragment.currentLiveStopAction()
                        mBinding.livePauseLayout.root.visibility = View.VISIBLE
                    }
                    else -> {
                        // "begin/main" is logged only on the timeline, and only for events that
                        // are not space events.
                        if (mListener?.viewType == ViewType.TIME_LINE && event !is STREPGEvent.STREPGSpaceEvent) {
                            sendAudienceLog("begin/main")
                        }
                        mListener?.changeCurrentLiveIfNeeded(event)
                    }
                }
            }
            // A space event marks a gap between programs. Outside special mode the beacon gets
            // "offset"; in special mode it gets the next episode id, if there is one.
            if (event is STREPGEvent.STREPGSpaceEvent) {
                Timber.d("[EPG] 空イベント期間開始")
                enableEpgEvent = true
                if (!mIsFromSpecial) {
                    beaconHandler?.updateProgramId("offset")
                } else if (!TextUtils.isEmpty(mNextLiveEpisodeId)) {
                    beaconHandler?.updateProgramId(mNextLiveEpisodeId)
                }
            }
            Timber.d("[EPG] イベント開始 " + event.getMonitoredVariables())
            Timber.d("$mTag onProgramChanged " + event.getMonitoredVariables())
            // The back-to-live control is hidden at each program change except on the timeline.
            if (mListener?.viewType != ViewType.TIME_LINE) {
                mBinding.dvrController.backToLiveParent.visibility = View.GONE
            }
            // Updated before the refId check, because that check reads currentEvent.
            updateCurrentEvent(event)

            // A non-empty refId on the new event becomes the beacon program id and also turns
            // enableEpgEvent on.
            if (!mIsFromSpecial) {
                currentEvent?.refId?.let {
                    if (it.isNotEmpty()) {
                        enableEpgEvent = true
                        beaconHandler?.updateProgramId(it)
                    }
                }
            }
        }

        // Compares against currentEvent before updateCurrentEvent overwrites it. A change in
        // duration notifies the listener and refreshes the timeline; a change only in the title
        // just notifies the listener.
        override fun <T : STREPGEvent> onProgramUpdated(event: T) {
            Timber.d("[EPG] イベント更新 " + event.getMonitoredVariables())
            Timber.d("$mTag onProgramUpdated " + event.getMonitoredVariables())
            if (currentEvent?.getDuration() != event.getDuration()) {
                mListener?.onProgramUpdate()
                onUpdatedTimeline()
            } else if (currentEvent?.getTitle() != event.getTitle()) {
                mListener?.onProgramUpdate()
            }
            updateCurrentEvent(event)
        }

        // Falls back to the media's refId, but only when no EPG event has set a program id and the
        // fallback has not run before.
        override fun onGetModelFailed(e: Exception) {
            Timber.e(e, "[EPG] 番組表取得失敗")
            Timber.e(e, "$mTag onGetModelFailed")
            if (!isNoUseEPG && !enableEpgEvent) {
                beaconHandler?.updateProgramId(mMedia?.refId)
                isNoUseEPG = true
            }
        }

        // Always stores the event and refreshes the player parts; the shown event and back-to-live
        // state follow it only for types 1 and 4.
        private fun updateCurrentEvent(event: STREPGEvent) {
            currentEvent = event
            if (mVideoType == 1 || mVideoType == 4) {
                showingEvent = event
                updateBackToVisibilityCondition(event)
            }
            updatePlayerParts()
        }
    }

    /**
     * Failures are only logged; nothing else depends on this callback.
     */
    private val tracksCallback = object : StreaksApiCallback.TracksCallback {
        override fun onGetModelFailed(e: Exception) {
            Timber.e(e, "onGetModelFailed")
        }
    }

    /**
     * Holds at most one ad: STARTED removes any queued ad before adding the new one, and no other
     * path adds.
     */
    private val adCompanionAdQueue = ArrayDeque<STRAd>()

    /**
     * Translates player lifecycle, error and ad callbacks into UI changes, screen-on handling and
     * audience logs.
     */
    private val mSTRPlayerListener = object : STRPlayerListener {
        // Armed on READY unless the start came from a grab, and used on the next PLAY, so
        // "begin/main" is sent once for each READY.
        private var needBeginMain = false

        override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
            // TIMELINE_UPDATE is left out of both the stored event and the debug log.
            if (lifecycleEvent != LifecycleEvent.TIMELINE_UPDATE) {
                this@LivePlaybackControllerView.lifecycleEvent = lifecycleEvent
                Timber.d("$mTag onReceiveLifecycleEvent: $lifecycleEvent")
            }
            when (lifecycleEvent) {
                // The order matters: the play or pause choice comes first, then the position,
                // logger type and switch logs read the new video type. For example, type 4 with
                // the click flag logs "from_dvr", and type 2 logs "from_live".
                LifecycleEvent.READY -> {
                    Timber.d("$mTag onReceiveLifecycleEvent: changeState $state -> ${State.READY} horizontalScrolling=${horizontalScrolling} videoVisiblePercent=${videoVisiblePercent}")
                    isLoading = false
                    needBeginMain = !needSendLogVideoChangeByGrab
                    state = State.READY
                    Timber.d("$mTag LifecycleEvent.READY mIsResumed $mIsResumed")
                    // When scrolling is blocked from playing, or the view is not resumed, it
                    // pauses and asks to play at the next resume, so the start is deferred rather
                    // than lost.
                    if (horizontalScrolling) {
                        if (canZappingPlay()) {
                            mPlayBackController?.play()
                        } else {
                            mPlayBackController?.pause()
                            setShouldPlayAtNextResume(true)
                        }
                    } else if (mIsResumed) {
                        mPlayBackController?.play()
                    } else {
                        mPlayBackController?.pause()
                        setShouldPlayAtNextResume(true)
                    }
                    mFirstReady = false
                    mBinding.loadingParent.visibility = View.GONE
                    updateSpeedView(mPlayBackController?.rate ?: 1.0f)
                    beginPosition = (mPlayBackController?.currentPositionAsUTC ?: 0L) / 1000
                    mMovieLogger?.setVideoType(if (mVideoType != 3 && mVideoType != 2) "live" else "dvr")
                    if (needSendLogVideoChangeByClickBtn) {
                        sendAudienceLog(if (mVideoType != 3 && mVideoType != 2) "from_dvr" else "from_live")
                    } else if (needSendLogVideoChangeByGrab && (mVideoType == 4 || mVideoType == 1)) {
                        sendAudienceLog("from_dvr/grab_tail")
                    }
                    needSendLogVideoChangeByClickBtn = false
                    needSendLogVideoChangeByGrab = false
                    updateSubtitleVisibility(mVideoType)
                }
                // Each timeline change keeps the screen on and refreshes the DVR length before the
                // position is moved toward the live target.
                LifecycleEvent.TIMELINE_UPDATE -> {
                    setKeepScreenOn(true)
                    updateDVRDuration()
                    moveToLiveDestPosition()
                }
                LifecycleEvent.PAUSE -> {
                    setKeepScreenOn(false)
                    // If the controller is null, the elvis operator returns from the whole
                    // callback, after keep-screen-on has already been turned off.
                    dvrStartPosition = mPlayBackController?.currentMsPosition ?: return
                }
                // A pending seek-button log is sent before the begin log and before the seek to
                // now.
                LifecycleEvent.PLAY -> {
                    if (!enabledSeekButton) {
                        val action = nextSeekButtonAction
                        val viewPoint = nextSeekButtonViewPoint

                        if (action != null && viewPoint != null) {
                            sendAudienceLog(action, viewPoint = viewPoint)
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
                    setKeepScreenOn(true)
                    mBinding.loadingParent.visibility = View.GONE
                    updateVideoProgress()
                    // && binds tighter than ||, so type 3 seeks to the current time on every PLAY,
                    // while type 2 seeks only when needSeekToNowInDvr is set, and that flag is
                    // then cleared.
                    if (mVideoType == 3 || mVideoType == 2 && needSeekToNowInDvr) {
                        mPlayBackController?.seekToUtc(TVer.getCurrentTime())
                        needSeekToNowInDvr = false
                    }
                    updateSubtitleVisibility(mVideoType)
                }
                LifecycleEvent.PLAYBACK_PARAMETER_CHANGE -> {
                    updateSpeedView(mPlayBackController?.rate ?: 1.0f)
                }
                LifecycleEvent.BUFFERING -> {
                    setKeepScreenOn(true)
                }
                // Both events send a player event, "end" on the timeline and "stop" elsewhere, but
                // only TERMINATE resets state and isLoading.
                LifecycleEvent.END, LifecycleEvent.TERMINATE -> {
                    setKeepScreenOn(false)
                    TVerLog.sendEvent(
                        bSendReferrer = true,
                        bSendRefCount = false,
                        sScreenName = mListener?.screenName ?: "",
                        gaType = TVerLog.GAType.EVENT,
                        sCategory = "player",
                        sAction = if (mListener?.viewType == ViewType.TIME_LINE) {
                            "end"
                        } else {
                            "stop"
                        },
                        sLabel = getCurrentPosAsUtcText()
                    )
                    if (lifecycleEvent == LifecycleEvent.TERMINATE) {

                        state = State.IDLE
                        isLoading = false
                    }
                }
                LifecycleEvent.CONTENT_COMPLETE -> {
                    sendAudienceLog("end/main")
                }
                // Live types (not 2 or 3) stop and notify the detail screen, but only outside the
                // timeline. DVR types outside the timeline notify the detail screen and release
                // the player. DVR types on the timeline show the end overlay instead.
                LifecycleEvent.ALL_COMPLETE -> {
                    setKeepScreenOn(false)
                    if (mVideoType != 3 && mVideoType != 2) {
                        if (mListener?.viewType != ViewType.TIME_LINE) {
                            if (isFullScreen) {
                                mListener?.onClickResize()
                            }
                            currentPosAsUtcTextForOnDestroy = null
                            stopVideo(true)
                            if (mListener is LiveDetailFragment) {
                                (mListener as? LiveDetailFragment)?.currentLiveStopAction()
                            }
                        }
                    } else {
                        if (mListener?.viewType != ViewType.TIME_LINE) {
                            if (isFullScreen) {
                                mListener?.onClickResize()
                            }
                            if (mListener is LiveDetailFragment) {
                                (mListener as? LiveDetailFragment)?.currentDvrStopAction()
                            }
                            releasePlayer()
                        } else {
                            TVerLog.sendTVerTagEvent(
                                sScreenName = mListener?.screenNameForEvent ?: "",
                                sCategory = "player",
                                sAction = "end",
                                sLabel = getCurrentPosAsUtcText()
                            )
                            mBinding.dvrEndParent.visibility = View.VISIBLE
                            mBinding.dvrController.root.visibility = View.INVISIBLE
                            // The replay button is hidden only when the host is a channel screen
                            // that reports its channel is not live now; every other host shows it.
                            mBinding.dvrEndLayout.replayLive.visibility =
                                if (mListener is LiveChannelFragment && !(mListener as LiveChannelFragment).isChannelLivePlayingNow()) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            setTimelineUpdateLayoutOnReleased()
                            updateSeekBarVisibility()
                        }
                    }
                }
                // Reloads the stored play data to start a new session.
                LifecycleEvent.SSAI_SESSION_INVALID -> {
                    loadVideo(mSimulPlayData)
                }
                else -> {
                    // nop
                }
            }
        }

        override fun onRenderedFirstFrame() {
            Timber.d("$mTag onRenderedFirstFrame")
            // The first drawn frame removes the loading overlay even if no PLAY event has come
            // yet.
            mBinding.loadingParent.visibility = View.GONE
        }

        // On each state change the DVR length and player parts are refreshed; the position check
        // runs only when the player is ready and set to play.
        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            Timber.d("$mTag onPlayerStateChanged state:$state, playWhenReady:$playWhenReady")
            updateDVRDuration()
            updatePlayerParts()
            if (state == Player.STATE_READY && playWhenReady) {
                checkVideoPosition()
            }
        }

        // Releases the player and shows the exception text under a fixed message.
        override fun onPlayerError(e: StreaksPlaybackException?) {
            Timber.e(e, "$mTag onPlayerError")
            releasePlayerAndShowMessage("Playerエラーが発生しました。" + System.lineSeparator() + e)
            setKeepScreenOn(false)
        }

        override fun onAdError(e: STRAdLoadException) {
            Timber.e(e, "$mTag onAdError")
            setKeepScreenOn(false)
        }

        // When the ad mode ends, the loading overlay is hidden and the lowest-bitrate limit is
        // lifted, so content plays at normal quality.
        override fun onAdModeChanged(isAd: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int) {
            Timber.d("$mTag onAdModeChanged isAd:${isAd} isPlayingAd:${mPlayBackController?.isPlayingAd}")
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

        // Ad break times are converted to an array before they are handed to setInfo; null stays
        // null.
        override fun notifyLiveAdStatus(adGroupTimeMs: Array<LongArray>?) {
            setInfo(adGroupTimeMs?.filterNotNull()?.toTypedArray())
        }

        override fun onAdEvent(strAd: STRAd) {
            val eventType = strAd.getEventType()

            if (eventType != STRAd.STRAdEventType.AD_PROGRESS) {
                Timber.d("$mTag onAdEvent eventType=$eventType title=${strAd.getTitle()}")
            }

            // Clears the companion ad by notifying the listener with a null container.
            val resetCompanionAd = {
                mListener?.onNotifyCompanionAd(null)
            }

            when (eventType) {
                STRAd.STRAdEventType.RESUMED -> {
                    setKeepScreenOn(true)
                }

                STRAd.STRAdEventType.STARTED -> {
                    setKeepScreenOn(true)
                    Timber.d("$mTag strAd: $strAd")
                    // Any companion ad still queued is cleared before the new one is queued and
                    // its display container is handed over.
                    if (companionAdSlots != null && isShowCompanionAd(strAd)) {
                        if (adCompanionAdQueue.isNotEmpty()) {
                            adCompanionAdQueue.removeFirst()
                            resetCompanionAd()
                        }
                        adCompanionAdQueue.add(strAd)
                        mListener?.onNotifyCompanionAd(
                            mPlayBackController?.currentDisplayContainer
                        )
                    }
                }

                STRAd.STRAdEventType.COMPLETED -> {
                    setKeepScreenOn(false)

                    mBinding.adLink.visibility = View.GONE

                    // The queued ad is removed only when its pod position matches the ad that
                    // completed, so a different ad's completion keeps it.
                    if (companionAdSlots != null && isShowCompanionAd(strAd)) {
                        val firstAd = adCompanionAdQueue.firstOrNull()
                        if (firstAd != null && firstAd.getAdPodInfo().getAdPosition() == strAd.getAdPodInfo()
                                .getAdPosition()
                        ) {
                            adCompanionAdQueue.removeFirst()
                            resetCompanionAd()
                        }
                    }
                }
                else -> {
                    // NOP
                }
            }
            // Runs after the UI handling above, so the enter and exit logs carry each ad's custom
            // info.
            when (eventType) {
                STRAd.STRAdEventType.STARTED -> {
                    sendAudienceLog("ad/enter", adInfoCustom = strAd.getAdInfoCustom())
                }
                STRAd.STRAdEventType.COMPLETED -> {
                    sendAudienceLog("ad/exit", adInfoCustom = strAd.getAdInfoCustom())
                }
                else -> {
                    // NOP
                }
            }
            drawAdView(strAd)
        }

        override fun onDetectMetadata(strMeta: STRMeta?) {
            Timber.d("onDetectMetadata $strMeta")
            Timber.d("開始タグ？ ${strMeta?.getMetaData()?.getAttributes()?.isAdInsertion()}")
        }

        // ALL_ADS_COMPLETED shows the loading overlay, which stays until the first frame, a PLAY,
        // a READY or the end of ad mode hides it.
        private fun drawAdView(ad: STRAd) {
            when (ad.getEventType()) {
                STRAd.STRAdEventType.STARTED -> {
                    handleStartedAd(ad)
                }
                STRAd.STRAdEventType.ALL_ADS_COMPLETED -> {
                    handleFinishedAd()
                    mBinding.loadingParent.visibility = View.VISIBLE
                }
                else -> {
                    // NOP
                }
            }
        }

        override fun onReachToLiveEdge(remainingMs: Long) {
            // do nothing
        }

        override fun onCSAILoadingChanged(isLoading: Boolean, type: Int) {
            // do nothing
        }
    }

    /**
     * Receives the media lookup result and either starts loading it or falls back and shows an
     * error.
     */
    private val playbackApiCallback = object : StreaksApiCallback.PlaybackApiCallback {
        override fun onGetMedia(media: STRMedia?) {
            // Media without a current source is handled the same way as no media.
            if (media == null || media.getCurrentSource() == null) {
                releasePlayerAndShowMessage("動画ファイルがありません")
                return
            }
            // Only types 2 and 4 may load; 1 and 3 are the types a failed fetch switches to.
            if (mVideoType == 3 || mVideoType == 1) {
                releasePlayerAndShowMessage("画面の状態が不正です")
                return
            }

            Timber.d("$mTag onGetMedia")
            vrUuid.value = null
            // The UUID is looked up on the IO dispatcher, while the logging and the stored media
            // id and content data are handled on the main dispatcher.
            launchIoCoroutine {
                vrUuid.postValue(TVerViewRightsUUIDUtil.getRegisteredUUID(media.refId ?: ""))
                withContext(Dispatchers.Main) {
                    TVerViewRightsUUIDUtil.logLiveUUID()
                    TVerViewRightsUUIDUtil.setMediaId(media.refId)
                    TVerLiveBroadCastUtil.setCdnLiveEpisodeContentData(
                        mCdnLiveEpisode?.contentData
                    )
                }
            }
            // mMedia, liveStartUTC and loadVideo are set only once the ad fields have been added.
            media.addAdFields {
                mMedia = media

                if (liveStartUTC == -1L) {
                    liveStartUTC = TVer.getCurrentTime()
                }
                loadVideo(media)
            }
        }

        override fun onGetModelFailed(e: Exception) {
            isLoading = false
            Timber.e(e, "$mTag onGetModelFailed")

            // Posts an empty string to mark the lookup as failed, in contrast to the null set when
            // media arrives.
            launchIoCoroutine {
                vrUuid.postValue("")
            }

            // A failed fetch changes type 2 to 3 and type 4 to 1, and any other type stays the
            // same, so the next onGetMedia rejects the failed type.
            when (mVideoType) {
                2 -> {
                    setMVideoType(3)
                }
                4 -> {
                    setMVideoType(1)
                }
                else -> {
                    // nop
                }
            }

            releasePlayerAndShowMessage("動画データを取得できませんでした。")
        }
    }
}
