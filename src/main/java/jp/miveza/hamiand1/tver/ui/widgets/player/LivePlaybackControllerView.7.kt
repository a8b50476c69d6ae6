/*
 * A player controller overlay for live and DVR streams whose behaviour follows a lifecycle owner.
 * onCreate wires it up once: click and touch handlers for the overlay and the repeatable seek
 * buttons, event-bus subscriptions and the seek bar listener. onResume either runs a deferred load
 * or, depending on mVideoType and state, loads media or resumes playback. onPause hands off to
 * toBackground unless a share transition is in progress. mBinding is lateinit, so it must be
 * assigned before onCreate runs, or the first binding access throws.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.ScreenEvent
import jp.miveza.hamiand1.tver.ui.widgets.view.RepeatableClickListener
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.player.STRPlayBackController
import timber.log.Timber

/**
 * Each instance owns its own subscriptions in mDisposables and a state machine kept in state.
 */
class LivePlaybackControllerView : FrameLayout, DefaultLifecycleObserver {
    companion object {}

    /**
     * Read back through mListener?.viewType; only TIME_LINE changes behaviour here, by guarding
     * DVR loading in onResume.
     */
    enum class ViewType {
        DETAIL,
        DETAIL_FROM_SPECIAL_LIVE,
        TIME_LINE,
    }

    /**
     * When set, this receives every touch on both seek buttons in place of the button's own
     * onTouchEvent, so the button's click handling is bypassed.
     */
    private var closeGesture: View.OnTouchListener? = null
    private var currentEvent: STREPGEvent? = null
    /**
     * Compared against raw screen coordinates, so it must hold the button bounds in screen space.
     * While null, the tap flag keeps its last value.
     */
    private var forwardSeekButtonRect: Rect? = null
    private var horizontalScrolling = false
    private var isInBackground = false
    private var isInvisibleWhenChangePage = false
    private var isLoading = false
    private var isOverlayModal = false
    private var isTapForwardSeekButton = false
    private var isTapRewindSeekButton = false
    /**
     * Its series ID is matched against favorite-change events to decide whether to refresh the
     * favorite view.
     */
    private var mCdnLiveEpisode: CdnLiveEpisode? = null
    private var mIsCreated = false
    private var mIsFavoriteRegistered = false
    private var mIsFromSpecial = false
    private var mIsInZappingMode = false
    private var mIsResumed = false
    private var mIsSeeking = false
    private var mListener: PlaybackControllerListener? = null
    private var mMovieLogger: TVerMovieLogger? = null
    /**
     * Run at most once, on the next onResume, and then cleared. It takes priority over the
     * autoplay path.
     */
    private var mPendingLoadVideo: Runnable? = null
    private var mPlayBackController: STRPlayBackController? = null
    private var mSeekBar: SeekBar? = null
    private var needSendLogInBackground = false
    /**
     * Sent as the position of the "sleep" audience log when the screen turns off.
     */
    private var positionBeforeGoToBackground = 0L
    private var rewindSeekButtonRect: Rect? = null
    /**
     * Forces the load-or-play path on the next onResume and is cleared at the end of every
     * onResume.
     */
    private var shouldPlayAtNextResume = false
    private var mTag: String = ""
    private val mDisposables = CompositeDisposable()
    private var state = State.IDLE
    /**
     * Branches below key on this value: 1 and 4 load live media, 2 and 3 load DVR media and
     * restore the seek bar, and 1 and 2 turn a seek into a DVR load instead of seekTo.
     */
    private var mVideoType = 0
    private var dvrStartPosition = 0L

    // ------------
    // ライフサイクル

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Timber.d("$mTag onCreate (isCreated=$mIsCreated)")
        if (mIsCreated) {
            // 複数回呼ばれる可能性があるので2回目以降は無視する
            return
        }
        // The flag is set before any setup, so later calls return early even if a setup step
        // throws.
        mIsCreated = true
        setupAdController()
        setupLiveController()
        setupDvrController()
        setupLivePauseLayout()
        setupLiveSuspendLayout()
        setupDvrEndLayout()
        setupTimelineUpdateLayout()
        setupSubtitleView()

        // In zapping mode the tap only reaches the listener while resumed. Otherwise it toggles
        // between showing and hiding the controllers and the repeatable overlays, keyed on the
        // controllers' visibility.
        mBinding.root.setOnClickListener {
            Exclusive.normal().tap {
                if (mIsInZappingMode) {
                    if (mIsResumed) {
                        mListener?.onClickZappingButton()
                    }
                } else {
                    if (mBinding.controllers.visibility == View.VISIBLE) {
                        extendTimeToAutoHide(0)
                        hideRepeatable()
                    } else {
                        showControllers()
                        showRepeatable()
                    }
                }
            }
        }
        mBinding.broadcastSuspendLayout.broadcastSuspendLayout.setOnClickListener { onClickLiveChannelInZappingMode() }
        mBinding.loadingLayout.loadingLayout.setOnClickListener { onClickLiveChannelInZappingMode() }

