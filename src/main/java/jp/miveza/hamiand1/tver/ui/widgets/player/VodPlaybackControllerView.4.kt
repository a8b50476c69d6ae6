/*
 * Drives the on-screen controls of a video-on-demand player from the events of a
 * BCVideoPlayerFragment. Video events fill the seek bar and time labels, apply the stored quality,
 * speed and subtitle settings, and send viewing logs. Ad events switch the layout to the ad
 * controller, show the ad counter and remaining time, and on a mid-roll break's first ad store the
 * main video's position for resuming. The listener caches the last AdInfo it saw, so the next
 * non-progress video event can tell that an ad just ended and restore the normal layout. Seek
 * requests leave through seekActionFlow.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.exoplayer2.SimpleExoPlayer
import com.newrelic.videoagent.core.NewRelicVideoAgent
import com.newrelic.videoagent.exoplayer.tracker.NRTrackerExoPlayer
import io.reactivex.disposables.CompositeDisposable
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.zenneno.videoplayerlib.listener.BCVideoPlayerLibListener
import jp.co.zenneno.videoplayerlib.model.AdInfo
import jp.co.zenneno.videoplayerlib.model.BCAdEvent
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent
import jp.co.zenneno.videoplayerlib.model.ErrorCode
import jp.co.zenneno.videoplayerlib.model.VideoInfo
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import jp.miveza.hamiand1.tver.util.getAdInfoCustom
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Acts as a lifecycle observer, cast session listener and resume-registration listener. All UI
 * work below happens through mBinding and the listener object mPlayerEventListener.
 */
