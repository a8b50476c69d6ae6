/*
 * Connects the on-screen controls of the VOD player to a BCVideoPlayerFragment, to the good and
 * favorite registration presenters, and to analytics events and audience logs.
 * setupVideoController installs one click handler per control and a seek bar listener. Each
 * handler reads and updates shared state: the playing flag, the started flag, the registration and
 * waiting flags, and the pending seek-button action. Clicks are forwarded to the
 * PlaybackControllerEventListener for work outside the view. The seek bar listener is attached
 * only if mSeekBar is already set when setupVideoController runs.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.TVerLog.GAType
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * VOD動画用の再生コントローラービュー
 *
 */
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class VodPlaybackControllerView : FrameLayout, DefaultLifecycleObserver, ChromeCastManager.CastSessionListener,
    ApiResumeRegistrationPresenterListener {

    companion object

    private val mBinding: ViewVodPlaybackControllerBinding

    /**
     * Handler for auto-hiding the controllers; all of its pending callbacks and messages are
     * removed when a seek drag starts, so nothing queued on it runs during the drag.
     */
    private val mControllerAutoHideHandler: Handler

    /**
     * The id of this entity is the episode id passed to the good register and unregister calls.
     */
    private var mCdnEpisode: CdnEpisodeContentDataEntity? = null
    /**
     * Its series content id, reached through safe calls, is the id used for favorite registration.
     */
    private var mApiEpisode: ApiEpisodeResponseEntity? = null

    private val mGoodRegistrationPresenter: ApiGoodRegistrationPresenter
    /**
     * Chooses between unregister (true) and register (false) when the good button is tapped.
     */
    private var mIsGoodRegistered = false
    /**
     * Set to true just before each good request is sent, and updateGoodStateView runs right after.
     */
    private var mWaitForGoodApiResponse = false

    private val mFavoriteRegistrationPresenter: ApiFavoriteSeriesRegistrationPresenter
    /**
     * Chooses between unregisterFavoriteSeries (true) and registerFavoriteSeries (false).
     */
    private var mIsFavoriteRegistered = false
    private var mWaitForFavoriteApiResponse = false

    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null

    private var mControllerEventListener: PlaybackControllerEventListener? = null

    /**
     * Decides which branch the play/pause button takes; it is only updated by
     * updateVideoPlayingOrPausing at the end of that handler.
     */
    private var mIsVideoPlaying = false
    /**
     * Must be assigned before setupVideoController runs, or no seek listener is attached.
     */
    private var mSeekBar: SeekBar? = null
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch.
     */
    private var isSeeking: Boolean = false

    /**
     * Label sent as the audience log by sendNextSeekButtonAction; while null, that method sends
     * nothing.
     */
    private var nextSeekButtonAction: String? = null

    /**
     * While false, resuming playback hides the controllers at once.
     */
    private var startedVideo: Boolean = false

    private fun setupVideoController() {

        val videoController = mBinding.videoController

        videoController.close.setOnClickListener {
            Exclusive.normal().tap {
                mControllerEventListener?.close()
            }
        }

        // The next-episode button starts hidden for every setup.
        videoController.goToNextEpisode.visibility = View.GONE

        videoController.playPause.setOnClickListener {
            Exclusive.normal().tap {
                extendTimeToAutoHide()

                // Inverts the current state: if mIsVideoPlaying is false, the tap plays; if true,
                // it pauses.
                val isToBePlay = !mIsVideoPlaying
                if (isToBePlay) {
                    sendTVerTagEventExcludeNHK(
                        "player",
                        "resume",
                        getCurrentPlayingPosition().toString()
                    )
                    // With a cast session, playback goes to the cast device and return@tap skips
                    // the local play, logs, profile flag and updateVideoPlayingOrPausing, so
                    // mIsVideoPlaying stays unchanged.
                    if (ChromeCastManager.hasCastSessionStarted()) {
                        loadVideoOnCastDevice()
                        return@tap
                    }

                    mBCVideoPlayerFragment?.play()

                    sendAudienceLog("resume")
                    // Once playback has started, the controllers are left to the normal auto-hide.
                    if (startedVideo) {
                        // 再生開始済みの場合はコントローラーをすぐには隠さない
                    } else {
                        hideControllersImmediately()
                    }

                    // The two calls differ only by the trailing empty string passed in embedded
                    // mode.
                    if (isFullScreen()) {
                        TVerLog.sendEvent(!getMIsNhk(), false, getScreenName(), GAType.EVENT, "player", "click", "/play")
                    } else {
                        TVerLog.sendEvent(!getMIsNhk(), false, getScreenName(), GAType.EVENT, "player", "click", "/play", "")
                    }

                    // Writes the profile flag only the first time, when it is still unset.
                    if (SettingLocalStorageManager.getInstance().getEpisodePlayerUserProfile().not()) {
                        SettingLocalStorageManager.getInstance().setEpisodePlayerUserProfile()
                    }
                } else {
                    mBCVideoPlayerFragment?.pause()

                    // Pausing asks for the pending seek-button action to be sent.
                    requestSeekAction(SeekRequest.RequestSendNextSeekButtonAction)

                    sendAudienceLog("pause")
                    TVerLog.sendEvent(!getMIsNhk(), false, getScreenName(), GAType.EVENT,"player","pause", getCurrentPlayingPosition().toInt().toString())
                    sendTVerTagEventExcludeNHK("player", "pause", getCurrentPlayingPosition().toString())
                }
                updateVideoPlayingOrPausing(isToBePlay)
            }
        }


        videoController.speed.setOnClickListener {
            Exclusive.normal().tap {
                extendTimeToAutoHide()

                // Cycles the speed 1.0 → 1.25 → 1.5 → 1.75 → 1.0. Any other rate, or a null
                // fragment, maps to 1.0; for example, a tap at 1.75 goes back to 1.0.
                val nextPlaybackRateType = when (mBCVideoPlayerFragment?.playbackRate) {
                    BCPlaybackRateType.BC_PLAYBACK_RATE_1_0 -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_25
                    BCPlaybackRateType.BC_PLAYBACK_RATE_1_25 -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_5
                    BCPlaybackRateType.BC_PLAYBACK_RATE_1_5 -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_75
                    else -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_0
                }

                val nextPlaybackRateImageId = getPlaybackRateImageId(nextPlaybackRateType)
                mBCVideoPlayerFragment?.playbackRate = nextPlaybackRateType
                videoController.speed.setImageResource(nextPlaybackRateImageId)

                // Stored as the enum ordinal, so the saved value depends on the declaration order
                // of BCPlaybackRateType.
                SettingLocalStorageManager.getInstance().putEpisodeSelectedPlaybackRate(nextPlaybackRateType.ordinal)

                // The analytics label uses the enum's string form, while the tag event below uses
                // its value property.
                TVerLog.sendEvent(!getMIsNhk(), false, getScreenName(), GAType.EVENT, "player", "speed/" + nextPlaybackRateType, getCurrentPlayingPosition().toInt().toString())
                sendTVerTagEventExcludeNHK("player", "speed/" + nextPlaybackRateType.value, getCurrentPlayingPosition().toString())

                // Changing the speed while paused also starts playback.
                if (mIsVideoPlaying.not()) {
                    mBCVideoPlayerFragment?.play()
                }
            }
        }

        videoController.quality.setOnClickListener {
            Exclusive.normal().tap {
                extendTimeToAutoHide()

                mControllerEventListener?.showVideoQualitySelection(getVideoQualityId())

                TVerLog.sendEvent(
                    false,
                    false,
                    getScreenName(),
                )
            }
        }

        videoController.share.setOnClickListener {
            // ボタンのアニメーション Bounce
            val bounce = AnimationUtils.loadAnimation(it.context, R.anim.bounce)
            it.startAnimation(bounce)

            Exclusive.normal().tap {
                extendTimeToAutoHide()
                mControllerEventListener?.showShareChooserSheet()

                TVerLog.sendEvent(
                    false,
                    false,
                )
            }
        }

        videoController.subtitle.setOnClickListener {
            Exclusive.normal().tap {
                // Both labels are computed before the toggle, so they name the new state; for
                // example, with subtitles showing, both send "caption/off".
                TVerLog.sendEvent(!getMIsNhk(), false, getScreenName(), GAType.EVENT, "player", "caption/" + (if (isShowingSubTitle()) "off" else "on"), getCurrentPlayingPosition().toInt().toString())
                sendTVerTagEventExcludeNHK("player", "caption/" + (if (isShowingSubTitle().not()) "on" else "off"), getCurrentPlayingPosition().toString())

                extendTimeToAutoHide()

                val isToBeShowing = isShowingSubTitle().not()
                showOrHiddenSubTitle(shouldShow = isToBeShowing)

                // Stores the new visibility so it persists as the user's subtitle preference.
                SettingLocalStorageManager.getInstance().putEpisodeSelectedIsShowSubtitle(isToBeShowing)
            }
        }

        videoController.good.setOnClickListener {
            // ボタンのアニメーション Bounce
            val bounce = AnimationUtils.loadAnimation(it.context, R.anim.bounce)
            it.startAnimation(bounce)

            Exclusive.normal().tap {
                extendTimeToAutoHide()

                // The waiting flag is raised before the request, so the refreshed view can show
                // the pending state.
                mWaitForGoodApiResponse = true
                updateGoodStateView()

                if (mIsGoodRegistered) {
                    // The episode id may be null here; it is passed on as is.
                    mGoodRegistrationPresenter.unregisterEpisode(mCdnEpisode?.id, GoodUnregisterListener(this))
                } else {
                    mGoodRegistrationPresenter.registerEpisode(mCdnEpisode?.id, GoodRegisterListener(this))
                }
            }
        }

        videoController.favorite.setOnClickListener {
            // ボタンのアニメーション Bounce
            val bounce = AnimationUtils.loadAnimation(it.context, R.anim.bounce)
            it.startAnimation(bounce)

            Exclusive.normal().tap {
                extendTimeToAutoHide()

                mWaitForFavoriteApiResponse = true
                updateFavoriteStateView()

                // Null if the episode, series or content is missing; the same id goes to the
                // success checker for its log.
                val id = mApiEpisode?.series?.content?.id
                if (mIsFavoriteRegistered) {
                    mFavoriteRegistrationPresenter.unregisterFavoriteSeries(
                        seriesId = id,
                        apiSucceededChecker = FavoriteUnregisterSuccess(this, id),
                        apiFailedChecker = FavoriteUnregisterFailure(this)
                    )
                } else {
                    mFavoriteRegistrationPresenter.registerFavoriteSeries(
                        seriesId = id,
                        apiSucceededChecker = FavoriteRegisterSuccess(this, id),
                        apiFailedChecker = FavoriteRegisterFailure(this)
                    )
                }
            }
        }

        mBinding.videoController.resize.setOnClickListener {
            Exclusive.normal().tap {
                extendTimeToAutoHide()
                mControllerEventListener?.onClickResize()

                TVerLog.sendEvent(!getMIsNhk(), false, getScreenName(), GAType.EVENT, "player", if (isFullScreen()) "screen/embed" else "screen/full", getCurrentPlayingPosition().toInt().toString())
            }
        }
        mBinding.videoController.cast.setOnClickListener {
            // Not wrapped in Exclusive.normal().tap, and it only sends a tag: "player" category in
            // full screen, "app" otherwise.
            sendTVerTagEventExcludeNHK(if (isFullScreen()) "player" else "app", "cast", getCurrentPlayingPosition().toString())
        }

        if (mSeekBar != null) {
            mSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    seekBar?.run {
                        if (fromUser) {
                            // Only user drags are forwarded. The position label is formatted from
                            // the fragment's position, or 0 with no fragment.
                            mBCVideoPlayerFragment?.seekValueChange(this.progress)
                            mBinding.videoController.position.text = formatMilliSeconds(mBCVideoPlayerFragment?.position ?: 0)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let {
                        isSeeking = true
                        // Hands the fragment the progress at the moment the drag begins.
                        mBCVideoPlayerFragment?.seekStart(it.progress)

                        sendAudienceLog("seek/move/from")

                        val position = getCurrentPlayingPosition()
                        TVerLog.sendEvent(!getMIsNhk(), false, getScreenName(), GAType.EVENT, "player", "seek/move", position.toString())
                        sendTVerTagEventExcludeNHK("player", "seek/move", position.toString())
                    }

                    // The handler is cleared after this call, so anything posted to it by then is
                    // removed as well.
                    extendTimeToAutoHide()

                    // シーク中はコントローラーの自動非表示を止める
                    mControllerAutoHideHandler.removeCallbacksAndMessages(null)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let {
                        isSeeking = false
                        // Integer division drops the remainder; for example, progress 65432 is
                        // logged as 65.
                        sendAudienceLog("seek/move/to", (it.progress / 1000).toLong())
                        mBCVideoPlayerFragment?.seekStop(it.progress)
                    }
                    // Starts the auto-hide timing again once the drag ends.
                    extendTimeToAutoHide()
                }
            })
        }
    }

    /**
     * Acts on the view passed in rather than on this. The tag is always sent, but the analytics
     * event only in full screen. A null id concatenates as "/series/null".
     */
    internal fun sendFavoriteLogAndTag(view: VodPlaybackControllerView, id: String?, isRegister: Boolean) {
        view.sendTVerTagEventExcludeNHK("player", if (isRegister) "fav/add" else "fav/remove", "/series/" + id)
        if (view.isFullScreen()) {
            TVerLog.sendEvent(
                !view.getMIsNhk(),
                false,
                view.getScreenName(),
                GAType.EVENT,
                "player",
                (if(isRegister) "fav/add" else "fav/remove"),
                "/series/" + id
            )
        }
    }

    /**
     * Turns rewind and forward back on together.
     */
    private fun onPauseSeekButtonEnabled() {
        mBinding.videoController.rewind.isEnabled = true
        mBinding.videoController.forward.isEnabled = true
    }

    /**
     * Sends the log only when both the pending action and a seek position exist; otherwise the
     * action stays set for a later call. The reset is posted to the root view, so it runs after
     * the current work on the UI thread: the seek buttons are re-enabled, the action is cleared
     * and the seek state is set to false.
     */
    internal fun sendNextSeekButtonAction() {
        nextSeekButtonAction?.let {
            getCurrentPlayingPositionForSeek()?.let { position ->
                sendAudienceLog(it, position)

                mBinding.root.post {
                    setEnabledSeekButton(true)
                    setNextSeekButtonAction(null)
                    updateSeekState(false)
                }
            }
        }
    }

}
