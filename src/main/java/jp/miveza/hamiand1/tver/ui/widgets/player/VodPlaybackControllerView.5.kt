/*
 * Turns events from the embedded BCVideoPlayerFragment into on-screen state for a video-on-demand
 * player overlay. mPlayerEventListener receives video and ad events. For each one it switches
 * between the video controller and the ad controller layouts, updates the seek bar and time
 * labels, reapplies saved quality, speed and subtitle settings, and sends playback logs. The
 * listener and mControllerAutoHideRunnable share playStatus, mSeekBar and the visibility of the
 * overlay groups. Events come in a fixed order: LOADED sets the seek bar range before PROGRESS
 * moves it, START clears the error and auto-play flags, and COMPLETED drops mMovieLogger.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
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

class VodPlaybackControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver,
    ChromeCastManager.CastSessionListener, ApiResumeRegistrationPresenterListener {

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this FrameLayout
     * as soon as the view is constructed.
     */
    private val mBinding: ViewVodPlaybackControllerBinding =
        ViewVodPlaybackControllerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Collects Rx subscriptions so they can all be disposed together.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Bound to the main looper, so the auto-hide runnable always touches views on the UI thread.
     */
    private val mControllerAutoHideHandler = Handler(Looper.getMainLooper())

    private val mGoodRegistrationPresenter = ApiGoodRegistrationPresenter()

    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    private val mResumeRegistrationPresenter = ApiResumeRegistrationPresenter()

    /**
     * The listener overwrites this on every event. The hide runnable reads it to decide whether
     * the video controller may be hidden.
     */
    private var playStatus = PlayStatus.None

    private var mSubtitleCode = ""

    private var enabledSeekButton = true

    /**
     * With replay 0, a collector that subscribes later sees no past requests. The extra buffer
     * lets up to ten requests wait ahead of a slow collector.
     */
    internal val seekActionFlow = MutableSharedFlow<SeekRequest>(replay = 0, extraBufferCapacity = 10)

    private val seekActionState = MutableStateFlow(false)

    /**
     * While true, PROGRESS ticks send no once-a-minute "loop" audience log.
     */
    private var isSeeking = false

    /**
     * The whole-second position from the previous PROGRESS tick. It stops the same minute mark
     * from being logged twice.
     */
    private var lastPosition = 0

    private var mApiEpisode: ApiEpisodeResponseEntity? = null

    internal var mCdnEpisode: CdnEpisodeContentDataEntity? = null

    /**
     * Reset to 0 each time playback starts.
     */
    private var mPlayHeadTime = 0

    private var mSeekBar: SeekBar? = null

    private var mSeekBarVisibilityGroup: Group? = null

    /**
     * Stays null until the first LOADED event that exposes a SimpleExoPlayer. Once set, it stops a
     * second tracker from being started.
     */
    private var newRelicTrackId: Int? = null

    // region "プレイヤーを初期化する"時に必要なフィールド

    /**
     * 「プレイヤーコントローラのイベントリスナ」の戦略
     */
    internal var mControllerEventListener: PlaybackControllerEventListener? = null

    // endregion

    // region "Brightcoveのプレイヤーライブラリ"に依存している
    /**
     * MovieAnalysis
     */
    private var mMovieLogger: TVerMovieLogger? = null

    /**
     * 再生開始位置
     */
    private var beginPosition = 0

    /**
     * 再生エラーフラグ
     */
    private var hasBecomeInoperability = false

    /**
     * 再生開始済みフラグ
     */
    private var startedVideo = false


    /**
     * Taken from mCdnEpisode at each LOADED event. Subtitles are shown only when this is true and
     * the user setting allows them.
     */
    private var mCanShowSubtitle = false

    // endregion

    // region "プレイヤーを初期化する"時のSurfaceView関連フィールド
    /**
     * "BrightcoveのプレイヤーFragment"を保持しておく
     */
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null
    /**
     * The last playback position reported by the fragment, updated on every PROGRESS tick.
     */
    private var mVideoPosition = 0

    /**
     * 自動再生するかフラグ
     */
    private var mAutoPlayWhenLoaded = false
    // endregion

    /**
     * コントローラーを非表示にする
     */
    private val mControllerAutoHideRunnable: () -> Unit = {
        mBinding.apply {
            controllers.visibility = View.INVISIBLE
            // While an ad plays, the video controller's visibility and enabled state are left as
            // they are. Only the ad controls and overlays are hidden.
            if (playStatus != PlayStatus.PlaybackAd) {
                videoController.root.apply {
                    visibility = View.INVISIBLE
                    isEnabled = false
                }
            }
            // The ad controller and its skip button are hidden and disabled whatever playStatus
            // is.
            adController.apply {
                root.apply {
                    visibility = View.INVISIBLE
                    isEnabled = false
                }
                skipButton.visibility = View.INVISIBLE
            }
            repeatCountText.visibility = View.INVISIBLE
            mSeekBarVisibilityGroup?.visibility = View.INVISIBLE
        }
    }

    // region ループ再生でループ数を表すRepeatCountを扱う

    /**
     * リピート回数の接尾辞
     */
    private val repeatCountSuffix: CharSequence by lazy {
        // The ImageSpan covers the whole placeholder text, so ic_repeat_small is drawn in its
        // place. EXCLUSIVE_EXCLUSIVE keeps text added at either edge out of the span. Being lazy,
        // it is built on first use.
        SpannableString("\uD83D\uDD03").apply {
            setSpan(ImageSpan(context, R.drawable.ic_repeat_small), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // endregion

    // region Brightcoveのプレイヤーライブラリのイベント処理
    /**
     * プレイヤーイベントリスナー
     */
    private val mPlayerEventListener = object : BCVideoPlayerLibListener() {
        // The ad info from the most recent ad event. While it is non-null, the next non-PROGRESS
        // video event restores the video layout and then clears it.
        private var mAdInfo: AdInfo? = null

        // Makes showControllers(1000L) run only once per listener, on whichever comes first: the
        // first START or the first new ad.
        private var mFirstOverlayNotYet = true

        @Suppress("KotlinConstantConditions")
        override fun onVideoEvent(bcVideoEvent: BCVideoEvent?, videoInfo: VideoInfo?) {
            // PROGRESS ticks are skipped here, so logging and the post-ad layout restore happen
            // only on discrete events.
            if (bcVideoEvent != BCVideoEvent.PROGRESS) {
                Timber.d("BCPlayerEvent BCVideoEvent.$bcVideoEvent videoInfo: $videoInfo")
                // 広告の後は動画用の表示に戻す
                if (mAdInfo != null) {
                    keepScreenOn = false
                    mBinding.apply {
                        adController.root.visibility = View.INVISIBLE
                        videoController.root.visibility = View.VISIBLE
                        // Undoes the 64 dp top margin set while an ad was shown, and the shortened
                        // height used for survey ads.
                        clickableArea.setMargins(top = context.dpToPx(0).toInt())
                        clickableArea.updateLayoutParams {
                            height = FrameLayout.LayoutParams.MATCH_PARENT
                        }
                    }
                    // The seek bar group copies the current controllers visibility, so it
                    // reappears only if the overlay is showing.
                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility
                    mAdInfo = null
                }
            }

            when (bcVideoEvent) {
                BCVideoEvent.LOADED -> {
                    keepScreenOn = true
                    // The tracker is started once per view. If the cast below fails, the id stays
                    // null and the next LOADED tries again.
                    if (newRelicTrackId == null) {
                        (videoInfo?.exoPlayer as? SimpleExoPlayer)?.let {
                            newRelicTrackId = NewRelicVideoAgent.getInstance().start(NRTrackerExoPlayer(it))
                            Timber.d("BCPlayerEvent NewRelicVideoAgent.start/trackId=$newRelicTrackId")
                        } ?: run {
                            Timber.w("BCPlayerEvent Type of videoInfo.exoPlayer is not 'SimpleExoPlayer'.")
                        }
                    }
                    mBinding.loadingParent.visibility = View.GONE
                    playStatus = PlayStatus.PlaybackLoad
                    // Falls back to 0 when there is no fragment. It becomes the seek bar max, so
                    // progress and max are in the same units as the fragment's position.
                    val duration = mBCVideoPlayerFragment?.duration ?: 0

                    mBinding.apply {
                        adController.root.visibility = View.INVISIBLE
                        videoController.root.visibility = View.VISIBLE
                        mSeekBarVisibilityGroup?.visibility = controllers.visibility
                        clickableArea.setMargins(top = 0)
                        // Shows the paused state until START or RESUME switches it to playing.
                        updateVideoPlayingOrPausing(isPlaying = false)
                    }
                    mSeekBar?.progress = 0
                    mSeekBar?.max = duration
                    mBinding.videoController.position.text = formatMilliSeconds(0)
                    mBinding.videoController.duration.text = formatMilliSeconds(duration)

                    // Quality、再生速度、字幕を再生のとき再設定
                    val settingLocalStorageManager: SettingLocalStorageManager = SettingLocalStorageManager.getInstance()
                    // The quality ordinal saved in settings is mapped to the library's quality
                    // type and applied to the fragment.
                    mBCVideoPlayerFragment?.setQualityType(getQualityTypeByOrdinal(settingLocalStorageManager.episodeSelectedQuality))
                    mBinding.videoController.quality.setText(videoQualityStringId)

                    val bcPlaybackRateType = getPlaybackRateByOrdinal(settingLocalStorageManager.episodeSelectedPlaybackRate)
                    mBCVideoPlayerFragment?.setPlaybackRate(bcPlaybackRateType)
                    mBinding.videoController.speed.setImageResource(getPlaybackRateImageId(bcPlaybackRateType))

                    // Picks the first code containing "ja" anywhere in it. The result is an empty
                    // string when there is no match or no fragment.
                    mSubtitleCode = mBCVideoPlayerFragment?.availableLanguageCodeList?.firstOrNull {
                        it.contains("ja") // including [ja] and [ja-JP]
                    } ?: ""

                    mCanShowSubtitle = mCdnEpisode?.isSubtitle == true
                    // Both conditions must hold. For example, an episode with subtitles but the
                    // user setting off stays hidden.
                    showOrHiddenSubTitle(mCanShowSubtitle && settingLocalStorageManager.episodeSelectedIsShowSubtitle)
                    updateSubtitleImageView()
                }
                BCVideoEvent.START -> {
                    keepScreenOn = true
                    playStatus = PlayStatus.PlaybackResume

                    // Marks the start of main content for the audience log, before the overlay
                    // switches to the video layout.
                    sendAudienceLog("begin/main")

                    TVerLog.sendEvent(
                        notify = false,
                        isHeartBeat = true,
                        screen = screenName,
                        actionDetail = "ryw0la",
                        params = listOf(
                            "platform_uid" to TVer.getCurrentProfile().platformUid,
                        ),
                    )
                    sendTVerTagEventExcludeNHK("log", "info", playerStatus = "{\"message\": \"episode_id = ${mApiEpisode?.episode?.content?.id}\", \"timing\": \"VodPlaybackControllerView.BCVideoEvent.START\"}")
                    mBinding.apply {
                        adController.root.visibility = View.INVISIBLE
                        videoController.root.visibility = View.VISIBLE
                        mSeekBarVisibilityGroup?.visibility = controllers.visibility
                        clickableArea.setMargins(top = 0)
                        clickableArea.updateLayoutParams {
                            height = FrameLayout.LayoutParams.MATCH_PARENT
                        }
                    }
                    // Records where playback began, in the same units that PROGRESS treats as
                    // seconds.
                    beginPosition = currentPlayingPosition.toInt()
                    updateVideoPlayingOrPausing(isPlaying = true)

                    // Only the first START or new ad of this listener shows the controllers, with
                    // the argument 1000L.
                    if (mFirstOverlayNotYet) {
                        mFirstOverlayNotYet = false
                        showControllers(1000L)
                    }

                    // 再生が始まったらエラー状態を戻す
                    hasBecomeInoperability = false
                    // Playback has begun, so the per-run counters and the auto-play flag are
                    // cleared.
                    startedVideo = true
                    mPlayHeadTime = 0
                    mAutoPlayWhenLoaded = false
                }
                BCVideoEvent.RESUME -> {
                    keepScreenOn = true
                    updateVideoPlayingOrPausing(isPlaying = true)
                    playStatus = PlayStatus.PlaybackResume
                    // notify is false whenever mIsNhk is true. The current position goes out as
                    // actionParam.
                    TVerLog.sendEvent(
                        notify = !mIsNhk,
                        isHeartBeat = false,
                        screen = screenName,
                        prefix = "player",
                        action = "resume",
                        actionParam = currentPlayingPosition.toInt().toString(),
                    )
                    sendTVerTagEventExcludeNHK("log", "info", playerStatus = "{\"message\": \"episode_id = ${mApiEpisode?.episode?.content?.id}\", \"timing\": \"VodPlaybackControllerView.BCVideoEvent.RESUME\"}")
                }
                BCVideoEvent.PAUSE -> {
                    keepScreenOn = false
                    updateVideoPlayingOrPausing(isPlaying = false)
                    // Pausing also updates whether the seek buttons are enabled.
                    onPauseSeekButtonEnabled()
                    playStatus = PlayStatus.PlaybackPause
                }
                BCVideoEvent.PROGRESS -> {
                    // Every tick sets PlaybackResume, so the status leaves PlaybackAd as soon as
                    // main-content ticks resume.
                    playStatus = PlayStatus.PlaybackResume
                    mSeekBar?.progress = mBCVideoPlayerFragment?.position ?: 0
                    mBinding.videoController.position.text = formatMilliSeconds(mBCVideoPlayerFragment?.position ?: 0)
                    mVideoPosition = mBCVideoPlayerFragment?.position ?: 0
                    val currentSeconds = currentPlayingPosition.toInt()

                    // 60秒ごとにMovieAnalysisでeventを送信
                    if (!isSeeking && currentSeconds != 0 && currentSeconds % 60 == 0) {
                        if (lastPosition != currentSeconds) {
                            sendAudienceLog("loop")
                        }
                    }
                    // Updated on every tick, even while seeking, so the position compared next
                    // time is always the latest one.
                    lastPosition = currentSeconds
                }
                BCVideoEvent.DID_SEEK_TO -> {
                    // Once a seek completes, this queues the follow-up seek button action on
                    // seekActionFlow.
                    requestSeekAction(SeekRequest.RequestSendNextSeekButtonAction)
                }
                BCVideoEvent.BEFORE_COMPLETED -> {
                    // Sent just before completion, ahead of the final "end" log in COMPLETED.
                    sendAudienceLog("end/main")
                }
                BCVideoEvent.COMPLETED -> {
                    keepScreenOn = false
                    // At the end the overlay and the repeat controls are hidden, and the view
                    // hands over to the before-playback layout.
                    hideControllersImmediately()
                    hideRepeatable()
                    playStatus = PlayStatus.PlaybackCompleted

                    mControllerEventListener?.showBeforePlaybackLayoutWhenPlayComplete()
                    startedVideo = false

                    // A completed video in full screen is taken out of it through the same
                    // listener path as the resize button.
                    if (isFullScreen) mControllerEventListener?.onClickResize()

                    TVerLog.sendEvent(
                        notify = !mIsNhk,
                        isHeartBeat = false,
                        screen = screenName,
                        prefix = "player",
                        action = "end",
                        actionParam = currentPlayingPosition.toInt().toString(),
                        actionDetail = ""
                    )

                    sendTVerTagEventExcludeNHK("player", "end", currentPlayingPosition.toString())
                    TVerLog.sendEvent(false, false, screenName)
                    sendAudienceLog("end")

                    // Dropped after the final "end" log, so logging restarts with a fresh logger.
                    mMovieLogger = null
                }
                else -> {
                }
            }
        }

        @Suppress("KotlinConstantConditions")
        override fun onAdEvent(bcAdEvent: BCAdEvent?, videoInfo: VideoInfo?, adInfo: AdInfo?) {
            if (bcAdEvent != BCAdEvent.PROGRESS) {
                Timber.d("BCPlayerEvent BCAdEvent.$bcAdEvent, adInfo=${adInfo.toString()}")
            }
            // Set on every ad event, PROGRESS included. This keeps the hide runnable away from the
            // video controller during ads.
            playStatus = PlayStatus.PlaybackAd

            hideRepeatable()
            hideRepeatableCount()

            // Compares ad ids with the previous event. If both are null the ad counts as not new,
            // but START still forces the ad layout.
            val isNewAd = mAdInfo?.adId != adInfo?.adId
            if (isNewAd || bcAdEvent == BCAdEvent.START) {
                keepScreenOn = true
                // Shows the position within the break, for example "2/3" for the second of three
                // ads.
                adInfo?.let { mBinding.adController.adNumber.text = "${it.currentAdIndex}/${it.totalAds}" }
                updateVideoPlayingOrPausing(isPlaying = false)

                mBinding.apply {
                    adController.root.visibility = View.VISIBLE
                    videoController.root.visibility = View.INVISIBLE
                    mSeekBarVisibilityGroup?.visibility = View.INVISIBLE
                    // The 64 dp top margin leaves the ad controls above the clickable area
                    // untouched.
                    clickableArea.setMargins(top = context.dpToPx(64).toInt())
                }
                // For ads whose title contains "survey", the clickable area shrinks to a tenth of
                // the ad controller's current height. For example, 600 px becomes 60 px, and 0 px
                // stays 0 if not yet laid out.
                if (adInfo != null && adInfo.adTitle?.contains("survey") == true) {
                    mBinding.apply {
                        clickableArea.updateLayoutParams {
                            height = (adController.root.height * 0.1).toInt()
                        }
                    }
                } else {
                    mBinding.apply {
                        clickableArea.updateLayoutParams {
                            height = FrameLayout.LayoutParams.MATCH_PARENT
                        }
                    }
                }

                if (mFirstOverlayNotYet) {
                    mFirstOverlayNotYet = false
                    showControllers(1000L)
                }

                // Only the first ad of a mid-roll break saves the resume position. The -1
                // fallback, used when there is no video info, skips the save.
                adInfo?.cuePointPosition?.takeIf {
                    it.startsWith("Mid-roll") && adInfo.currentAdIndex == 1
                }?.let {
                    val position: Int = videoInfo?.currentPosition ?: -1
                    if (position > 0) {
                        saveResumePlaybackPosition(position)
                    }
                }
            }

            when (bcAdEvent) {
                BCAdEvent.PROGRESS -> {
                    // Shows the time left in the ad. For example, a duration of 30000 and a
                    // position of 12000 give formatMilliSeconds(18000).
                    mBinding.adController.position.text = formatMilliSeconds((adInfo?.duration ?: 0) - (adInfo?.currentPosition ?: 0))
                }
                BCAdEvent.START -> {
                    sendAudienceLog("ad/enter", customDimension = adInfo.getAdInfoCustom())
                }
                BCAdEvent.COMPLETED -> sendAudienceLog("ad/exit", customDimension = adInfo.getAdInfoCustom())
                // Brings the video controller back once the break ends. The margins and seek bar
                // are restored by the next non-PROGRESS video event, because mAdInfo is still set.
                BCAdEvent.BREAK_COMPLETED -> {
                    mBinding.apply {
                        adController.root.visibility = View.INVISIBLE
                        videoController.root.visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }
            // Stored last, so the next event's isNewAd check compares against this ad.
            mAdInfo = adInfo
        }

        override fun notifyCompanionAdView(companionAdViews: Map<String, ViewGroup?>?) {
            // 「企業系広告などを表示するView」の戦略（Portrait）
            Timber.d("BCPlayerEvent notifyCompanionAdView: $companionAdViews")
            // Companion views are picked by size key. Each strategy gets null when that key is
            // missing.
            mControllerEventListener?.notifyCompanionAdView(companionAdViews?.get("companionAdViewSize300x60"))

            // 「企業系広告などを表示するView」の戦略（Landscape）
            mControllerEventListener?.notifyCompanionAdViewLandscapeTablet(companionAdViews?.get("companionAdViewSize300x250"))
        }

        override fun onError(code: ErrorCode?) {
            // Delegates to the base listener first, then only logs the code.
            super.onError(code)
            Timber.d("BCPlayerEvent onError $code")
        }
    }
    // endregion

    enum class PlayStatus {
        PlaybackCast,
        PlaybackLoad,
        PlaybackResume,
        PlaybackPause,
        PlaybackCompleted,
        PlaybackAd,
        /**
         * The initial value, used until the first player event arrives.
         */
        None,
    }

    companion object
}