class VodPlaybackControllerView(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, ChromeCastManager.CastSessionListener,
    ApiResumeRegistrationPresenterListener {

    companion object

    private val mDisposables = CompositeDisposable()

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout during construction.
     */
    private val mBinding: ViewVodPlaybackControllerBinding =
        ViewVodPlaybackControllerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Its isSubtitle flag decides, on each LOADED event, whether subtitles may be offered at all.
     */
    internal var mCdnEpisode: CdnEpisodeContentDataEntity? = null

    private var mApiEpisode: ApiEpisodeResponseEntity? = null
    /**
     * Hidden while an ad plays, and set to the controllers' visibility when video returns, so the
     * seek bar never shows while the controllers are hidden.
     */
    private var mSeekBarVisibilityGroup: Group? = null
    internal var mControllerEventListener: PlaybackControllerEventListener? = null

    private var mAutoPlayWhenLoaded = false
    private var mSeekBar: SeekBar? = null
    /**
     * Set on each START to the playing position at that moment.
     */
    private var beginPosition = 0

    /**
     * True only when the CDN episode has isSubtitle set; the user's stored preference is combined
     * with it on LOADED.
     */
    private var mCanShowSubtitle = false
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null

    private var mPlayHeadTime = 0
    /**
     * Copied from the fragment's position on every PROGRESS event; this is the same value the
     * position label formats as milliseconds.
     */
    private var mVideoPosition = 0
    /**
     * Dropped on COMPLETED.
     */
    private var mMovieLogger: TVerMovieLogger? = null
    private val mControllerAutoHideHandler = Handler(Looper.getMainLooper())
    /**
     * Bound to the main looper, so anything posting this runnable hides the controllers on the UI
     * thread.
     */
    private val mControllerAutoHideRunnable: () -> Unit = { hideControllersImmediately() }
    /**
     * The whole position seen by the previous PROGRESS event, used so the "loop" log fires once
     * per 60 mark even when several ticks report the same value.
     */
    private var lastPosition = 0
    private var isSeeking = false
    private var hasBecomeInoperability = false
    /**
     * True from START until COMPLETED.
     */
    private var startedVideo = false
    private val mGoodRegistrationPresenter = ApiGoodRegistrationPresenter()
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()
    private val mResumeRegistrationPresenter = ApiResumeRegistrationPresenter()
    /**
     * Stays null until a LOADED event delivers a SimpleExoPlayer; the null check keeps a later
     * LOADED from starting a second tracker.
     */
    private var newRelicTrackId: Int? = null

    /**
     * Rewritten by most player and ad events to record the latest phase.
     */
    private var playStatus: PlayStatus = PlayStatus.None
    /**
     * Empty unless the fragment lists a language code containing "ja".
     */
    private var mSubtitleCode = ""
    private var enabledSeekButton = true
    /**
     * Replays nothing to late collectors and buffers up to 10 emitted requests for collectors that
     * lag behind.
     */
    internal val seekActionFlow = MutableSharedFlow<SeekRequest>(0, 10)
    private val seekActionState = MutableStateFlow(false)
    /**
     * Resolved on first use, not at construction.
     */
    private val repeatCountSuffix: String by lazy { context.getString(R.string.repeat_count_suffix) }

    enum class PlayStatus {
        PlaybackCast, PlaybackLoad, PlaybackResume, PlaybackPause, PlaybackCompleted, PlaybackAd, None
    }

    private val mPlayerEventListener = object : BCVideoPlayerLibListener {

        // Shared by video START and ad events, so the controllers auto-show once per listener, on
        // whichever kind of start arrives first.
        private var mFirstOverlayNotYet = true

        // Set at the end of every ad event and cleared by the next non-PROGRESS video event; a
        // non-null value marks that an ad was the last thing shown.
        private var mAdInfo: AdInfo? = null
        @Suppress("RestrictedApi")
        override fun onVideoEvent(event: BCVideoEvent?, videoInfo: VideoInfo?) {
            // Progress ticks are excluded, so frequent updates neither log nor repeat the ad-exit
            // layout reset.
            if (event !== BCVideoEvent.PROGRESS) {
                Timber.d("BCPlayerEvent BCVideoEvent.$event videoInfo: $videoInfo")

                if (mAdInfo != null) {
                    // 広告表示終了時に通常動画表示へ戻す
                    setKeepScreenOn(false)
                    mBinding.adController.root.visibility = View.INVISIBLE
                    mBinding.videoController.root.visibility = View.VISIBLE
                    // Removes the 64dp top margin applied while an ad is shown.
                    mBinding.clickableArea.setMargins(top = context.dpToPx(0).toInt())
                    mBinding.clickableArea.layoutParams = mBinding.clickableArea.layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // Follows the controllers, so the seek bar stays hidden if the controllers are
                    // currently hidden.
                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility

                    // 広告情報キャッシュ削除
                    mAdInfo = null
                }
            }

            when (event) {
                BCVideoEvent.LOADED -> {
                    setKeepScreenOn(true)

                    if (newRelicTrackId == null) {
                        // A safe cast: any other player type gives null, logs a warning and leaves
                        // the track id null, so a later LOADED can try again.
                        val player = videoInfo?.exoPlayer as? SimpleExoPlayer
                        player?.let {
                            newRelicTrackId = NewRelicVideoAgent.getInstance().start(NRTrackerExoPlayer(it))
                            Timber.d("BCPlayerEvent NewRelicVideoAgent.start/trackId=$newRelicTrackId")
                        } ?: Timber.w("BCPlayerEvent Type of videoInfo.exoPlayer is not 'SimpleExoPlayer'.")
                    }

                    mBinding.loadingParent.visibility = View.GONE
                    playStatus = PlayStatus.PlaybackLoad
                    // Falls back to 0 when the fragment is missing, which gives an empty seek bar
                    // range.
                    val duration = mBCVideoPlayerFragment?.duration ?: 0

                    mBinding.adController.root.visibility = View.INVISIBLE
                    mBinding.videoController.root.visibility = View.VISIBLE
                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility
                    mBinding.clickableArea.setMargins(top = 0)

                    // Shows the paused state until START or RESUME arrives.
                    updateVideoPlayingOrPausing(false)
                    mSeekBar?.progress = 0
                    // The range uses the same units as the fragment's position, so PROGRESS can
                    // write position straight into progress.
                    mSeekBar?.max = duration
                    mBinding.videoController.position.text = formatMilliSeconds(0)
                    mBinding.videoController.duration.text = formatMilliSeconds(duration)

                    // 保存済みの画質・再生速度・字幕設定を反映する
                    val settings = SettingLocalStorageManager.getInstance()
                    // Quality and speed are stored as ordinals and turned back into player values
                    // here.
                    mBCVideoPlayerFragment?.setQualityType(getQualityTypeByOrdinal(settings.episodeSelectedQuality))
                    mBinding.videoController.quality.setText(getVideoQualityStringId())
                    val playbackRate = getPlaybackRateByOrdinal(settings.episodeSelectedPlaybackRate)
                    mBCVideoPlayerFragment?.setPlaybackRate(playbackRate)
                    mBinding.videoController.speed.setImageResource(getPlaybackRateImageId(playbackRate))

                    mSubtitleCode = mBCVideoPlayerFragment?.availableLanguageCodeList
                        ?.firstOrNull { it!!.contains("ja") } ?: ""
                    mCanShowSubtitle = mCdnEpisode?.isSubtitle == true
                    // Subtitles are shown only when the episode allows them and the user's setting
                    // is on.
                    showOrHiddenSubTitle(mCanShowSubtitle && settings.episodeSelectedIsShowSubtitle)
                    updateSubtitleImageView()
                }
                BCVideoEvent.PAUSE -> {
                    setKeepScreenOn(false)

                    updateVideoPlayingOrPausing(false)
                    // Updates the seek buttons for the paused state right after the play button
                    // shows paused.
                    onPauseSeekButtonEnabled()
                    playStatus = PlayStatus.PlaybackPause
                }
                BCVideoEvent.RESUME -> {
                    setKeepScreenOn(true)

                    updateVideoPlayingOrPausing(true)

                    playStatus = PlayStatus.PlaybackResume
                    // Sends the resume position as a whole number.
                    TVerLog.sendEvent(
                        !mIsNhk,
                        false,
                        screenName,
                        null,
                        "player",
                        "resume",
                        currentPlayingPosition.toInt().toString()
                    )
                    // The JSON is built by string interpolation; a missing episode id is written
                    // as the text null.
                    sendTVerTagEventExcludeNHK(
                        "log",
                        "info",
                        null,
                        "{\"message\": \"episode_id = ${mApiEpisode?.episode?.content?.id}\", \"timing\": \"VodPlaybackControllerView.BCVideoEvent.RESUME\"}"
                    )
                }
                BCVideoEvent.START -> {
                    setKeepScreenOn(true)

                    playStatus = PlayStatus.PlaybackResume
                    // Marks the start of the main video in the viewing log.
                    sendAudienceLog("begin/main")
                    TVerLog.sendEvent(
                        false,
                        true,
                        screenName,
                        null,
                        null,
                        null,
                        null,
                        "ryw0la",
                        listOf(Pair("platform_uid", TVer.getCurrentProfile().platformUid))
                    )
                    sendTVerTagEventExcludeNHK(
                        "log",
                        "info",
                        null,
                        "{\"message\": \"episode_id = ${mApiEpisode?.episode?.content?.id}\", \"timing\": \"VodPlaybackControllerView.BCVideoEvent.START\"}"
                    )

                    mBinding.adController.root.visibility = View.INVISIBLE
                    mBinding.videoController.root.visibility = View.VISIBLE
                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility
                    mBinding.clickableArea.setMargins(top = 0)
                    mBinding.clickableArea.layoutParams = mBinding.clickableArea.layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // Recorded after the controller layout is reset, so the start position is the
                    // one in effect when the main video begins.
                    beginPosition = currentPlayingPosition.toInt()

                    updateVideoPlayingOrPausing(true)

                    // スポットCM動画のときはAdEventでカバー
                    if (mFirstOverlayNotYet) {
                        mFirstOverlayNotYet = false
                        showControllers(1000)
                    }

                    // Clears the per-playback flags so the next run starts fresh;
                    // mAutoPlayWhenLoaded is consumed here.
                    hasBecomeInoperability = false
                    startedVideo = true
                    mPlayHeadTime = 0
                    mAutoPlayWhenLoaded = false
                }
                BCVideoEvent.PROGRESS -> {
                    playStatus = PlayStatus.PlaybackResume
                    // Written on every tick, even while seeking.
                    mSeekBar?.progress = mBCVideoPlayerFragment?.position ?: 0

                    mBinding.videoController.position.text =
                        formatMilliSeconds(mBCVideoPlayerFragment?.position ?: 0)

                    mVideoPosition = mBCVideoPlayerFragment?.position ?: 0
                    // Example: ticks at 119, 120, 120, 121 send "loop" once, at the first 120; the
                    // second 120 matches lastPosition, and 0 is always skipped.
                    val currentPosition = currentPlayingPosition.toInt()

                    // 再生が60秒の倍数に達したときに映像視聴情報データを送信(loop)
                    if (!isSeeking && currentPosition != 0 && currentPosition % 60 == 0 && lastPosition != currentPosition) {
                        sendAudienceLog("loop")
                    }

                    // Updated on every tick, including while seeking, so the check after a seek
                    // compares against the latest position.
                    lastPosition = currentPosition
                }
                BCVideoEvent.COMPLETED -> {
                    setKeepScreenOn(false)

                    // The controllers and repeat UI are hidden before the before-playback panel is
                    // shown, so the two never overlap.
                    hideControllersImmediately()
                    hideRepeatable()
                    playStatus = PlayStatus.PlaybackCompleted
                    // 再生終了時に事前パネルを表示状態にする
                    mControllerEventListener?.showBeforePlaybackLayoutWhenPlayComplete()
                    startedVideo = false
                    // Exit a full screen when video is completed
                    if (isFullScreen && mControllerEventListener != null) {
                        // Only runs when a listener exists to handle the resize.
                        mControllerEventListener!!.onClickResize()
                    }

                    TVerLog.sendEvent(
                        !mIsNhk,
                        false,
                        screenName,
                        null,
                        "player",
                        "end",
                        currentPlayingPosition.toInt().toString(),
                        ""
                    )
                    sendTVerTagEventExcludeNHK(
                        "player",
                        "end",
                        currentPlayingPosition.toString()
                    )
                    // A third event carrying only the screen name, sent after the end events.
                    TVerLog.sendEvent(
                        false,
                        false,
                        screenName
                    )
                    sendAudienceLog("end")
                    // The logger is dropped after the final "end" log.
                    mMovieLogger = null
                }
                // Logged before COMPLETED's "end", marking the end of the main video.
                BCVideoEvent.BEFORE_COMPLETED -> {
                    sendAudienceLog("end/main")
                }

                // Each finished seek asks collectors to send the next seek-button action.
                BCVideoEvent.DID_SEEK_TO -> {
                    requestSeekAction(SeekRequest.RequestSendNextSeekButtonAction)
                }
                else -> {}
            }
        }

        // 広告表示中のイベントリスナ
        @Suppress("RestrictedApi")
        override fun onAdEvent(event: BCAdEvent?, videoInfo: VideoInfo?, adInfo: AdInfo?) {
            if (event !== BCAdEvent.PROGRESS) {
                Timber.d("BCPlayerEvent BCAdEvent.$event, adInfo=$adInfo")
            }
            // Every ad event, progress ticks included, marks the player as in an ad.
            playStatus = PlayStatus.PlaybackAd

            hideRepeatable()
            hideRepeatableCount()

            // The layout switch runs only when the ad changes or an ad starts. Example: after ad
            // A, the first event of ad B has a different adId and switches; later ticks of B match
            // mAdInfo and skip it.
            if (mAdInfo?.adId != adInfo?.adId || event === BCAdEvent.START) {
                setKeepScreenOn(true)

                adInfo?.apply {
                    // Shows the position in the break, such as "2/3".
                    mBinding.adController.adNumber.text = "$currentAdIndex/$totalAds"
                }

                updateVideoPlayingOrPausing(false)
                mBinding.adController.root.visibility = View.VISIBLE
                mBinding.videoController.root.visibility = View.INVISIBLE
                mSeekBarVisibilityGroup?.visibility = View.INVISIBLE
                // Leaves the top 64dp outside the clickable area while the ad controller is
                // visible.
                mBinding.clickableArea.setMargins(top = context.dpToPx(64).toInt())
                // For ads whose title contains "survey", the clickable area shrinks to a tenth of
                // the ad controller's height, e.g. 600px gives 60px.
                if (adInfo?.adTitle?.contains("survey") == true) {
                    mBinding.clickableArea.layoutParams = mBinding.clickableArea.layoutParams.apply {
                        height = (mBinding.adController.root.height * 0.1).toInt()
                    }
                } else {
                    mBinding.clickableArea.layoutParams = mBinding.clickableArea.layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }

                if (mFirstOverlayNotYet) {
                    mFirstOverlayNotYet = false
                    showControllers(1000)
                }

                // ミッドロールの1個目のときに本編の再生ポジションを保存する
                if (adInfo?.cuePointPosition?.startsWith("Mid-roll") == true) {
                    // Only the first ad of a mid-roll break saves, so later ads in the same break
                    // don't overwrite the position.
                    if (adInfo.currentAdIndex == 1) {
                        // -1 when no position is known, so nothing is saved.
                        val currentVideoPosition = videoInfo?.currentPosition ?: -1
                        if (currentVideoPosition > 0) {
                            saveResumePlaybackPosition(currentVideoPosition)
                        }
                    }
                }
            }

            when (event) {
                BCAdEvent.PROGRESS -> {
                    // Shows remaining ad time: a 30000 duration at position 12000 gives 18000.
                    mBinding.adController.position.text = formatMilliSeconds(
                        (adInfo?.duration ?: 0) - (adInfo?.currentPosition ?: 0)
                    )
                }
                BCAdEvent.START -> {
                    sendAudienceLog("ad/enter", adInfo = getAdInfoCustom(adInfo))
                }
                BCAdEvent.COMPLETED -> {
                    sendAudienceLog("ad/exit", adInfo = getAdInfoCustom(adInfo))
                }
                BCAdEvent.BREAK_COMPLETED -> {
                    // Restore the video controller when the ad break ends.
                    mBinding.adController.root.visibility = View.INVISIBLE
                    mBinding.videoController.root.visibility = View.VISIBLE
                }
                else -> {}
            }

            // Cached after handling, so the adId check above compares each event with the previous
            // one.
            mAdInfo = adInfo
        }

        override fun notifyCompanionAdView(companionAdViews: Map<String, ViewGroup>?) {
            Timber.d("BCPlayerEvent notifyCompanionAdView: $companionAdViews")
            // Views are looked up by size key; a missing key passes null to the listener.
            mControllerEventListener?.notifyCompanionAdView(companionAdViews?.get("companionAdViewSize300x60"))
            mControllerEventListener?.notifyCompanionAdViewLandscapeTablet(companionAdViews?.get("companionAdViewSize300x250"))
        }

        override fun onError(errorCode: ErrorCode?) {
            // Only the default handling plus a debug log; the controls are not changed on error.
            super.onError(errorCode)
            Timber.d("BCPlayerEvent onError $errorCode")
        }
    }

}
