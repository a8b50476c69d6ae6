/*
 * Hosts a streaming player surface with an overlay controller for a live stream and its DVR
 * version, and redraws the controls from a view model's state. A host calls createPlayer, then
 * setup once the view has a lifecycle owner, then lazyLoadVideo. A thumbnail tap then runs reload
 * and loadVideoInternal into loadLive or loadDvr, which ask the playback API caller for media; its
 * callback waits in addAdFields for a VR UUID before setMedia prepares the player with ad and
 * beacon settings. Player, ad and EPG callbacks push changes into the view model, and observe
 * redraws buttons, seek bar and controller visibility on every state it emits. A 100 ms progress
 * loop runs while the state is resumed, and detach releases the player and listeners when the view
 * leaves the window.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.StreaksPlaybackException
import java.util.regex.Matcher
import java.util.regex.Pattern
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewOlympicLiveVideoControllerBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveAdFields
import jp.miveza.hamiand1.tver.ui.olympic.fragment.live.PlaybackControllerError
import jp.miveza.hamiand1.tver.ui.olympic.fragment.live.PlaybackControllerMediaError
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoSpeedRate
import jp.miveza.hamiand1.tver.util.BeaconConfigHelper
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.melrovio.streaksplayer.beaconlib.STRBeaconHandler
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideoData
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STREPG
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import jp.melrovio.streaksplayer.streaks_api.PlaybackApiCaller
import jp.melrovio.streaksplayer.streaks_api.StreaksApiChecker
import jp.melrovio.streaksplayer.streaks_api.StreaksApiHelper
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * [FrameLayout] derivative for Live-VOD video playback controller.
 */
class OlympicLiveVideoControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks implemented by the hosting screen. onClickResize is also called by the player
     * listener when playback fully completes in fullscreen, isTransitioningToShare is checked by
     * onPause and onResume to skip or change teardown, and onChangeConfigure is a suspend call
     * launched on Dispatchers.Default from the media callback and from the error path.
     */
    interface OlympicLiveControllerListener {
        /**
         * リサイズボタンタップ時の処理.
         */
        fun onClickResize()

        /**
         * 再生ボタンタップ処理.
         */
        fun onPlayVideo()

        /**
         * 共有画面へ遷移中かどうか
         */
        fun isTransitioningToShare(): Boolean

        /**
         * 共有画面を閉じる処理
         */
        fun closeShare()

        /**
         * 共有ボタンタップ時の処理
         */
        fun onClickShare()

        /**
         * Error発生時の処理
         */
        fun showError(t: Throwable)

        /**
         * 品質ボタンタップ時の処理
         */
        fun onClickQuality(currentQuality: VideoQuality)

        /**
         * Configure変換時の処理
         */
        suspend fun onChangeConfigure(configCategory: BeaconConfigHelper.ConfigCategory)
    }
    // Lifecycleの取得
    private val lifecycleCoroutineScope: LifecycleCoroutineScope?
        get() {
            // Evaluated on every access, so it is null until the view sits in a tree with a
            // lifecycle owner; every launch here goes through ?. and is skipped silently while it
            // is null.
            return this@OlympicLiveVideoControllerView.findViewTreeLifecycleOwner()?.lifecycleScope
        }

    // ViewModelの生成
    private val _viewModel by lazy { lifecycleCoroutineScope?.let { OlympicLiveVideoControllerViewModel(it) } }

    /**
     * The lazy delegate keeps its first result, null included, so if the view model is first
     * touched before a lifecycle owner is reachable, every later access throws
     * IllegalStateException from checkNotNull. setup touches it first and must therefore run after
     * the view is attached.
     */
    internal val viewModel: OlympicLiveVideoControllerViewModel
        get() = checkNotNull(_viewModel) { "viewModel can only be accessed between onCreateView and onDestroyView" }

    /**
     * Inflated once in the constructor and attached to this FrameLayout, so every child view
     * already exists when setup and the change*Controller methods run.
     */
    internal val binding = ViewOlympicLiveVideoControllerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created by createPlayer and set to null by destroyPlayer; almost every use goes through ?.
     * or an early return, so calls made with no player do nothing.
     */
    internal var streaksPlayer: STRPlayBackController? = null

    /**
     * Read from the player, not from the view model, so it is false whenever no player exists, and
     * the play/pause button and icon follow the player's real state.
     */
    private val isPlaying : Boolean
        get() = streaksPlayer?.isPlaying ?: false

    /**
     * Api callback.
     */
    private var playbackApiCallback: StreaksApiCallback.PlaybackApiCallback? = null

    /**
     * Api caller.
     */
    private var playbackApiCaller: PlaybackApiCaller? = null

    /**
     * Set by setup and cleared by detach; calls made after detach through ?. do nothing.
     */
    internal var listener: OlympicLiveControllerListener? = null

    /**
     * The touch area and the loading layout, exposed for the host to attach its own close gesture.
     */
    val gestureToCloseViews: List<View> = listOf(binding.touchArea, binding.loading.loadingLayout)

    // プロジェクト固有処理の呼び出し用view群
    private var seekBarStart: View? = null
    private var seekBarEnd: View? = null
    /**
     * Owned by the host and injected through setup; updateCurrentPosition and updateDVRDuration
     * write its max and progress, and detach removes its change listener before dropping the
     * reference.
     */
    private var seekBar: SeekBar? = null
    private var seekBarDvrNone: View? = null

    /**
     * Registered in setup and removed in detach. onPause stops a live stream completely, so
     * onResume reloads it, while a DVR stream is only paused and resumed in place.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // 動画再開のためviewModelの状態変更とフラグを更新
            viewModel.onResume()

            // 広告再生中なら再生を継続する。
            val state = viewModel.viewState.videoType
            // An ad resumes whatever the content state is, and the remaining checks are skipped.
            if (state.isPlayingAd) {
                streaksPlayer?.play()
                return
            }

            // 再生中ではない場合
            if (!state.isPlaying) return

            // 再生中の場合
            if (state.isDvr) {
                // DVRの場合
                streaksPlayer?.play()
                return
            }

            // LIVEの場合
            if (!state.isLive) return
            // A live stream was torn down by stopVideo in onPause, so it must be fetched again
            // rather than simply played.
            val playData = viewModel.viewState.playData
            if (playData != null) {
                // During a share transition onPause skipped the teardown, so the share screen is
                // closed and the player paused by onStop is resumed instead of reloaded.
                if (listener?.isTransitioningToShare() == true) {
                    listener?.closeShare()
                    streaksPlayer?.play()
                } else {
                    // Goes through loadVideoInternal, which marks the cast finished instead of
                    // loading when the live window has closed while the screen was away.
                    loadVideoInternal(playData, isLive = true)
                }
            } else {
                // Without play data nothing can be reloaded, so the player is released and the
                // error reaches the host.
                val e = NullPointerException("動画情報がありません")
                releasePlayerAndShowMessage(e)
            }
        }

        // Pauses for every type, fully stops a live stream, then records the paused flag in the
        // view model; the share transition bypasses all of this.
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // Activity切り替え中（共有処理）の場合はviewModelのした状態変更とフラグを更新しない
            if (listener?.isTransitioningToShare() == true) {
                // Returning here leaves the player, the API caller and the view model flags
                // untouched, so onResume can close the share screen and just call play.
                return
            }
            // A DVR stream keeps its buffer and position, while a live stream also loses its
            // progress loop, API caller and player listener through stopVideo.
            streaksPlayer?.pause()

            // ライブの場合は動画を再生停止する
            if (viewModel.viewState.videoType.isLive) {
                // LIVEの場合
                stopVideo()
            }

            // フラグ変更
            viewModel.onPause()
        }

        // Also pauses on stop, which covers the share transition where onPause returned without
        // pausing.
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            streaksPlayer?.pause()
        }
    }

    /**
     * Collects the view model's state flow in the lifecycle scope, so nothing is drawn if that
     * scope is null when setup runs. Each emission sets the title, the quality, one controller
     * layout, controller visibility and the seek bar.
     */
    private fun observe() {
        lifecycleCoroutineScope?.launch {
            viewModel.viewStateFlow.collect { viewState ->
                // 状態確認
                val isFullscreen = viewState.isFullScreen
                // The title rule reads this type together with isFullScreen, see isVisibleTitle.
                val videoType = viewState.videoType

                // 画面上部の情報を状態に応じて変更
                if (isVisibleTitle(isFullscreen, videoType)) {
                    binding.titleInController.visibility = View.VISIBLE
                } else {
                    binding.titleInController.visibility = View.GONE
                }

                // 品質変更
                changeQuality(videoQuality = viewState.videoQuality)

                // UI変更
                when {
                    // The first matching case wins, so the order matters: an ad playing during a
                    // live stream shows the ad controller because isPlayingAd is tested before
                    // isDvr and isLive. A type that matches no case leaves the previous layout in
                    // place.
                    videoType.isVideoThumbnailAndLoading -> {
                        changeVideoThumbnailController(isShowThumbnail = true)
                    }
                    videoType.isCastFinished -> {
                        changeVideoThumbnailController(isShowThumbnail = true)
                    }
                    videoType.isCastSuspended -> {
                        changeVideoThumbnailController(isShowThumbnail = false)
                    }
                    videoType.isCastDelayed -> {
                        changeCantPlayVideoController("DELAY", isShowThumbnail = true)
                    }
                    videoType.isPlayingAd -> {
                        changeAdController(enabledAdLink = viewState.enabledAdLink)
                    }
                    videoType.isDvr -> {
                        // Back-to-live needs the program still on air at the current time, and the
                        // forward button also depends on whether the player sits at its live edge.
                        changeDvrController(viewState.playData?.isLiveOnAir(TVer.getCurrentTime()) == true, isFullscreen, atLiveEdge(streaksPlayer))
                    }
                    videoType.isLive -> {
                        // Play-from-beginning appears only when the state reports that DVR is
                        // possible at the current time.
                        changeRtController(viewState.canDVR(TVer.getCurrentTime()), isFullscreen)
                    }
                }

                // コントローラの表示
                if (viewState.showController) {
                    // Every emission with showController true calls showController, which cancels
                    // and re-posts the auto-hide task, so any state change restarts the 2 second
                    // hide timer.
                    showController()
                } else {
                    hideController()
                }
                // Runs on every emission, even while the controller is hidden, because the seek
                // bar views belong to the host.
                showSeekBar(viewState)
            }
        }
    }

    /**
     * Setup widget.
     */
    fun setup(seekBarStart: View, seekBarEnd: View, seekBar: SeekBar, seekBarDvrNone: View, listener: OlympicLiveControllerListener) {
        // Order matters: observe starts collecting before hideController changes the state, so the
        // hidden state is drawn, and the lifecycle observer is added before any playback starts.
        // Calling setup twice would start a second collector and add the observer again.
        observe()
        // hide controller at first
        viewModel.hideController()

        // lifecycleに応じた挙動の変更
        this.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)

        // プロジェクト固有処理のための初期化処理群
        this.listener = listener
        // Kept so showSeekBar, hideSeekBar and the position updates can reach host-owned views.
        this.seekBarStart = seekBarStart
        this.seekBarEnd = seekBarEnd
        this.seekBar = seekBar
        this.seekBarDvrNone = seekBarDvrNone

        // set seekbar event listeners
        seekBar.setOnSeekBarChangeListener(seekBarEventListener)
        // set controller click listener
        binding.touchArea.setOnClickListener {
            // Taps on the touch area, resize, speed, share, quality, rewind and forward run inside
            // Exclusive.normal().tap; the play/pause, thumbnail, completion, play-from-beginning
            // and back-to-live taps do not.
            Exclusive.normal().tap {
                changeVisibilityController()
            }
        }
        binding.resize.setOnClickListener {
            Exclusive.normal().tap {
                viewModel.showController()
                this.listener?.onClickResize()
            }
        }
        binding.speed.setOnClickListener {
            Exclusive.normal().tap {
                changeSpeed()
            }
        }
        binding.share.setOnClickListener {
            Exclusive.normal().tap {
                viewModel.showController()
                this.listener?.onClickShare()
            }
        }
        binding.quality.setOnClickListener {
            Exclusive.normal().tap {
                viewModel.showController()
                // Passes the quality currently held in the view state so the host can open its
                // chooser on it.
                listener.onClickQuality(viewModel.viewState.videoQuality)
            }
        }
        // Shows the controller, then acts on the current type: a playing DVR is paused, a playing
        // live stream is stopped, a paused DVR is played and a stopped live stream is reloaded.
        // The icon is refreshed afterwards from the player's isPlaying.
        binding.playPause.setOnClickListener {
            viewModel.showController()
            val state = viewModel.viewState.videoType

            when {
                // For live, pausing would hold a stale stream, so the connection is stopped and
                // the view model records the stop instead.
                isPlaying -> {
                    if (state.isDvr) {
                        streaksPlayer?.pause()
                        viewModel.pauseVideo()
                    }
                    if (state.isLive) {
                        // ライブは通信を停止する
                        stopVideo()
                        viewModel.stopVideo(false)
                    }
                }
                else -> {
                    if (state.isDvr) {
                        viewModel.playVideo()
                        streaksPlayer?.play()
                    }
                    // Reloading goes through loadVideoInternal, so a live window that has already
                    // closed ends as cast finished rather than as a new request.
                    if (state.isLive) {
                        viewModel.viewState.playData?.let {
                            loadVideoInternal(it, isLive = true)
                        } ?: run {
                            val e = NullPointerException("動画情報がありません")
                            releasePlayerAndShowMessage(e)
                            // Leaves the listener early so the icon is not redrawn for a player
                            // that is being released.
                            return@setOnClickListener
                        }
                    }
                }
            }
            // isLive and isDvr both true would throw in updateVideoPlayingOrPausing.
            updateVideoPlayingOrPausing(state.isLive, state.isDvr)
        }
        binding.rewind.setOnClickListener {
            Exclusive.normal().tap {
                viewModel.showController()
                // One step is FORWARD_REWIND_SEEK_MILLIS, so this seeks back 10 seconds, clamped
                // at 0.
                seekRewind(1)
            }
        }
        binding.forward.setOnClickListener {
            Exclusive.normal().tap {
                viewModel.showController()
                seekForward(1)
            }
        }
        // reload on click thumbnail
        binding.videoThumbnail.startVideo.setOnClickListener {
            // reload picks live or DVR from the play data; the host is told afterwards that
            // playback was requested.
            reload()
            this.listener?.onPlayVideo()
        }
        // reload on click play button after completion
        binding.playWhenCompleted.setOnClickListener {
            reload()
            this.listener?.onPlayVideo()
        }
        binding.playFromBeginning.setOnClickListener {
            // 最初から再生を押した場合はDVR動画を再読み込みする
            val data = viewModel.viewState.playData ?: return@setOnClickListener
            // Reloads the DVR version from the default start position of 1 ms with the pre-roll ad
            // allowed.
            loadDvr(data, isSkipPreRoll = false)
        }
        // ライブに戻る
        binding.backToLive.setOnClickListener {
            val data = viewModel.viewState.playData ?: return@setOnClickListener
            // Reloads the live stream with pre-roll skipped; without play data the tap does
            // nothing.
            loadLive(data, isRequestSkipPreRoll = true)
        }
    }

    /**
     *  preventing memory leak by detaching
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the player and every listener whenever the view leaves the window; setup must
        // run again to use the view after reattaching.
        detach()
    }

    /**
     * Release player, clean up fields.
     */
    fun detach() {
        // Releases the player and the beacon handler first, then drops host references and click
        // listeners so nothing from this view outlives it.
        destroyPlayer()
        // プロジェクト固有処理のためのリリース処理群
        listener = null
        seekBarStart = null
        seekBarEnd = null
        seekBar?.setOnSeekBarChangeListener(null)
        seekBar = null
        seekBarDvrNone = null
        streaksPlayer?.removePlayerListener(playerListener)
        streaksPlayer?.removeEPGCheckerCallback(epgCallback)
        // The lifecycle observer is removed only if the view still finds its lifecycle owner at
        // this point.
        binding.touchArea.setOnTouchListener(null)
        binding.resize.setOnClickListener(null)
        binding.speed.setOnClickListener(null)
        binding.share.setOnClickListener(null)
        binding.quality.setOnClickListener(null)
        binding.playPause.setOnClickListener(null)
        binding.rewind.setOnClickListener(null)
        binding.forward.setOnClickListener(null)
        binding.videoThumbnail.startVideo.setOnClickListener(null)
        binding.playWhenCompleted.setOnClickListener(null)
        binding.playFromBeginning.setOnClickListener(null)
        binding.backToLive.setOnClickListener(null)
        // lifecycleに応じた挙動の変更を解除
        this@OlympicLiveVideoControllerView.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
    }

    /**
     * Create video player.
     */
    fun createPlayer() {
        // Must run before any load: setMedia reports an error when no player exists, and loadLive
        // and loadDvr return without doing anything. The user-agent prefix and monitor adapter are
        // fixed at build time.
        streaksPlayer = STRPlayBackController.Builder(context)
            .setUaPrefix("Mozilla/5.0 tver_android")
            .setUseMonitor(true, createPlayerMonitorInfoAdapter(context))
            .build()
        // The listener is added once here; loadLive and loadDvr remove and re-add it because
        // stopVideo takes it off.
        streaksPlayer?.addPlayerListener(playerListener)
    }

    /**
     * Destroy video player.
     */
    fun destroyPlayer() {
        // The listener is removed before release so callbacks from the dying player do not reach
        // this view.
        streaksPlayer?.removePlayerListener(playerListener)
        streaksPlayer?.release()
        streaksPlayer = null
        // The beacon handler is released together with the player, so changeBeaconHandler must be
        // called again before the next setMedia or the beacon prepare calls are skipped.
        beaconHandler?.release()
        beaconHandler = null
    }

    /**
     * Stops streaming without releasing the player: pauses, ends the progress loop, destroys the
     * API caller so no further media arrives, and detaches the player listener. The next loadLive
     * or loadDvr rebuilds the caller and re-adds the listener.
     */
    private fun stopVideo() {
        streaksPlayer?.pause()
        stopUpdateProgress()
        destroyPlaybackApiCaller(playbackApiCaller, playbackApiCallback)
        // Nulling the field lets makePlaybackApiCaller build a fresh caller, since it returns
        // early while one exists.
        playbackApiCaller = null
        streaksPlayer?.removePlayerListener(playerListener)
    }

    /**
     * ビーコンハンドラー
     */
    private var beaconHandler: STRBeaconHandler? = null

    /**
     * Stored for setMedia (prepare with LIVE or DVR data), setupEPGChecker (program id) and the
     * progress loop (update); destroyPlayer releases and clears it.
     */
    fun changeBeaconHandler(beaconHandler: STRBeaconHandler) {
        this.beaconHandler = beaconHandler
    }

    /**
     * check beaconが引数に必要としているVR_UUID
     */
    private val vrUUIDLiveData = MutableLiveData<String?>(null)

    /**
     * VR_UUIDを変更した際に設定
     */
    fun setVrUUID(uuid: String) {
        // postValue hands the value to the main thread, where a waiting addAdFields observer picks
        // it up.
        vrUUIDLiveData.postValue(uuid)
    }

    /**
     * VR_UUID受け取り、AdFields生成後にvideoLoad処理を発行
     */
    internal fun addAdFields(media: STRMedia, additionalAdFields: OlympicLiveAdFields, runWhenAdded: () -> Unit) {
        // vr_uuidが設定されたタイミングを拾うためにsubscribeする
        vrUUIDLiveData.observeForever(object: Observer<String?> {
            // LiveData delivers the current value as soon as an observer is added, so an already
            // known UUID continues at once, while the initial null keeps the observer waiting for
            // setVrUUID.
            override fun onChanged(vrUUID: String?) {
                // The observer removes itself on the first non-null UUID, so each call handles
                // exactly one media object and later UUIDs do not affect it.
                vrUUID?.let {
                    // vrUUIDLiveDataのSubscriptionを解除
                    vrUUIDLiveData.removeObserver(this)
                    // coroutineを起動してメディアを設定する
                    lifecycleCoroutineScope?.launch(Dispatchers.IO) {
                        // Builds a copy of the media with the UUID added as the check_beacon_id ad
                        // field, off the main thread.
                        val cloneMedia = media.buildUpon()
                            .addAdFields("check_beacon_id", vrUUID)
                            .build()

                        // Player and view calls go back to the main thread; if the lifecycle scope
                        // was null, the observer is already gone and the media is never set.
                        withContext(Dispatchers.Main) {
                            setMedia(cloneMedia)
                            // Usually returns at once because the caller that delivered this media
                            // still exists.
                            makePlaybackApiCaller(additionalAdFields)
                            runWhenAdded()
                        }
                    }
                }
            }
        })
    }

    /**
     * The final step of a load, called on the main thread from addAdFields. It gives the player
     * the prefixed media and then configures and prepares it only when the view state is loading
     * live or loading DVR; in any other state the media is set but the player is neither created
     * nor prepared.
     */
    internal fun setMedia(media: STRMedia) {
        if (streaksPlayer == null) {
            val e = PlaybackControllerError("Playerが未生成です")
            releasePlayerAndShowMessage(e)
            return
        }
        // 広告マクロのプレフィックスを付与する
        val workMedia = media.buildUpon().adMacroPrefix(AD_MACRO_PREFIX).build()
        // Every ad macro in the media is prefixed with AD_MACRO_PREFIX before the player sees it.
        streaksPlayer?.setMedia(workMedia)
        // Video goes to the binding's SurfaceView, with Japanese preferred for text tracks.
        val playerParams = PlayerParams()
            .surfaceView(binding.surfaceView)
            .preferredTextLanguage("ja")
        val currentSource = streaksPlayer?.currentSource
        // Shared ad settings; the ad UI is drawn into imaAdLayout, and the pre-roll and
        // start-position flags are read from the view model at this moment.
        val adParams = AdParams()
            .adLayout(binding.imaAdLayout)
            .playAdBeforeStartPosition(viewModel.isPlayAdBeforeStartPos)
            .isExecLoadCsai { contentPosition, _ ->
                // LIVE広告ロード時、最新の位置から一定秒以上離れてる広告はロード処理をスキップする
                val needSkip = viewModel.isOverLiveEdgeAd(contentPosition ?: 0L)
                // When an ad cue lies too far behind the live edge, the live stream is requested
                // again with the current pre-roll setting and the ad load is refused, so playback
                // jumps back to live.
                if (needSkip) {
                    viewModel.viewState.playData?.let { loadLive(it, viewModel.isSkipPreRoll) }
                }
                // Returning false skips the ad load; true loads it.
                !needSkip   // trueの場合に広告ロード
            }
            .csaiAds(currentSource?.csaiAds)
            .needAdEventCallback(true)
            .skipPreRoll(viewModel.isSkipPreRoll)
        // Reset right after reading, so the before-start-position flag applies to one load only.
        viewModel.resetPlayAdBeforeStartPos()
        val state = viewModel.viewState
        val videoID = state.playData?.videoID ?: ""
        val videoType = state.videoType
        // Live load: live ad library type, server-side ad base URL, live beacon, then prepare with
        // autoplay, and finally the EPG checker so program changes reach the view model.
        if (videoType.isLive && videoType.isLoading) {
            playerParams.adLibraryType(5)
            streaksPlayer?.createPlayer(playerParams)
            streaksPlayer?.currentPlaybackParams?.autoPlay(true)
            adParams.ssaiAdBaseUrl(SSAI_AD_BASE_URL)
            streaksPlayer?.setAdParams(adParams)
            // The beacon is prepared against the player before the player itself is prepared.
            beaconHandler?.prepare(BeaconVideoData(videoID, STRBeaconType.LIVE), streaksPlayer)
            streaksPlayer?.prepare()

            // EPG
            setupEPGChecker(media)
        } else if (videoType.isDvr && videoType.isLoading) {
            // DVR load: DVR ad library type, with live-edge cues ignored, and an optional start
            // position carried over from a live seek.
            playerParams.adLibraryType(4)
            streaksPlayer?.createPlayer(playerParams)
            streaksPlayer?.currentPlaybackParams?.autoPlay(true)
            adParams.ignoreLiveEdgeCue(true)
            streaksPlayer?.setAdParams(adParams)
            // A value of 0 or more is used once as the start position and then reset; a negative
            // value leaves the player's own start position.
            if (viewModel.viewState.liveToDvrStartPosition >= 0) {
                streaksPlayer?.currentPlaybackParams?.startPositionMs(viewModel.viewState.liveToDvrStartPosition)
                viewModel.resetLiveToDVRStartPosition()
            }
            beaconHandler?.prepare(BeaconVideoData(videoID, STRBeaconType.DVR), streaksPlayer)
            streaksPlayer?.prepare()
        }
    }

    /**
     * Hands the live video id to the beacon handler as its program id, then registers epgCallback
     * so EPG events update the view model; nothing happens without a player.
     */
    private fun setupEPGChecker(media: STRMedia) {
        val streaksPlayer = streaksPlayer ?: return
        if (viewModel.viewState.videoType.isLive) {
            val videoID = viewModel.viewState.playData?.videoID ?: ""
            beaconHandler?.updateProgramId(videoID)
        }
        streaksPlayer.addEPGCheckerCallback(epgCallback)
    }

    /**
     * プレイヤーの見出しテキスト表示変更
     */
    fun lazyLoadVideo(title: String = "", adFields: OlympicLiveAdFields, playData: VideoPlayData) {
        // Stops any current stream, shows the title, stores the play data and builds the API
        // caller, but requests nothing: playback starts only when reload or a load method runs
        // later.
        stopVideo()

        binding.titleInController.setText(title)
        viewModel.setPlayerData(playData)
        // Also records the ad fields in the view model, which loadLive and loadDvr reuse to
        // rebuild the caller after stopVideo.
        makePlaybackApiCaller(adFields)

        // The thumbnail bypasses both memory and disk caches, so the picture is always fetched
        // again; a failed or missing image shows the placeholder.
        GlideApp.with(context)
            .load(playData.pictureUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.videoThumbnail.videoThumbnail)
    }

    /**
     * Create playback API caller.
     */
    private fun makePlaybackApiCaller(additionalAdFields: OlympicLiveAdFields) {
        // Returns while a caller exists, so the ad fields passed here are stored only when a new
        // caller is built.
        if (playbackApiCaller != null) {
            return
        }
        viewModel.additionalAdField = additionalAdFields
        // The caller and callback are kept in fields so destroyPlaybackApiCaller can detach and
        // destroy them.
        playbackApiCaller = StreaksApiHelper.getPlaybackApiCaller()
        playbackApiCallback = object : StreaksApiCallback.PlaybackApiCallback {
            // Receives the media after getOnce; it is rejected when it has no current source or
            // when the view state already says playing, otherwise the beacon config is switched
            // and addAdFields continues the load.
            override fun onGetMedia(media: STRMedia?) {
                if (media == null || media.currentSource == null) {
                    val e = PlaybackControllerMediaError("動画ファイルがありません")
                    releasePlayerAndShowMessage(e)
                    return
                }
                if (viewModel.viewState.videoType.isPlaying) {
                    val e = PlaybackControllerError("画面の状態が不正です")
                    releasePlayerAndShowMessage(e)
                    return
                }

                // Mediaのロードをバックグラウンドで実施
                lifecycleCoroutineScope?.launch(Dispatchers.Default) {
                    // Runs on Dispatchers.Default before the media is used, so the beacon config
                    // matches the live or DVR type at the time of loading.
                    listener?.onChangeConfigure(configCategory)
                    withContext(Dispatchers.Main) {
                        // The empty lambda means nothing extra runs after setMedia.
                        addAdFields(media, additionalAdFields) {}
                    }
                }
            }

            // A failed request ends like any other load error: the player is released and the host
            // shows the error.
            override fun onGetModelFailed(e: Exception?) {
                Timber.d("PlaybackApiCallback.onGetModelFailed e = $e")
                // Failure is logged, passed to the default implementation, and shown as an error.
                super.onGetModelFailed(e)
                // A null exception is replaced by a PlaybackControllerError so the host always
                // receives a Throwable.
                releasePlayerAndShowMessage(e ?: PlaybackControllerError("動画情報の取得に失敗しました"))
            }
        }
        playbackApiCaller?.addCallback(playbackApiCallback)
    }

    /**
     * Destroy other resources.
     */
    private fun destroyPlaybackApiCaller(target: StreaksApiChecker<*, in StreaksApiCallback.PlaybackApiCallback>?,
                                         callback: StreaksApiCallback.PlaybackApiCallback?
    ) {
        // Removes this callback and then destroys the caller; a null target does nothing.
        target?.also {
            it.removeCallback(callback)
            it.destroy()
        }
    }

    /**
     * Chooses between live and DVR using the current time. Live loads only while the live window
     * is on air and DVR only while the DVR window is on air; in every other case the view model is
     * marked cast finished and nothing is requested.
     */
    private fun loadVideoInternal(
        playData: VideoPlayData,
        isLive: Boolean,
    ) {
        // A wall-clock time, compared with the program windows in the play data, not a position in
        // the stream.
        val currentPosition = TVer.getCurrentTime()
        if (isLive) {
            if (playData.isLiveOnAir(currentPosition)) {
                loadLive(playData, isRequestSkipPreRoll = false)
                return
            }
        } else {
            if (playData.isDvrOnAir(currentPosition)) {
                loadDvr(playData, isSkipPreRoll = false)
                return
            }
        }
        // For example, a live reload after the live window has closed ends here even if a DVR
        // window is open, because the live path never tries DVR.
        viewModel.castFinished()
    }

    /**
     * Requests the live media once; the media then arrives through onGetMedia. Does nothing
     * without a player, so createPlayer must come first.
     */
    private fun loadLive(data: VideoPlayData, isRequestSkipPreRoll : Boolean) {
        if (streaksPlayer == null) {
            return
        }
        // Removing before adding keeps a repeated load from registering the listener twice and
        // re-adds it after stopVideo removed it.
        streaksPlayer?.removePlayerListener(playerListener)
        streaksPlayer?.addPlayerListener(playerListener)

        //  再度、AdFieldsを設定する
        viewModel.additionalAdField?.let { makePlaybackApiCaller(it) }

        // Live uses the live API key and live media id with the shared project id.
        val playbackApiSettings = PlaybackApiSettings.Builder(context)
            .apiKey(data.liveApiKey) // APIキー
            .projectId(data.projectID) // プロジェクトID
            .mediaId(data.liveID) // メディアID
            .build()
        // The callback continues the load in onGetMedia, or reports an error through
        // onGetModelFailed.
        playbackApiCaller?.getOnce(playbackApiSettings)
        // Tells the view model a live load has started; setMedia later checks this loading state
        // before preparing.
        viewModel.loadVideoLive(isRequestSkipPreRoll)
    }

    /**
     * Same flow as loadLive with the DVR key and media id. startPosition defaults to 1 ms and is
     * passed to the view model, and a seek from live passes the seek bar position instead.
     */
    private fun loadDvr(data: VideoPlayData, startPosition: Long = 1L, isSkipPreRoll : Boolean) {
        if (streaksPlayer == null) {
            return
        }
        streaksPlayer?.removePlayerListener(playerListener)
        streaksPlayer?.addPlayerListener(playerListener)

        // 再度、AdFieldsを設定する
        viewModel.additionalAdField?.let { makePlaybackApiCaller(it) }

        val playbackApiSettings = PlaybackApiSettings.Builder(context)
            .apiKey(data.dvrApiKey) // APIキー
            .projectId(data.projectID) // プロジェクトID
            .mediaId(data.dvrID) // メディアID
            .build()
        playbackApiCaller?.getOnce(playbackApiSettings)
        viewModel.loadVideoDvr(startPosition, isSkipPreRoll)
    }

    /**
     * Beaconライブラリのヘルパクラスを経由して現在のconfigを取得
     */
    internal val configCategory: BeaconConfigHelper.ConfigCategory
        get() {
            // Switches on the view state's isLive flag, so any non-live type, including idle or
            // error, maps to the DVR category.
            return when (viewModel.viewState.videoType.isLive) {
                true -> { BeaconConfigHelper.ConfigCategory.SpLive }
                false -> { BeaconConfigHelper.ConfigCategory.SpDvr }
            }
        }

    /**
     * 動画がライブかDVRか判断して再生処理を呼び出し
     */
    private fun reload() {
        // Without play data the tap does nothing. While the live window is on air, live is chosen
        // when the view model or the player reports live, otherwise DVR; once the live window is
        // over, only DVR is tried.
        val data = viewModel.viewState.playData ?: return
        loadVideoInternal(data, isLive = if (data.isLiveOnAir(
                TVer.getCurrentTime())) (viewModel.isLive || streaksPlayer?.isLive ?: false) else false)
    }

    /**
     * Called on each tick of the progress loop and from the player listener. It stops when the
     * view state is not resumed, so the loop ends after onPause until READY or PLAY start it
     * again.
     */
    private fun updateVideoProgress() {
        if (!viewModel.viewState.isResumed) return
        // Removes any pending tick before posting a new one, so repeated calls never leave more
        // than one tick queued.
        stopUpdateProgress()
        if (!viewModel.viewState.isSeeking) {
            // Position and beacon updates are skipped while the user drags the seek bar, so their
            // touch is not overwritten.
            updateCurrentPosition()
            beaconHandler?.update()
        }
        // Posts the same Runnable instance, so stopUpdateProgress can cancel it; the interval is
        // 100 ms.
        binding.root.postDelayed(videoProgressUpdateRunnable, PROGRESS_UPDATE_INTERVAL_MILLIS)
    }

    private fun stopUpdateProgress() {
        binding.root.removeCallbacks(videoProgressUpdateRunnable)
    }

    /**
     * Two ways to fill the seek bar. The first case shows the player position against the seekable
     * end; the second shows elapsed program time as both max and progress with the time text
     * emptied. Types matching neither case leave the views unchanged.
     */
    private fun updateCurrentPosition() {
        val player = streaksPlayer ?: return

        val videoType = viewModel.viewState.videoType
        val position: Long

        when {
            // Playing or paused DVR, or live still loading, uses the player's millisecond position
            // and seekable end.
            videoType.isPlaying && videoType.isDvr || videoType.isPausing && videoType.isDvr || videoType.isLoading && videoType.isLive -> {
                val current = player.currentMsPosition // live or dvr playing
                val end = player.seekableEnd
                val duration = player.msDuration
                // The text is clamped into 0..duration, but the seek bar progress uses the raw
                // position.
                position = current.coerceAtMost(duration).coerceAtLeast(0)
                binding.videoPosition.text = position.formatMilliSeconds()
                // must set max because backed by seekable end as changing in live
                seekBar?.max = end.toInt()
                seekBar?.progress = current.toInt()
            }

            // Playing live, or DVR still loading, uses wall-clock program time.
            videoType.isPlaying && videoType.isLive || videoType.isLoading && videoType.isDvr -> {
                val now = TVer.getCurrentTime()
                val start: Long
                // When seekable, the position is the time since program start from the player's
                // UTC position; otherwise the player's seekable end is used.
                position = if (viewModel.viewState.isSeekable(now)) {
                    val current = player.currentPositionAsUTC // live or dvr playing
                    val startAt = viewModel.viewState.epgEvent?.startAtMs

                    // Program start comes from the EPG event first, then the play data's on-air
                    // start (in seconds, so scaled to ms), otherwise 0.
                    start = when (startAt != null) {
                        true -> startAt
                        false -> {
                            viewModel.viewState.playData?.onAirStartDate?.times(1000) ?: 0
                        }
                    }

                    // Only a start between 1 and current counts. For example, start 1,000 and
                    // current 61,000 give 60,000; a start of 0 or a start at or after current
                    // gives 0.
                    if (start in 1..<current) {
                        current - start
                    } else {
                        0
                    }
                } else {
                    player.seekableEnd
                }

                // Max equals progress, so the seek bar is drawn full at the current elapsed time.
                seekBar?.max = position.toInt()
                seekBar?.progress = position.toInt()
                binding.videoPosition.text = ""
                // The play/pause icon is refreshed on every tick of this branch.
                updateVideoPlayingOrPausing(viewModel.viewState.videoType.isLive, viewModel.viewState.videoType.isDvr)
            }
        }
    }

    /**
     * Stores the player's seekable end in the view model and uses it as the seek bar max; runs on
     * timeline updates and on every player state change.
     */
    private fun updateDVRDuration() {
        val player = streaksPlayer ?: return
        val end = player.seekableEnd

        viewModel.updateDvrDuration(end)
        seekBar?.max = end.toInt()
    }

    /**
     * Moves forward by times × 10 seconds without passing the seekable end. For example, position
     * 55,000 and end 60,000 give min(65,000, 60,000) = 60,000.
     */
    private fun seekForward(times: Int) {
        val player = streaksPlayer ?: return
        val current = player.currentMsPosition
        val end = player.seekableEnd
        player.seekTo((current + FORWARD_REWIND_SEEK_MILLIS * times).coerceAtMost(end))
    }

    /**
     * Moves back by times × 10 seconds, clamped at 0; from 4,000 it seeks to 0, not -6,000.
     */
    private fun seekRewind(times: Int) {
        val player = streaksPlayer ?: return
        val current = player.currentMsPosition
        player.seekTo((current - FORWARD_REWIND_SEEK_MILLIS * times).coerceAtLeast(0))
    }

    /**
     * Hides all four host seek bar views, including the no-DVR placeholder.
     */
    internal fun hideSeekBar(){
        // プロジェクト固有処理
        seekBarStart?.visibility = View.GONE
        seekBarEnd?.visibility = View.GONE
        seekBar?.visibility = View.GONE
        seekBarDvrNone?.visibility = View.GONE
    }

    /**
     * The seek bar shows for playing or paused DVR and for playing or paused live that is seekable
     * at the current time; in every other case the no-DVR view is shown instead.
     */
    internal fun showSeekBar(viewState: OlympicLiveVideoControllerViewState) {
        val videoType = viewState.videoType
        val now =TVer.getCurrentTime()

        when {
            (videoType.isPlaying || videoType.isPausing) && videoType.isDvr -> {
                seekBarStart?.visibility = View.VISIBLE
                seekBarEnd?.visibility = View.VISIBLE
                seekBar?.visibility = View.VISIBLE
                seekBarDvrNone?.visibility = View.GONE
            }
            (videoType.isPlaying || videoType.isPausing) && videoType.isLive && viewState.isSeekable(now) -> {
                seekBarStart?.visibility = View.VISIBLE
                seekBarEnd?.visibility = View.VISIBLE
                seekBar?.visibility = View.VISIBLE
                seekBarDvrNone?.visibility = View.GONE
            }
            else -> {
                seekBarStart?.visibility = View.GONE
                seekBarEnd?.visibility = View.GONE
                seekBar?.visibility = View.GONE
                seekBarDvrNone?.visibility = View.VISIBLE
            }
        }
    }

    private fun updateVideoPlayingOrPausing(isLive: Boolean, isDVR: Boolean) {
        // Live and DVR must never be passed as true together; doing so throws before any icon
        // changes.
        if (isLive && isDVR) {throw IllegalStateException("両方がtrueになることはありえない")}
        // Playing live shows the stop icon and playing DVR the pause icon; playing with neither
        // flag clears the image to null, and not playing shows the play icon.
        val icon = when {
            isPlaying -> {
                when {
                    isLive -> ContextCompat.getDrawable(context, R.mipmap.ic_40_stop)
                    isDVR -> ContextCompat.getDrawable(context, R.mipmap.ic_40_pause_wh)
                    else -> null
                }
            }
            else -> { ContextCompat.getDrawable(context, R.mipmap.ic_40_play) }
        }
        binding.playPause.setImageDrawable(icon)
    }

    // タイトル表示は全画面で、再生準備中でないとき
    internal fun isVisibleTitle(isFullscreen: Boolean, videoType: VideoType): Boolean {
        // The title shows only in fullscreen while no pending, before-cast, finished, suspended or
        // delayed state and no ad is active.
        return isFullscreen && !videoType.isPlayPending && !videoType.isCastBefore && !videoType.isCastFinished && !videoType.isCastSuspended && !videoType.isCastDelayed && !videoType.isPlayingAd
    }

    /**
     * Turns player callbacks into view model changes and keeps the screen on only while content or
     * an ad is advancing.
     */
    private val playerListener = object : STRPlayerListener {

        override fun onReceiveLifecycleEvent(event: LifecycleEvent?) {
            Timber.d("onReceiveLifecycleEvent $event")
            when (event) {
                // Each timeline update refreshes the DVR duration and records whether the player's
                // stream is live.
                LifecycleEvent.TIMELINE_UPDATE -> {
                    keepScreenOn = true
                    updateDVRDuration()
                    viewModel.isLive = streaksPlayer?.isLive ?: false
                }
                LifecycleEvent.BUFFERING -> keepScreenOn = true
                // The player becomes ready paused; playback starts only when the state is resumed,
                // so a stream that finishes preparing in the background stays paused.
                LifecycleEvent.READY -> {
                    if (viewModel.viewState.isResumed) {
                        //再生と再生中viewStateに変更
                        streaksPlayer?.play()
                        viewModel.playVideo()
                        updateVideoProgress()
                    } else {
                        streaksPlayer?.pause()
                    }
                }
                // Marks the state as playing, syncs the speed icon with the player's rate and
                // restarts the progress loop.
                LifecycleEvent.PLAY -> {
                    keepScreenOn = true
                    viewModel.playVideo()
                    updateSpeedView(streaksPlayer?.rate ?: VideoSpeedRate.SPEED_RATE_1_00.value)
                    updateVideoProgress()
                }
                LifecycleEvent.PAUSE -> keepScreenOn = false
                LifecycleEvent.PLAYBACK_PARAMETER_CHANGE -> updateSpeedView(
                    streaksPlayer?.rate ?: VideoSpeedRate.SPEED_RATE_1_00.value
                )
                LifecycleEvent.TERMINATE, LifecycleEvent.END -> keepScreenOn = false
                // On full completion the host is asked to leave fullscreen first, then the view
                // model is told playback is complete.
                LifecycleEvent.ALL_COMPLETE -> {
                    keepScreenOn = false
                    // 動画終了時に拡大表示の場合は縮小表示にする
                    if (viewModel.viewState.isFullScreen) {
                        listener?.onClickResize()
                    }
                    viewModel.allCompleted()
                }
                else -> {}
            }
        }

        // Every player state change also refreshes the DVR duration and seek bar max.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Timber.d("onPlayerStateChanged playWhenReady = $playWhenReady state = $playbackState")
            updateDVRDuration()
        }

        // Player errors release the player, through the posted error path, and reach the host with
        // the exception text appended.
        override fun onPlayerError(exception: StreaksPlaybackException?) {
            Timber.w("onPlayerError: $exception")
            releasePlayerAndShowMessage(PlaybackControllerError("Playerエラーが発生しました。${System.lineSeparator()}$exception"))
            keepScreenOn = false
        }

        // Live ad break times go straight to the view model.
        override fun notifyLiveAdStatus(adGroupTimeMs: Array<LongArray>?) {
            Timber.d("notifyLiveAdStatus $adGroupTimeMs")
            viewModel.updateAdStatus(adGroupTimeMs)
        }

        override fun onAdError(exception: STRAdLoadException) {
            Timber.e(exception)
            keepScreenOn = false
        }

        override fun onAdPlayerError(exception: StreaksPlaybackException?) {
            Timber.e(exception)
            keepScreenOn = false
        }

        // Leaving ad mode clears the ad link and restores content state through handleFinishedAd.
        override fun onAdModeChanged(isAd: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int) {
            Timber.d("onAdModeChanged isAd = $isAd adGroupIndex = $adGroupIndex adIndexInAdGroup = $adIndexInAdGroup")
            if (!isAd) {
                handleFinishedAd()
            }
        }

        // Sets keepScreenOn from the ad's progress events and then passes every event to drawAd
        // for the ad controller.
        override fun onAdEvent(ad: STRAd) {
            Timber.d("onAdEvent ${ad.eventType}")
            // 動画広告再生開始前後の処理変更
            when (ad.eventType) {
                STRAd.STRAdEventType.COMPLETED -> {
                    keepScreenOn = false
                }
                STRAd.STRAdEventType.STARTED,
                STRAd.STRAdEventType.FIRST_QUARTILE,
                STRAd.STRAdEventType.IMPRESSION,
                STRAd.STRAdEventType.MIDPOINT,
                STRAd.STRAdEventType.THIRD_QUARTILE -> {
                    keepScreenOn = true
                }
                else -> {}
            }
            drawAd(ad)
        }
    }

    /**
     * Registered by setupEPGChecker; both program updates and program changes store the current
     * EPG event, whose start time the progress loop uses.
     */
    private val epgCallback = object : StreaksApiCallback.EPGCallback {
        override fun onModelUpdated(epg: STREPG?) {
            // 現状処理不要
        }

        override fun <T : STREPGEvent> onProgramUpdated(currentProgram: T?) {
            viewModel.setEPGEvent(currentProgram)
        }

        override fun <T : STREPGEvent> onProgramChanged(currentProgram: T?) {
            viewModel.setEPGEvent(currentProgram)
        }
    }

    /**
     * Swap player speed.
     */
    private fun changeSpeed() {
        // Steps through SPEED_RATE_1_00, SPEED_RATE_1_25, SPEED_RATE_1_50 and SPEED_RATE_1_75. Any
        // rate at or below SPEED_RATE_1_00 goes to SPEED_RATE_1_25, and any rate above
        // SPEED_RATE_1_50 wraps to SPEED_RATE_1_00.
        val player = streaksPlayer ?: return
        val currentSpeed = player.rate
        val changeSpedRate: Float = when {
            currentSpeed <= VideoSpeedRate.SPEED_RATE_1_00.value -> {
                VideoSpeedRate.SPEED_RATE_1_25.value
            }
            currentSpeed <= VideoSpeedRate.SPEED_RATE_1_25.value -> {
                VideoSpeedRate.SPEED_RATE_1_50.value
            }

            currentSpeed <= VideoSpeedRate.SPEED_RATE_1_50.value -> {
                VideoSpeedRate.SPEED_RATE_1_75.value
            }
            else -> {
                VideoSpeedRate.SPEED_RATE_1_00.value
            }
        }
        player.setRate(changeSpedRate)
        updateSpeedView(changeSpedRate)
    }

    /**
     * Swap the speed type icon.
     */
    private fun updateSpeedView(speedRate: Float) {
        // Uses the same thresholds as changeSpeed; a rate above SPEED_RATE_1_75 shows the
        // normal-speed icon.
        val icon = when {
            speedRate <= VideoSpeedRate.SPEED_RATE_1_00.value -> R.mipmap.ic_32_time_10
            speedRate <= VideoSpeedRate.SPEED_RATE_1_25.value -> R.mipmap.ic_32_time_125
            speedRate <= VideoSpeedRate.SPEED_RATE_1_50.value -> R.mipmap.ic_32_time_15
            speedRate <= VideoSpeedRate.SPEED_RATE_1_75.value -> R.mipmap.ic_32_time_175
            else -> R.mipmap.ic_32_time_10
        }
        binding.speed.setImageResource(icon)
    }

    /**
     * Swap the quality type.
     */
    fun updateQuality(videoQuality: VideoQuality) {
        // Only updates the view model; observe then applies the new quality through changeQuality.
        viewModel.updateQuality(videoQuality)
    }


    /**
     * Runs on every state emission. AUTO and HIGH both cap the video at 1280×720, MIDDLE at
     * 960×540 and LOW at 640×360, and NONE is treated as AUTO.
     */
    internal fun changeQuality(videoQuality: VideoQuality) {
        val (w, h) = when (videoQuality) {
            VideoQuality.AUTO -> Pair(VIDEO_QUALITY_AUTO_WIDTH, VIDEO_QUALITY_AUTO_HEIGHT)
            VideoQuality.HIGH -> Pair(VIDEO_QUALITY_HIGH_WIDTH, VIDEO_QUALITY_HIGH_HEIGHT)
            VideoQuality.MIDDLE -> Pair(VIDEO_QUALITY_MIDDLE_WIDTH, VIDEO_QUALITY_MIDDLE_HEIGHT)
            VideoQuality.LOW -> Pair(VIDEO_QUALITY_LOW_WIDTH, VIDEO_QUALITY_LOW_HEIGHT)
            VideoQuality.NONE -> Pair(VIDEO_QUALITY_AUTO_WIDTH, VIDEO_QUALITY_AUTO_HEIGHT)
        }

        // The icon changes even without a player, while the size cap needs one.
        updateQualityView(videoQuality)

        // Caps the largest video size the player may choose, in pixels.
        streaksPlayer?.setMaxVideoSize(w, h)
    }

    /**
     * Swap the quality view.
     */
    private fun updateQualityView(videoQuality: VideoQuality) {
        val icon = when (videoQuality) {
            VideoQuality.AUTO -> R.mipmap.ic_32_quality_auto
            VideoQuality.HIGH -> R.mipmap.ic_32_quality_high
            VideoQuality.MIDDLE -> R.mipmap.ic_32_quality_middle
            VideoQuality.LOW -> R.mipmap.ic_32_quality_low
            VideoQuality.NONE -> R.mipmap.ic_32_quality_auto
        }
        binding.quality.setImageResource(icon)
    }

    /**
     * Layout for a live stream: quality, play/pause and optional play-from-beginning, with no seek
     * buttons, speed, position text or thumbnail; share only in fullscreen.
     */
    internal fun changeRtController(canDVR: Boolean, isFullscreen: Boolean) {
        // view状態変更
        binding.quality.visibility = VISIBLE
        binding.playPause.visibility = VISIBLE
        binding.videoControllerBackground.visibility = VISIBLE
        // Shown when the state says a DVR version exists at the current time.
        if (canDVR) {
            binding.playFromBeginning.visibility = VISIBLE
        } else {
            binding.playFromBeginning.visibility = GONE
        }
        binding.backToLive.visibility = GONE
        binding.videoPosition.visibility = GONE
        binding.speed.visibility = GONE
        binding.share.visibility = if (isFullscreen) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.forward.visibility = GONE
        binding.rewind.visibility = GONE
        binding.adPr.visibility = GONE
        binding.adControllerBackground.visibility = GONE
        binding.adLink.visibility = GONE
        binding.videoThumbnail.root.visibility = GONE
        binding.videoThumbnail.videoThumbnail.visibility = GONE
        binding.videoThumbnail.startVideo.visibility = GONE
        binding.videoThumbnail.playbackTime.visibility = GONE
        binding.videoThumbnailAlternative.visibility = GONE
        binding.playWhenCompleted.visibility = GONE
        binding.videoStatusMessage.visibility = GONE
    }

    /**
     * Layout for DVR: full transport controls, position text and speed, with back-to-live only
     * while the program is still on air.
     */
    internal fun changeDvrController(isOnAirLive: Boolean, isFullscreen: Boolean, atLiveEdge: Boolean) {
        // view状態変更
        binding.quality.visibility = VISIBLE
        binding.playPause.visibility = VISIBLE
        binding.videoControllerBackground.visibility = VISIBLE
        binding.playFromBeginning.visibility = GONE
        if (isOnAirLive) {
            binding.backToLive.visibility = VISIBLE
        } else {
            binding.backToLive.visibility = GONE
        }
        binding.videoPosition.visibility = VISIBLE
        binding.speed.visibility = VISIBLE
        binding.share.visibility = if (isFullscreen) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Forward is hidden only when the program is on air and the player is at its live edge,
        // where there is nothing ahead to skip to.
        binding.forward.visibility = if (!isOnAirLive || !atLiveEdge) {
            VISIBLE
        } else {
            GONE
        }
        binding.rewind.visibility = VISIBLE
        binding.adPr.visibility = GONE
        binding.adControllerBackground.visibility = GONE
        binding.adLink.visibility = GONE
        binding.videoThumbnail.root.visibility = GONE
        binding.videoThumbnail.videoThumbnail.visibility = GONE
        binding.videoThumbnail.startVideo.visibility = GONE
        binding.videoThumbnail.playbackTime.visibility = GONE
        binding.videoThumbnailAlternative.visibility = GONE
        binding.playWhenCompleted.visibility = GONE
        binding.videoStatusMessage.visibility = GONE
    }

    /**
     * Layout while an ad plays: every content control is hidden, the ad background and label show,
     * and the ad link only when the ad has a click-through URL.
     */
    internal fun changeAdController(enabledAdLink: Boolean) {
        // view状態変更
        binding.quality.visibility = GONE
        binding.playPause.visibility = GONE
        binding.videoControllerBackground.visibility = GONE
        binding.playFromBeginning.visibility = GONE
        binding.backToLive.visibility = GONE
        binding.videoPosition.visibility = GONE
        binding.speed.visibility = GONE
        binding.share.visibility = GONE
        binding.forward.visibility = GONE
        binding.rewind.visibility = GONE
        binding.adPr.visibility = VISIBLE
        binding.adControllerBackground.visibility = VISIBLE
        binding.adLink.visibility = if (enabledAdLink) {
            VISIBLE
        } else {
            GONE
        }
        binding.videoThumbnail.root.visibility = GONE
        binding.videoThumbnail.videoThumbnail.visibility = GONE
        binding.videoThumbnail.startVideo.visibility = GONE
        binding.videoThumbnail.playbackTime.visibility = GONE
        binding.videoThumbnailAlternative.visibility = GONE
        binding.playWhenCompleted.visibility = GONE
        binding.videoStatusMessage.visibility = GONE
    }

    /**
     * Layout for a stream that cannot play: status message with the given text, and either the
     * thumbnail or the alternative image.
     */
    internal fun changeCantPlayVideoController(message: String, isShowThumbnail: Boolean) {
        // view状態変更
        binding.quality.visibility = GONE
        binding.playPause.visibility = GONE
        binding.videoControllerBackground.visibility = GONE
        binding.playFromBeginning.visibility = GONE
        binding.backToLive.visibility = GONE
        binding.videoPosition.visibility = GONE
        binding.speed.visibility = GONE
        binding.share.visibility = GONE
        binding.forward.visibility = GONE
        binding.rewind.visibility = GONE
        binding.adPr.visibility = GONE
        binding.adControllerBackground.visibility = GONE
        binding.adLink.visibility = GONE
        binding.videoThumbnail.root.visibility = if (isShowThumbnail) {
            VISIBLE
        } else {
            GONE
        }
        binding.videoThumbnail.videoThumbnail.visibility = if (isShowThumbnail) {
            VISIBLE
        } else {
            GONE
        }
        binding.videoThumbnail.startVideo.visibility = GONE
        binding.videoThumbnail.playbackTime.visibility = GONE
        binding.videoThumbnailAlternative.visibility = if (isShowThumbnail) {
            GONE
        } else {
            VISIBLE
        }
        binding.playWhenCompleted.visibility = GONE
        binding.videoStatusMessage.visibility = VISIBLE
        binding.videoStatusMessage.text = message
    }

    /**
     * Layout for the thumbnail and pre-play states with the start button. When the thumbnail is
     * hidden, the alternative image and the play-again button are shown instead.
     */
    internal fun changeVideoThumbnailController(isShowThumbnail: Boolean) {
        // view状態変更
        binding.quality.visibility = GONE
        binding.playPause.visibility = GONE
        binding.videoControllerBackground.visibility = GONE
        binding.playFromBeginning.visibility = GONE
        binding.backToLive.visibility = GONE
        binding.videoPosition.visibility = GONE
        binding.speed.visibility = GONE
        binding.share.visibility = GONE
        binding.forward.visibility = GONE
        binding.rewind.visibility = GONE
        binding.adPr.visibility = GONE
        binding.adControllerBackground.visibility = GONE
        binding.adLink.visibility = GONE
        binding.videoThumbnail.root.visibility = if (isShowThumbnail) {
            VISIBLE
        } else {
            GONE
        }
        binding.videoThumbnail.videoThumbnail.visibility = if (isShowThumbnail) {
            VISIBLE
        } else {
            GONE
        }
        binding.videoThumbnail.startVideo.visibility = VISIBLE
        binding.videoThumbnail.playbackTime.visibility = GONE
        binding.videoThumbnailAlternative.visibility = if (isShowThumbnail) {
            GONE
        } else {
            VISIBLE
        }
        // The play-again button shows only when the thumbnail is hidden.
        binding.playWhenCompleted.visibility = if (!isShowThumbnail) {
            VISIBLE
        } else {
            GONE
        }
        binding.videoStatusMessage.visibility = GONE
    }

    /**
     * 縮小表示に変える.
     */
    fun changeEmbedScreen() {
        // Updates the view model before touching the layout, so the next emitted state already
        // reflects the embedded size.
        viewModel.embed()

        // Copies the current constraints of the controller area, changes only margins and applies
        // them back, leaving all other constraints unchanged.
        with(ConstraintSet()) {
            clone(binding.controllerArea)

            val qualityMarginTop = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_quality_margin_top)
            val qualityMarginEnd = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_quality_margin_end)
            val shareMarginEnd = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_share_margin_end)
            val speedMarginEnd = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_speed_margin_end)
            val playFromBeginningMarginTop = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_play_from_beginning_margin_top)
            val playFromBeginningMarginStart = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_play_from_beginning_margin_start)
            val backToLiveMarginTop = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_play_from_beginning_margin_top)
            val backToLiveMarginStart = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_play_from_beginning_margin_start)
            val liveTitleMarginTop = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_live_title_margin_top)
            val resizeMarginEnd = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_resize_margin_end)
            val resizeMarginBottom = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_resize_margin_bottom)
            val videoPositionMarginStart = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_video_position_margin_start)
            val videoPositionMarginBottom = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_video_position_margin_bottom)
            val playPauseMarginHorizontal = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_play_pause_margin_horizontal)

            setMargin(binding.quality.id, ConstraintSet.END, qualityMarginEnd)
            setMargin(binding.quality.id, ConstraintSet.TOP, qualityMarginTop)
            setMargin(binding.share.id, ConstraintSet.END, shareMarginEnd)
            setMargin(binding.speed.id, ConstraintSet.END, speedMarginEnd)
            setMargin(binding.playFromBeginning.id, ConstraintSet.TOP, playFromBeginningMarginTop)
            setMargin(binding.playFromBeginning.id, ConstraintSet.START, playFromBeginningMarginStart)
            setMargin(binding.titleInController.id, ConstraintSet.TOP, liveTitleMarginTop)
            setMargin(binding.backToLive.id, ConstraintSet.TOP, backToLiveMarginTop)
            setMargin(binding.backToLive.id, ConstraintSet.START, backToLiveMarginStart)
            setMargin(binding.resize.id, ConstraintSet.END, resizeMarginEnd)
            setMargin(binding.resize.id, ConstraintSet.BOTTOM, resizeMarginBottom)
            setMargin(binding.videoPosition.id, ConstraintSet.START, videoPositionMarginStart)
            setMargin(binding.videoPosition.id, ConstraintSet.BOTTOM, videoPositionMarginBottom)
            setMargin(binding.rewind.id, ConstraintSet.END, playPauseMarginHorizontal)
            setMargin(binding.forward.id, ConstraintSet.START, playPauseMarginHorizontal)

            // set resize icon
            binding.resize.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_32_resize_big_wh))

            // Only the controller area is re-laid out; the player surface is not touched here.
            applyTo(binding.controllerArea)
        }
    }

    /**
     * 全画面表示に変える.
     */
    fun changeFullScreen(isPlayAd : Boolean = false) {
        // Same margin set as changeEmbedScreen using the fullscreen dimensions.
        viewModel.fullscreen()

        with(ConstraintSet()) {
            clone(binding.controllerArea)

            val qualityMarginTop = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_quality_margin_top_fullscreen)
            val qualityMarginEnd = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_quality_margin_end_fullscreen)
            val shareMarginEnd = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_share_margin_end_fullscreen)
            val speedMarginEnd = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_speed_margin_end_fullscreen)
            val playFromBeginningMarginTop = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_play_from_beginning_margin_top_fullscreen)
            val playFromBeginningMarginStart = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_play_from_beginning_margin_start_fullscreen)
            val backToLiveMarginTop = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_back_to_live_margin_top_fullscreen)
            val backToLiveMarginStart = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_back_to_live_margin_start_fullscreen)
            val liveTitleMarginTop = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_live_title_margin_top_fullscreen)
            val resizeMarginEnd = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_resize_margin_end_fullscreen)
            var resizeMarginBottom = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_resize_margin_bottom_fullscreen)
            // During an ad, the resize button keeps the embedded bottom margin.
            if(isPlayAd){
                resizeMarginBottom = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_resize_margin_bottom)
            }
            val videoPositionMarginStart = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_video_position_margin_start_fullscreen)
            val videoPositionMarginBottom = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_video_position_margin_bottom_fullscreen)
            val playPauseMarginHorizontal = resources.getDimensionPixelSize(R.dimen.olympic_video_controller_play_pause_margin_horizontal_fullscreen)

            setMargin(binding.quality.id, ConstraintSet.END, qualityMarginEnd)
            setMargin(binding.quality.id, ConstraintSet.TOP, qualityMarginTop)
            setMargin(binding.share.id, ConstraintSet.END, shareMarginEnd)
            setMargin(binding.speed.id, ConstraintSet.END, speedMarginEnd)
            setMargin(binding.playFromBeginning.id, ConstraintSet.TOP, playFromBeginningMarginTop)
            setMargin(binding.playFromBeginning.id, ConstraintSet.START, playFromBeginningMarginStart)
            setMargin(binding.titleInController.id, ConstraintSet.TOP, liveTitleMarginTop)
            setMargin(binding.backToLive.id, ConstraintSet.TOP, backToLiveMarginTop)
            setMargin(binding.backToLive.id, ConstraintSet.START, backToLiveMarginStart)
            setMargin(binding.resize.id, ConstraintSet.END, resizeMarginEnd)
            setMargin(binding.resize.id, ConstraintSet.BOTTOM, resizeMarginBottom)
            setMargin(binding.videoPosition.id, ConstraintSet.START, videoPositionMarginStart)
            setMargin(binding.videoPosition.id, ConstraintSet.BOTTOM, videoPositionMarginBottom)
            setMargin(binding.rewind.id, ConstraintSet.END, playPauseMarginHorizontal)
            setMargin(binding.forward.id, ConstraintSet.START, playPauseMarginHorizontal)

            // set resize icon
            binding.resize.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_32_resize_small_wh))

            applyTo(binding.controllerArea)
        }
    }

    /**
     * Toggles visibility through the view model only; the observer then shows or hides the views.
     */
    fun changeVisibilityController() {
        when (viewModel.viewState.showController) {
            true -> viewModel.hideController()
            false -> viewModel.showController()
        }
    }

    /**
     * Task for periodic video progress update.
     */
    private val videoProgressUpdateTask: () -> Unit = {
        updateVideoProgress()
    }

    // 同じインスタンスで登録・解除するためのRunnable
    private val videoProgressUpdateRunnable = Runnable { videoProgressUpdateTask() }

    /**
     * Handler for controller auto hide.
     */
    private val controllerAutoHideHandler = Handler(Looper.getMainLooper())
    /**
     * Goes through the view model rather than hideController, so the observer redraws the state.
     */
    private val controllerAutoHideTask: () -> Unit = {
        viewModel.hideController()
    }

    /**
     * Shows controller and sets handler to hide it.
     */
    internal fun showController(autoHideMilliSeconds: Long = AUTO_HIDE_MILLISECONDS) {
        // Each call cancels every pending hide on the handler and schedules a new one, so the
        // controller stays visible for 2 seconds after the latest call by default.
        binding.controllerArea.visibility = VISIBLE
        controllerAutoHideHandler.removeCallbacksAndMessages(null)
        controllerAutoHideHandler.postDelayed({ controllerAutoHideTask() }, autoHideMilliSeconds)
    }

    /**
     * Cancels the pending hide as well, so a later timer cannot change the state again.
     */
    internal fun hideController() {
        binding.controllerArea.visibility = GONE
        controllerAutoHideHandler.removeCallbacksAndMessages(null)
    }

    /*
     * ライブエッジにいるかどうか
     * true ->ライブ最新
     * false -> ライブ途中
     */
    internal fun atLiveEdge(streaksPlayer: STRPlayBackController?): Boolean {
        // Without a player the position counts as not at the live edge.
        streaksPlayer ?: return false
        val seekableEnd = streaksPlayer.seekableEnd
        val currentMsPosition = streaksPlayer.currentMsPosition

        Timber.d("atLiveEdge seekableEnd:$seekableEnd currentMsPosition:$currentMsPosition")

        // At the edge when less than one seek step behind the seekable end. For example, end
        // 60,000 and position 52,000 give 52,000 >= 50,000, so true.
        return currentMsPosition >= seekableEnd - FORWARD_REWIND_SEEK_MILLIS
    }

    /**
     * Handler for seekbar events.
     */
    private val seekBarEventListener = object : SeekBar.OnSeekBarChangeListener {

        // Only drags by the user keep the controller visible; programmatic progress updates do
        // not.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                viewModel.showController()
            }
        }

        // The controller is shown even for a null seek bar, but seeking starts only with a real
        // one; while seeking, the progress loop leaves the seek bar alone.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            viewModel.showController()
            seekBar ?: return
            viewModel.startSeek()
        }

        // Decides from the current type how the released position is used, then ends seeking in
        // the view model with a resume position.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar ?: return
            val seekTo = seekBar.progress.toLong()
            val state = viewModel.viewState.videoType
            val timeToResumeFrom: Long
            when {
                (state.isPlaying && state.isLive) || (state.isLoading && state.isDvr) -> {
                    // Playing live, or DVR still loading, turns the position into a DVR start; 0
                    // becomes 1 so the value stays valid for the >= 0 start position check in
                    // setMedia.
                    timeToResumeFrom = seekTo.coerceAtLeast(1) // 最小値は1
                    seekToInLive(timeToResumeFrom)
                }
                else -> {
                    // A DVR seek moves the running player, so -1 tells the view model there is no
                    // new start position.
                    timeToResumeFrom = -1
                    seekToInDvr(seekTo)
                }
            }

            viewModel.stopSeek(timeToResumeFrom)
        }

        /**
         * ライブ中のシーク: DVR可能な場合は指定位置からDVRを読み込む
         */
        private fun seekToInLive(seekTo: Long) {
            // Does nothing unless a DVR version exists at the current time; otherwise reloads DVR
            // from the chosen position with the pre-roll skipped.
            val currentTime = TVer.getCurrentTime()
            if (!viewModel.viewState.canDVR(currentTime)) return
            val data = viewModel.viewState.playData ?: return
            loadDvr(data = data, startPosition = seekTo, isSkipPreRoll = true)
        }

        private fun seekToInDvr(seekTo: Long) {
            // A plain seek on the existing player; nothing happens without a player.
            streaksPlayer?.seekTo(seekTo) ?: return
        }
    }

    /**
     * Draw ad video.
     */
    private fun drawAd(ad: STRAd) {
        // A started ad may enable the link, and the end of all ads restores the content layout.
        when (ad.eventType) {
            STRAd.STRAdEventType.STARTED -> handleStartedAd(ad)
            STRAd.STRAdEventType.ALL_ADS_COMPLETED -> handleFinishedAd()
            else -> Unit
        }
    }

    /**
     * Enables the ad link only when the title contains clickable and the ad string holds a
     * click-through URL; each failed check reports an ad without a link.
     */
    private fun handleStartedAd(ad: STRAd) {
        val title: String = ad.getTitle()
        // The check is case-sensitive.
        if (!title.contains("clickable")) {
            viewModel.startedAd(false)
            return
        }
        val adString = ad.adString ?: ""
        if (TextUtils.isEmpty(adString)) {
            viewModel.startedAd(false)
            return
        }

        // Takes the shortest text after clickThroughUrl= up to the next comma, when preceded by a
        // bracket or space. For example, Ad[clickThroughUrl=abc, id=1] yields abc.
        val matcher: Matcher = REGEX_AD_CLICK_THROUGH.matcher(adString)
        val url: String? = if (matcher.find()) matcher.group(1) else null
        if (url.isNullOrEmpty()) {
            viewModel.startedAd(false)
            return
        }

        viewModel.startedAd(true)
        // The listener captures this ad's URL; handleFinishedAd clears it.
        binding.adLink.setOnClickListener { handleClickAd(url) }
    }

    /**
     * 動画広告の再生終了状態にあわせたViewの整理を行う
     */
    private fun handleFinishedAd() {
        // Clears the ad link first, then lets the view model leave ad mode and redraws the
        // play/pause icon.
        binding.adLink.setOnClickListener(null)
        viewModel.finishedAd()
        updateVideoPlayingOrPausing(viewModel.viewState.videoType.isLive, viewModel.viewState.videoType.isDvr)
    }

    private fun handleClickAd(url: String) {
        try {
            // Opens the ad's URL with any app that handles ACTION_VIEW; failures, such as no
            // handler, are only logged.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (t: Throwable) {
            Timber.e(t, "Browser startup failed")
        }
    }

    /**
     * Logs, then defers the teardown through post on the root view so it runs after the current
     * callback returns. It releases the player, puts the view model in its error state, switches
     * the beacon config and hands the error to the host.
     */
    private fun releasePlayerAndShowMessage(t: Throwable) {
        Timber.e(t)
        // Since this runs later, several errors in a row each post their own teardown and host
        // message.
        binding.root.post {
            destroyPlayer()
            viewModel.showError()
            lifecycleCoroutineScope?.launch(Dispatchers.Default) {
                listener?.onChangeConfigure(configCategory)
            }
            listener?.showError(t)
        }
    }

    /**
     * Timing values are in milliseconds.
     */
    companion object {
        private const val AUTO_HIDE_MILLISECONDS = 2000L
        private const val PROGRESS_UPDATE_INTERVAL_MILLIS = 100L
        /**
         * One seek step: 10 seconds for the forward and rewind buttons, also the live-edge
         * tolerance.
         */
        private const val FORWARD_REWIND_SEEK_MILLIS = 10 * 1000

        /**
         * Captures the click-through URL from an ad string; see handleStartedAd.
         */
        private val REGEX_AD_CLICK_THROUGH = Pattern.compile("[\\[ ]clickThroughUrl=(.+?),")
        private const val SSAI_AD_BASE_URL = "https://ssai.api.streaks.jp/v1"
        /**
         * Prefix added to ad macros in setMedia.
         */
        private const val AD_MACRO_PREFIX = "ads_params."

        // 動画画質設定のWidth/Height
        private const val VIDEO_QUALITY_AUTO_HEIGHT = 720
        /**
         * Maximum video sizes used by changeQuality; AUTO and HIGH share the same size.
         */
        private const val VIDEO_QUALITY_AUTO_WIDTH = 1280
        private const val VIDEO_QUALITY_HIGH_HEIGHT = 720
        private const val VIDEO_QUALITY_HIGH_WIDTH = 1280
        private const val VIDEO_QUALITY_LOW_HEIGHT = 360
        private const val VIDEO_QUALITY_LOW_WIDTH = 640
        private const val VIDEO_QUALITY_MIDDLE_HEIGHT = 540
        private const val VIDEO_QUALITY_MIDDLE_WIDTH = 960
    }

}
