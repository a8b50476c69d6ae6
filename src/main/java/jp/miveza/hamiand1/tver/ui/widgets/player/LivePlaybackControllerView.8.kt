/*
 * A live-stream player overlay that follows the host lifecycle. When the lifecycle stops,
 * toBackground pauses playback and records whether to resume, where playback was, and whether an
 * ad was on screen. When it is destroyed, the view sends any stop log not yet sent and then
 * releases disposables, listeners, the beacon handler and the playback controller. Click handlers
 * on the live controller send analytics events and drive mPlayBackController. The flags
 * alreadySendStopLog and currentPosAsUtcTextForOnDestroy are shared by the pause button,
 * toBackground and onDestroy, so a stop log already sent by the pause button is not sent again on
 * destroy.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.melrovio.streaksplayer.beaconlib.STRBeaconHandler
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.streaks_api.PlaybackApiCaller
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import timber.log.Timber

/**
 * onStop and onDestroy only run once this view is added as an observer to a Lifecycle.
 */
class LivePlaybackControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Read from mListener.viewType to pick the analytics category of the play-from-beginning event
     * and the message path shown to users who are not logged in.
     */
    enum class ViewType {
        DETAIL,
        DETAIL_FROM_SPECIAL_LIVE,
        TIME_LINE,
    }

    /**
     * Set when the pause button sends the stop log and cleared when play resumes; while true,
     * onDestroy sends no stop logs.
     */
    private var alreadySendStopLog = false
    private var beaconHandler: STRBeaconHandler? = null

    private val mBinding: ViewLivePlaybackControllerBinding

    internal var mPlayBackController: STRPlayBackController? = null

    private var mIsInZappingMode: Boolean = false
    private var hasTimelineUpdate = false

    internal var mTag: String

    private val mDisposables: CompositeDisposable
    private val mFavoriteRegistrationPresenter: ApiFavoriteSeriesRegistrationPresenter

    internal var mVideoType: Int

    private var currentEvent: STREPGEvent? = null

    internal var mListener: PlaybackControllerListener? = null
    internal var mCdnLiveEpisode: CdnLiveEpisode? = null
    private var mSimulPlayData: TVerAppLivePlayer? = null

    /**
     * True after a user pause through the play/pause button, false after a user play.
     */
    private var isIntentionalPause = false

    /**
     * onStop does nothing unless this is true, toBackground clears it, and favorite taps are
     * ignored while it is false.
     */
    private var mIsResumed = false
    private var mIsCreated = false

    /**
     * These three are written only by toBackground, and only when the controller was playing at
     * that moment.
     */
    private var shouldPlayAtNextResume = false
    private var needSendLogInBackground = false
    /**
     * Held in seconds: a UTC position of 125_900 ms is stored as 125.
     */
    private var positionBeforeGoToBackground: Long = 0L
    /**
     * Captured before pause() so it records whether an ad was playing when the view went to the
     * background.
     */
    private var playAdBeforeStartPos: Boolean = false

    // Playback position text kept for the stop log sent from onDestroy
    private var currentPosAsUtcTextForOnDestroy: String? = null

    var isInvisibleWhenChangePage: Boolean = false

    private var needSendLogVideoChangeByClickBtn: Boolean = false

    private var isPlayFromBeginning: Boolean = false

    private var isHandlingAdLink = false

    private var isOverlayModal = false

    /**
     * The mIsResumed guard makes a second onStop, or an onStop before any resume, a no-op.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        if (!mIsResumed) return

        Timber.d("$mTag onStop: isPlaying=${mPlayBackController?.isPlaying()}")
        toBackground()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("$mTag onDestroy")
        super.onDestroy(owner)

        // The TVer tag event needs the position text captured in toBackground; the audience stop
        // log is sent even when that text is null.
        if (!alreadySendStopLog) {
            currentPosAsUtcTextForOnDestroy?.let {
                TVerLog.sendTVerTagEvent(
                    mListener?.screenNameForEvent.orEmpty(),
                    "player",
                    "stop",
                    it,
                )
            }
            sendAudienceLog("stop")
        }

        // Clearing subscriptions and detaching the presenter listener before stopping video keeps
        // late callbacks from reaching a destroyed view.
        mDisposables.clear()
        mFavoriteRegistrationPresenter.setListener(null)
        beaconHandler?.destory()
        beaconHandler = null

        mSimulPlayData = null
        stopVideo(true)
        mIsCreated = false

        // Removes the touch listener and the touch delegates installed on the parents of the
        // forward and rewind buttons.
        setOnTouchListener(null)

        (mBinding.forwardRepeatable.parent as? View)?.touchDelegate = null
        (mBinding.rewindRepeatable.parent as? View)?.touchDelegate = null
    }

    private var playbackApiCaller: PlaybackApiCaller? = null
    private val playbackApiCallback: StreaksApiCallback.PlaybackApiCallback

    /**
     * Cancels the pending VR UI sequence, snapshots the playing state and pauses, then decides
     * whether to stop the video or only release the Streaks playback API caller.
     */
    fun toBackground() {
        Timber.d("$mTag ${::toBackground.name}")
        cancelVrUuiChangedSequence()
        mIsResumed = false

        playAdBeforeStartPos = mPlayBackController?.isPlayingAd() == true
        if (mPlayBackController?.isPlaying() == true) {
            shouldPlayAtNextResume = true
            needSendLogInBackground = true
            // The position is read before pause() below, so it reflects where playback was while
            // it was still running.
            positionBeforeGoToBackground = (mPlayBackController?.getCurrentPositionAsUTC() ?: 0L) / 1_000L
        } else {
            needSendLogInBackground = false
        }
        mPlayBackController?.run {
            pause()
        }

        // Taken after the pause, this overwrites the null that the pause button may have set, so a
        // later onDestroy logs this position.
        currentPosAsUtcTextForOnDestroy = currentPosAsUtcText

        // The video is fully stopped only when the view is hidden on a page change, no ad link is
        // being handled, and the video type is 1, 3 or 4. Every other path only drops the playback
        // API caller. Clearing isHandlingAdLink on those paths means the next toBackground call is
        // judged afresh.
        if (isInvisibleWhenChangePage && !isHandlingAdLink) {
            when (mVideoType) {
                1,
                4,
                3,
                -> {
                    stopVideo(true)
                }
                else -> {
                    isHandlingAdLink = false
                    destroyStreaksApiCaller(playbackApiCaller, playbackApiCallback)
                    playbackApiCaller = null
                }
            }
        } else {
            isHandlingAdLink = false
            destroyStreaksApiCaller(playbackApiCaller, playbackApiCallback)
            playbackApiCaller = null
        }

        // In zapping mode the loading overlay is left showing while the view is backgrounded.
        if (mIsInZappingMode) mBinding.loadingParent.isVisible = true
    }

    /**
     * Marks a modal as covering the player, hides the repeat counter at once, then runs the same
     * pause handling as the lifecycle's onPause.
     */
    fun onShowModal(owner: LifecycleOwner) {
        isOverlayModal = true
        hideRepeatableCountImmediately()
        onPause(owner)
    }

    /**
     * Clears the timeline-update flag and refreshes the visibility of the update layout to match.
     */
    fun notifyStartedLoadingTimeline() {
        hasTimelineUpdate = false
        updateTimelineUpdateLayoutVisible()
    }

    /**
     * The ad link and top shadow start hidden; close and resize only forward to the listener.
     */
    private fun setupAdController() {
        val adController = mBinding.adController
        mBinding.adLink.isVisible = false
        adController.shadowTop.isVisible = false

        adController.close.setOnClickListener {
            mListener?.close()
        }

        adController.resizeFrame.setOnClickListener {
            mListener?.onClickResize()
        }
    }

    private fun setupLiveController() {
        val liveController = mBinding.liveController

        liveController.close.setOnClickListener {
            Exclusive.normal().tap {
                mListener?.close()
            }
        }

        liveController.playPause.setOnClickListener {
            Exclusive.normal().tap {
                extendTimeToAutoHide()

                // Logging happens before the toggle below, while isPlaying still reports the state
                // the user saw.
                if (mPlayBackController?.isPlaying() == true) {
                    TVerLog.sendEvent(
                        isScreenBehavior = true,
                        isForce = false,
                        mListener?.screenName.orEmpty(),
                        TVerLog.GAType.EVENT,
                        "player",
                        "pause",
                        currentPosAsUtcText,
                    )
                    TVerLog.sendTVerTagEvent(
                        mListener?.screenNameForEvent.orEmpty(),
                        "player",
                        "stop",
                        currentPosAsUtcText,
                    )
                    sendAudienceLog("stop")

                    alreadySendStopLog = true
                }

                // When there is no controller, isPlaying() is null, so neither branch runs, but
                // updateVideoPlayingOrPausing below still refreshes the UI.
                when (mPlayBackController?.isPlaying()) {
                    true -> {
                        isIntentionalPause = true
                        // The stop log was just sent, so the position text is cleared to keep
                        // onDestroy from sending it again.
                        currentPosAsUtcTextForOnDestroy = null
                        stopVideo()
                        mBinding.livePauseLayout.root.isVisible = true
                    }

                    false -> {
                        isIntentionalPause = false
                        // Re-arms the stop log so the next pause or destroy sends one.
                        alreadySendStopLog = false
                        mPlayBackController?.play()
                    }

                    else -> {
                        // 何もしない
                    }
                }

                updateVideoPlayingOrPausing()
            }
        }

        liveController.resizeFrame.setOnClickListener {
            Exclusive.normal().tap {
                TVerLog.sendEvent(
                    isScreenBehavior = true,
                    isForce = false,
                    mListener?.screenName.orEmpty(),
                    TVerLog.GAType.EVENT,
                    "player",
                    if (isFullScreen) "screen/embed" else "screen/full",
                    currentPosAsUtcText,
                )
                mListener?.onClickResize()
            }
        }

        liveController.shareFrame.setOnClickListener {
            Exclusive.normal().tap {
                liveController.share.startAnimation(bounceAnimation)

                TVerLog.sendEvent(
                    isScreenBehavior = true,
                    isForce = false,
                    mListener?.screenName.orEmpty(),
                    TVerLog.GAType.EVENT,
                    "player", "share", "",
                )
                extendTimeToAutoHide()
                mListener?.showShareChooserSheet()
            }
        }

        liveController.favoriteFrame.setOnClickListener {
            Exclusive.normal().tap {
                // Ignores taps while not resumed; when the episode has no series ID, nothing
                // happens.
                if (!mIsResumed) return@tap

                extendTimeToAutoHide()

                mCdnLiveEpisode?.contentData?.seriesID?.let { seriesID ->
                    clickFavoriteButton(seriesID, liveController.favoriteAnimation, liveController.favorite)
                }
            }
        }

        liveController.qualityFrame.setOnClickListener {
            onClickQualityFrame()
        }

        liveController.channelSwitching.root.setOnClickListener {
            Exclusive.normal().tap {
                mListener?.onClickZappingButton()
            }
        }

        liveController.playFromBeginning.setOnClickListener {
            Exclusive.normal().tap {
                TVerLog.sendEvent(
                    isScreenBehavior = true,
                    isForce = false,
                    mListener?.screenName.orEmpty(),
                    TVerLog.GAType.EVENT,
                    if (mListener?.viewType == ViewType.TIME_LINE && !isFullScreen) {
                        "app"
                    } else {
                        "player"
                    },
                    "to/dvr", currentPosAsUtcText,
                )
                TVerLog.sendTVerTagEvent(
                    mListener?.screenNameForEvent.orEmpty(),
                    "player",
                    "to/dvr",
                    currentPosAsUtcText,
                )
                sendAudienceLog("to_dvr")
                // These flags are set before loadDvrMedia starts loading the current EPG event
                // from DVR with the argument 1L.
                needSendLogVideoChangeByClickBtn = true
                isPlayFromBeginning = true
                loadDvrMedia(currentEvent, 1L)
            }
        }

        liveController.playFromBeginningNotLoggedIn.setOnClickListener {
            Exclusive.normal().tap {
                mListener?.let {
                    // The DETAIL view uses the plain appeal path and the other two view types use
                    // the live_dvr path. A null viewType passes a null path, and with no listener
                    // nothing is called.
                    val path = when (it.viewType) {
                            ViewType.DETAIL -> "/0/message/appeal_account"
                            ViewType.DETAIL_FROM_SPECIAL_LIVE -> "/0/message/appeal_account/live_dvr"
                            ViewType.TIME_LINE -> "/0/message/appeal_account/live_dvr"
                            null -> null
                        }
                    it.onClickToBeginningNotLoggedIn("player", path)
                }
            }
        }

        // Subtitle controls are set up last, after every live controller button has its handler.
        setupLiveSubtitle()
    }

    companion object
}
