/*
 * Wires the click handlers of a live and DVR video player's control overlay and its end-of-stream
 * panel to an STRPlayBackController, a PlaybackControllerListener and TVerLog analytics. The view
 * is a FrameLayout that also observes a lifecycle, so it knows whether the screen is in the
 * foreground. The play/pause button reads the controller's playing state and the last
 * LifecycleEvent to choose one action: pause, replay a finished stream, resume in place, or reload
 * DVR media at the seek bar position. Several handlers send extra events when mVideoType is 3 and
 * the episode's endAt is already past. Every handler reaches the listener and controller through
 * safe calls, so while those fields are null the matching actions are skipped.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.icu.util.Calendar
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.TVerLog.GAType
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.player.STRPlayBackController

class LivePlaybackControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DefaultLifecycleObserver {

    /**
     * The playPause and shareFrame handlers read this from mListener.viewType, and TIME_LINE
     * switches them to a different path.
     */
    enum class ViewType {
        DETAIL, DETAIL_FROM_SPECIAL_LIVE, TIME_LINE
    }

    private var mListener: PlaybackControllerListener? = null
    /**
     * The playPause handler pauses, plays and reads isPlaying through this field; speedFrame reads
     * its rate.
     */
    private var mPlayBackController: STRPlayBackController? = null
    /**
     * Only the value 3 is tested, and it turns on the extra pause, resume, share, favorite and
     * resize events.
     */
    private var mVideoType = 0
    /**
     * Supplies endAt for the past-end checks and seriesID for the favorite button.
     */
    private var mCdnLiveEpisode: CdnLiveEpisode? = null // 番組情報
    private val mBinding: ViewLivePlaybackControllerBinding
    private var currentEvent: STREPGEvent? = null
    /**
     * Resume position used only when mSeekBar is null.
     */
    private var dvrStartPosition = 0L
    /**
     * Set to true just before loadDvrVodMedia when a finished stream is replayed outside
     * TIME_LINE.
     */
    private var isPlayFromBeginning = false
    /**
     * Set to true just before each button-driven switch to live media.
     */
    private var needSendLogVideoChangeByClickBtn = false
    private var isIntentionalPause = false // ユーザーが一時停止ボタンを押したか
    /**
     * Read by playPause to tell a finished stream and the START, RESUME and DW_MANIFEST states
     * from any other state, including null.
     */
    private var lifecycleEvent: LifecycleEvent? = null // ライフサイクルイベント
    /**
     * The favorite button does nothing at all while this is false.
     */
    private var mIsResumed = false // アプリ前面からバックグランドに遷移したかどうかを監視する
    private var mIsFavoriteRegistered: Boolean = false
    private var mSeekBar: SeekBar? = null

    companion object

    /**
     * With onPause, this keeps mIsResumed matching the owner's resumed state. It only holds if
     * this view is added as an observer of that lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        mIsResumed = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mIsResumed = false
    }

    /**
     * dvrController のセットアップ
     */
    private fun setupDvrController() {
        // Every handler set here is bound to a child of dvrController. setupDvrSubtitle runs last.
        mBinding.dvrController.apply {
            close.setOnClickListener {
                Exclusive.normal().tap {
                    mListener?.close()
                }
            }
            // The playing branch also runs when the controller exists and is playing, and the
            // paused branch runs when it exists and is not playing. If the controller is null,
            // isPlaying is null, so neither branch runs, but updateVideoPlayingOrPausing at the
            // end still does.
            playPause.setOnClickListener {
                Exclusive.normal().tap {
                    // マスク表示時間更新
                    extendTimeToAutoHide()

                    // 一時停止ボタンを押す前のイベント
                    val workEvent = lifecycleEvent
                    // Captured before anything changes. It is true for every state except START,
                    // RESUME and DW_MANIFEST, so a null lifecycleEvent counts as live and a resume
                    // then reloads DVR media instead of calling play().
                    val isLiveContent = !(
                            workEvent == LifecycleEvent.START ||
                                    workEvent == LifecycleEvent.RESUME ||
                                    workEvent == LifecycleEvent.DW_MANIFEST)

                    if (mPlayBackController?.isPlaying == true) {
                        // Marks the pause as chosen by the user. The paused branch clears it
                        // again.
                        isIntentionalPause = true
                        mPlayBackController?.pause()
                        sendAudienceLog("pause")
                        // A missing endAt becomes 0, which is always earlier than now, so the
                        // pause events are then sent. For example, endAt 1000 against a current
                        // time of 5000 also sends them.
                        if (mVideoType == 3) {
                            val endAtVideo =
                                mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L
                            val currentTime = Calendar.getInstance().timeInMillis
                            if (endAtVideo < currentTime) {
                                TVerLog.sendEvent(
                                    true,
                                    false,
                                    mListener?.screenNameForEvent ?: "",
                                    GAType.EVENT,
                                    "player",
                                    "pause",
                                    getCurrentPosAsUtcText()
                                )
                                TVerLog.sendTVerTagEvent(
                                    mListener?.screenNameForEvent ?: "",
                                    "player",
                                    "pause",
                                    getCurrentPosAsUtcText()
                                )

                                // Both branches make the same call, so isFullScreen() does not
                                // change what is sent here.
                                if (!isFullScreen()) {
                                    TVerLog.sendEvent(
                                        false, false, mListener?.screenNameForEvent ?: ""
                                    )
                                } else {
                                    TVerLog.sendEvent(
                                        false, false,
                                        mListener?.screenNameForEvent ?: ""
                                    )
                                }
                            }
                        }
                    } else if (mPlayBackController?.isPlaying == false) {
                        isIntentionalPause = false
                        // A finished stream is restarted instead of resumed. The TIME_LINE view
                        // hands the choice to changePlayerByStatus, and the other views reload the
                        // VOD form from the beginning.
                        if (lifecycleEvent == LifecycleEvent.ALL_COMPLETE) {
                            if (mListener?.viewType == ViewType.TIME_LINE) {
                                changePlayerByStatus()
                            } else {
                                isPlayFromBeginning = true
                                loadDvrVodMedia()
                            }
                        } else {
                            // The in-place play() is used only after START, RESUME or DW_MANIFEST.
                            // The resume tag and audience log are sent only on this path.
                            if (!isLiveContent) {
                                mPlayBackController?.play()
                                TVerLog.sendTVerTagEvent(
                                    mListener?.screenNameForEvent ?: "",
                                    "player",
                                    "resume",
                                    getCurrentPosAsUtcText()
                                )
                                sendAudienceLog("resume")
                            } else {
                                // For other states the stream is reloaded at the seek bar's
                                // progress, for example progress 120 gives 120L. If mSeekBar is
                                // null, dvrStartPosition is used.
                                loadDvrMedia(currentEvent, mSeekBar?.progress?.toLong() ?: dvrStartPosition)
                            }
                        }

                        // Unlike the pause case, the resume event needs full screen as well as a
                        // past endAt. It uses screenName instead of screenNameForEvent and has an
                        // empty label.
                        if (mVideoType == 3) {
                            val endAtVideo = mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L
                            val currentTime = Calendar.getInstance().timeInMillis
                            if (endAtVideo < currentTime && isFullScreen()) {
                                TVerLog.sendEvent(
                                    true,
                                    false,
                                    mListener?.screenName ?: "",
                                    GAType.EVENT,
                                    "player",
                                    "resume",
                                    ""
                                )
                            }
                        }
                    }
                    // Runs after every branch, so the button state is refreshed even when the
                    // controller is null.
                    updateVideoPlayingOrPausing()
                }
            }

            speedFrame.setOnClickListener {
                Exclusive.normal().tap {
                    extendTimeToAutoHide()
                    // The auto-hide time has already been extended before this return, so a
                    // missing controller still keeps the mask up but shows no modal.
                    val playbackController = mPlayBackController ?: return@tap
                    mListener?.showVideoSpeedModal(playbackController.rate)
                }
            }

            shareFrame.setOnClickListener {
                Exclusive.normal().tap {
                    share.startAnimation(bounceAnimation)
                    // The share event's place is "player" only in the TIME_LINE view and "app" in
                    // every other view. It is sent before the chooser sheet opens.
                    val placeSendLog = if(mListener?.viewType == ViewType.TIME_LINE) "player" else "app"
                    TVerLog.sendEvent(true, false, mListener?.screenName ?: "", GAType.EVENT, placeSendLog, "share", "")
                    // マスク表示時間更新
                    extendTimeToAutoHide()
                    mListener?.showShareChooserSheet()

                    if (mVideoType == 3) {
                        val endAtVideo =
                            mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L
                        val currentTime = Calendar.getInstance().timeInMillis
                        if (endAtVideo < currentTime) {
                            if (isFullScreen()) {
                                TVerLog.sendEvent(
                                    false, false, mListener?.screenName ?: ""
                                )
                            } else {
                                TVerLog.sendEvent(
                                    false, false, mListener?.screenName ?: ""
                                )
                            }
                        }
                    }
                }
            }

            favoriteFrame.setOnClickListener {
                Exclusive.normal().tap {
                    // Returning this early skips even the auto-hide extension, so taps made while
                    // not resumed leave no trace.
                    if (!mIsResumed) {
                        return@tap
                    }

                    // マスク表示時間更新
                    extendTimeToAutoHide()
                    // Without a series ID the tap ends here, after the mask time has already been
                    // extended.
                    val seriesId: String = mCdnLiveEpisode?.contentData?.seriesID ?: return@tap
                    // The extra event is sent only when the series is already registered, before
                    // clickFavoriteButton runs.
                    if (mIsFavoriteRegistered && mVideoType == 3) {
                        val endAtVideo = mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L
                        val currentTime = Calendar.getInstance().timeInMillis
                        if (endAtVideo < currentTime) {
                            if (isFullScreen()) {
                                TVerLog.sendEvent(
                                    false, false, mListener?.screenName ?: ""
                                )
                            } else {
                                TVerLog.sendEvent(
                                    false, false, mListener?.screenName ?: ""
                                )
                            }
                        }
                    }
                    // Passes the favorite view and its animation along with the series ID, so the
                    // toggle and its animation happen there.
                    clickFavoriteButton(
                        seriesId,
                        favoriteAnimation,
                        favorite as View
                    )
                }
            }

            // The resize request goes to the listener before the event, and the event is sent only
            // when mVideoType is 3 and endAt is past.
            resizeFrame.setOnClickListener {
                Exclusive.normal().tap {
                    mListener?.onClickResize()

                    if (mVideoType == 3) {
                        val endAtVideo =
                            mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L
                        val currentTime = Calendar.getInstance().timeInMillis
                        if (endAtVideo < currentTime) {
                            // isFullScreen() true logs "screen/embed" and false logs
                            // "screen/full". The position text is attached in both cases.
                            if (isFullScreen()) {
                                TVerLog.sendEvent(
                                    true,
                                    false,
                                    mListener?.screenName ?: "",
                                    GAType.EVENT,
                                    "player",
                                    "screen/embed",
                                    getCurrentPosAsUtcText()
                                )
                            } else {
                                TVerLog.sendEvent(
                                    true,
                                    false,
                                    mListener?.screenName ?: "",
                                    GAType.EVENT,
                                    "player",
                                    "screen/full",
                                    getCurrentPosAsUtcText()
                                )
                            }
                        }
                    }
                }
            }

            // Unlike the other buttons, this handler is not wrapped in Exclusive.normal().tap.
            qualityFrame.setOnClickListener {
                onClickQualityFrame()
            }

            // The logs run before loadLiveMedia, so getCurrentPosAsUtcText is evaluated before the
            // media switches.
            backToLiveParent.setOnClickListener {
                Exclusive.normal().tap {
                    TVerLog.sendEvent(
                        true,
                        false,
                        mListener?.screenNameForEvent ?: "",
                        GAType.EVENT,
                        "player",
                        "to/live",
                        ""
                    )
                    TVerLog.sendTVerTagEvent(
                        mListener?.screenNameForEvent ?: "",
                        "player",
                        "to/live",
                        getCurrentPosAsUtcText())

                    // Called with true before the flag is set and the live media is loaded.
                    changeSimulPlayDataIfNeed(true)


                    sendAudienceLog("to_live")
                    needSendLogVideoChangeByClickBtn = true
                    loadLiveMedia()
                }
            }

            channelSwitching.root.setOnClickListener {
                Exclusive.normal().tap {
                    mListener?.onClickZappingButton()
                }
            }

            // Runs after all of the click listeners above are attached.
            setupDvrSubtitle()
        }
    }

    /**
     * DvrEndLayout のセットアップ
     */
    private fun setupDvrEndLayout() {
        // None of these handlers go through Exclusive.normal().tap; each one acts directly on the
        // click.
        mBinding.dvrEndLayout.apply {
            // An empty listener still makes the root clickable, so taps on the panel are used up
            // here and do not reach the views underneath.
            root.setOnClickListener {
                // do nothing.
            }
            // Sends the same to/live events as backToLiveParent, but then hides the end panel and
            // calls changePlayerByStatus instead of loadLiveMedia.
            replayLive.setOnClickListener {
                TVerLog.sendEvent(
                    true,
                    false,
                    mListener?.screenNameForEvent ?: "",
                    GAType.EVENT,
                    "player",
                    "to/live",
                    ""
                )
                TVerLog.sendTVerTagEvent(
                    mListener?.screenNameForEvent ?: "",
                    "player",
                    "to/live",
                    getCurrentPosAsUtcText()
                )

                sendAudienceLog("to_live")
                needSendLogVideoChangeByClickBtn = true
                // The panel is hidden before the player switches, so it does not stay over the new
                // playback.
                mBinding.dvrEndParent.visibility = GONE
                changePlayerByStatus()
            }

            // Replaying DVR hands navigation to the listener and does not touch the player here.
            replayDvr.setOnClickListener {
                mListener?.transToLiveDetail()
            }

            // Mirrors the dvrController zapping and resize buttons, so those actions also work
            // while the end panel is shown.
            channelSwitching.root.setOnClickListener {
                mListener?.onClickZappingButton()
            }

            resizeFrame.setOnClickListener {
                mListener?.onClickResize()
            }
        }
    }


}