        // The inside-button flag is computed at ACTION_UP before the event is delegated. This way
        // the click listener's single() sees the result of the same tap.
        mBinding.forwardRepeatable.setOnTouchListener { v, event ->
            if (forwardSeekButtonRect != null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    isTapForwardSeekButton = forwardSeekButtonRect?.contains(x, y) == true
                }
            }

            if (closeGesture != null) {
                closeGesture!!.onTouch(v, event)
            } else {
                v.onTouchEvent(event)
            }
        }
        mBinding.rewindRepeatable.setOnTouchListener { v, event ->
            if (rewindSeekButtonRect != null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    isTapRewindSeekButton = rewindSeekButtonRect?.contains(x, y) == true
                }
            }

            if (closeGesture != null) {
                closeGesture!!.onTouch(v, event)
            } else {
                v.onTouchEvent(event)
            }
        }

        // single() treats a tap outside the button rect as a tap on the overlay, toggling the
        // controllers instead of seeking. A tap inside seeks one step.
        mBinding.forwardRepeatable.setOnClickListener(object : RepeatableClickListener() {
            override fun single(payload: Bundle?) {
                if (isTapForwardSeekButton) {
                    extendTimeToAutoHide()
                    sendTVerTagSeekNext()
                    repeatEndSeekForward(1)
                    updateDVRDuration()
                } else {
                    hideRepeatableCountImmediately()
                    if (mBinding.controllers.visibility == View.VISIBLE) {
                        hideControllers()
                    } else if (mBinding.dvrController.root.visibility == View.VISIBLE) {
                        showControllers()
                    }
                }
            }

            // Called with a growing count while presses repeat; repeatEnd then receives the final
            // count.
            override fun repeating(count: Int, payload: Bundle?) {
                sendTVerTagSeekNext()
                repeatingForward(count)
            }

            override fun repeatEnd(count: Int, payload: Bundle?) {
                repeatEndForward(count)
            }
        })

        // Mirrors the forward listener, except that a single rewind step does not call
        // updateDVRDuration.
        mBinding.rewindRepeatable.setOnClickListener(object : RepeatableClickListener() {
            override fun single(payload: Bundle?) {
                if (isTapRewindSeekButton) {
                    extendTimeToAutoHide()
                    sendTVerTagSeekPrev()
                    repeatEndSeekRewind(1)
                } else {
                    hideRepeatableCountImmediately()
                    if (mBinding.controllers.visibility == View.VISIBLE) {
                        hideControllers()
                    } else if (mBinding.dvrController.root.visibility == View.VISIBLE) {
                        showControllers()
                    }
                }
            }

            override fun repeating(count: Int, payload: Bundle?) {
                sendTVerTagSeekPrev()
                repeatingRewind(count)
            }

            override fun repeatEnd(count: Int, payload: Bundle?) {
                repeatEndRewind(count)
            }
        })

        mDisposables.add(EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
            // A null episode, content data or series ID makes the comparison false, so the event
            // is ignored.
            if (mCdnLiveEpisode?.contentData?.seriesID?.let { seriesId -> seriesId == it.seriesId } == true) {
                mIsFavoriteRegistered = it.isFavorite
                updateFavoriteStateView()
            }
        })

        mDisposables.add(EventBus.subscribe(ScreenEvent::class.java) {
            // The log is skipped once the view is marked as in background, or when no log is
            // pending.
            if (isInBackground || !needSendLogInBackground) {
                return@subscribe
            }
            if (it.action == ScreenEvent.Action.SCREEN_OFF) {
                // Clearing the flag first ensures that repeated screen-off events send only one
                // "sleep" log.
                needSendLogInBackground = false
                sendAudienceLog("sleep", positionBeforeGoToBackground)
            }
        })

        // For Seekbar
        mSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var startSeekPosition: Long = 0
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) extendTimeToAutoHide()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mIsSeeking = true
                extendTimeToAutoHide()
                if (seekBar == null) return

                // Stored in seconds, with progress clamped to at least 1 ms. For example, progress
                // 90500 gives 90.
                startSeekPosition = seekBar.progress.coerceAtLeast(1) / 1000L
                sendAudienceLog(if (mVideoType == 1) "seek/move/from/to_dvr" else "seek/move/from")
                TVerLog.sendEvent(
                    true, false,
                    mListener?.screenNameForEvent ?: "",
                    TVerLog.GAType.EVENT, "player", "seek/move", getCurrentPosAsUtcText()
                )
                TVerLog.sendTVerTagEvent(
                    mListener?.screenNameForEvent ?: "",
                    "player",
                    "seek/move",
                    getCurrentPosAsUtcText(),
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mIsSeeking = false
                extendTimeToAutoHide()
                if (seekBar == null) return
                // Returning here means no audience log is sent when there is no controller.
                val pc = mPlayBackController ?: return

                // Captured before any DVR load, so the logged target reflects the position at
                // release. For example, a UTC position of 1000000000000 ms becomes 1000000000 s;
                // with progress 120000 (120 s) and a start of 90, the logged value is 1000000030.
                val startBroadCastDateTime = (mPlayBackController?.currentPositionAsUTC ?: 0L) / 1000L
                val position = seekBar.progress.toLong()

                // For types 1 and 2, seekTo is never called. The drag becomes a DVR load only when
                // the play-from-beginning button is shown and there is an event or the view came
                // from a special.
                if (mVideoType == 1 || mVideoType == 2) {
                    // 先頭から再生ボタンが表示されている場合のみDVRに切り替える
                    if (mBinding.liveController.playFromBeginning.visibility == View.VISIBLE) {
                        if (currentEvent != null || mIsFromSpecial) {
                            // The position is clamped to at least 1, so a drag to the very start
                            // still passes a non-zero start position.
                            loadDvrMedia(currentEvent, position.coerceAtLeast(1))

                            mMovieLogger?.setVideoType("dvr")

                            sendAudienceLog(
                                "seek/move/to/from_live",
                                startBroadCastDateTime + (position.coerceAtLeast(1) / 1000L) - startSeekPosition
                            )
                            TVerLog.sendTVerTagEvent(
                                mListener?.screenNameForEvent ?: "",
                                "player",
                                "to/dvr",
                                getCurrentPosAsUtcText(),
                            )
                        }
                    } else {
                        Timber.d("In this case, there is no archive media, so guarding changes to DVR")
                    }

                } else {
                    Timber.d("$mTag onStopTrackingTouch seekTo")
                    sendAudienceLog("seek/move/to", startBroadCastDateTime + (position / 1000L) - startSeekPosition)

                    pc.seekTo(position)
                }
            }
        })
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Timber.d("$mTag onResume: scrolling=$horizontalScrolling shouldPlayAtNextResume=$shouldPlayAtNextResume")

        mIsResumed = true
        isOverlayModal = false

        hideRepeatableCountImmediately()
        makePlaybackApiCaller()

        // Restores the seek bar before any reload, so DVR types show their saved start position.
        if (mVideoType == 2 || mVideoType == 3) {
            mSeekBar?.progress = dvrStartPosition.toInt()
        }

        if (mPendingLoadVideo != null) {
            Timber.d("$mTag onResume: Run pending loadVideo")
            mPendingLoadVideo?.run()
            mPendingLoadVideo = null
        } else if (shouldPlayAtNextResume || (mIsInZappingMode && mVideoType != 3 && mPlayBackController?.isPlaying != true && mPlayBackController?.isPlayingAd != true)) {
            Timber.d("$mTag onResume: state=$state isPlaying=${mPlayBackController?.isPlaying}, videoType=$mVideoType")

            // IDLE triggers a fresh load and READY while paused just resumes play; LOADING does
            // nothing, which avoids a second load.
            if (state == State.IDLE) {
                when (mVideoType) {
                    1, 4 -> if (mListener?.currentLiveEpisode != null) {
                        loadLiveMedia()
                    }

                    2, 3 -> {
                        // タイムライン表示では現在の番組がある場合のみ読み込む
                        if (mListener?.viewType == ViewType.TIME_LINE) {
                            currentEvent?.let { loadDvrMedia(it, dvrStartPosition) }
                        } else {
                            loadDvrMedia(currentEvent, dvrStartPosition)
                        }
                    }
                }
            } else if (state == State.READY && mPlayBackController?.isPlaying == false) {
                mPlayBackController?.play()
            }
        }

        isInvisibleWhenChangePage = false
        shouldPlayAtNextResume = false
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // Reset even during a share transition, so a load in flight is no longer treated as
        // loading.
        isLoading = false

        // Returning early keeps playback running while the share UI covers the screen.
        if (mListener?.isTransitioningToShare == true) {
            Timber.d("onPause: Continues state during transition to share")
            return
        }

        Timber.d("$mTag onPause: isPlaying=${mPlayBackController?.isPlaying}")
        toBackground()
    }

    /**
     * Must be assigned before onCreate, since every setup step and handler reads it.
     */
    private lateinit var mBinding: ViewLivePlaybackControllerBinding

    /**
     * Drives onResume: only IDLE loads media, and only READY can resume play.
     */
    private enum class State {
        IDLE,
        LOADING,
        READY,
    }
}
