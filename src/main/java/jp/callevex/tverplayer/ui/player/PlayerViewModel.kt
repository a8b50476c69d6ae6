/*
 * Holds the playback state of one episode player screen and turns callbacks from the player
 * wrapper into observable flows for the UI. setupPlayer stores the episode data and resets
 * per-episode state; startVideo then obtains the media through the mediaStatus handshake with
 * updateMedia and hands it to the TPPlayerProxy, or sends it to a cast device instead. Player,
 * lifecycle and ad callbacks such as onPlaybackStateChanged, onReceiveLifecycleEvent and onAdEvent
 * update the private PlayStatus and recompute the derived flags in updatePlaybackState. Tag
 * events, audience logs, resume positions and most dialog requests go out as PlayerEvent values
 * through playerProxy, while overlay, web and cast-refusal requests go out on
 * playerControllerEvent. A 500 ms progress loop and a 3-minute thumbnail refresh loop run in
 * viewModelScope alongside these callbacks.
 */
package jp.callevex.tverplayer.ui.player

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.StreaksPlaybackException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.callevex.tverplayer.modules.common.clickThroughUrl
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import jp.callevex.tverplayer.modules.model.DisablePlayButton
import jp.callevex.tverplayer.modules.model.FirstOverlay
import jp.callevex.tverplayer.modules.model.OpenWeb
import jp.callevex.tverplayer.modules.model.PlayerControllerEvent
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.PlayerType
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackQualityType
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackRate
import jp.callevex.tverplayer.modules.model.ShowCastNotAllowedDialog
import jp.callevex.tverplayer.modules.model.TPPlayerApiEpisode
import jp.callevex.tverplayer.modules.model.TPPlayerCdnEpisodeContent
import jp.callevex.tverplayer.modules.model.TPPlayerResume
import jp.callevex.tverplayer.modules.model.orEmpty
import jp.callevex.tverplayer.modules.ui.scrub.ScrubHolder
import jp.callevex.tverplayer.modules.ui.scrub.ScrubHolderFactory
import jp.callevex.tverplayer.scenes.ui.TPPlaybackParam
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy
import jp.callevex.tverplayer.ui.player.PlayerProxy.FavoriteState
import jp.callevex.tverplayer.ui.player.PlayerProxy.GoodState
import jp.callevex.tverplayer.util.TimeUtil
import jp.callevex.tverplayer.util.getAdInfoCustom
import jp.melrovio.streaksplayer.beaconlib.STRBeaconConfig
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType
import jp.melrovio.streaksplayer.model.STRAd.STRAdRoll
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRTrackGroupArray
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail
import jp.melrovio.streaksplayer.thumbnail.STRThumbnailLoader
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Injected by Hilt with the Application, used to build the ScrubHolder, and a SavedStateHandle
 * whose rate, subtitle, quality and cast-session arguments seed the initial flow values in init.
 */
@HiltViewModel
internal class PlayerViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Bridge to the host: almost every outgoing PlayerEvent goes through it, and it also owns the
     * tpPlayerProxy that drives the actual player, so it must be assigned before startVideo for
     * setTpPlayerProxy to have any effect.
     */
    var playerProxy: PlayerProxyImpl? = null

    private var apiEpisode: TPPlayerApiEpisode? = null

    private var cdnEpisode: TPPlayerCdnEpisodeContent? = null

    /**
     * Player type of the current start; DVR enables thumbnails and DVR controls, and SSAI makes
     * onResume seek to the default position before playing.
     */
    private var type: PlayerTypeDefs.PlayerType? = null

    /**
     * Set by onBackGround and onForeGround; onScreenOff only sends a sleep log while this is
     * false.
     */
    private var isInBackground = false

    /**
     * True during the ad holiday after all ads complete; read through
     * isInMidRollAdHolidayTime(adStartMs) and cleared on prepare, on DESTROY and when the holiday
     * timer ends.
     */
    private var isInMidRollAdHolidayTime = false

    /**
     * Guards the one-time begin/main audience log and the OnSendAdjustEvent event on the first
     * PLAY after setupPlayer.
     */
    private var hasStartedMain = false

    /**
     * Resume offset in seconds passed to setupPlayer; only values above 1 are used as a start
     * position.
     */
    private var resumeTimeSec = 0

    /**
     * Position in seconds reported by castEnd, used for resume when resumeTimeSec is 1 or less.
     */
    private var castResumeTimeSec = 0

    /**
     * Set by onPause when content or an ad was playing, so that the next onResume restarts
     * playback.
     */
    private var waitingRestart = false

    /**
     * Coarse playback phase; change it only through setPlayStatus so the proxy is told whether
     * playback is in progress.
     */
    private var playStatus: PlayStatus = PlayStatus.None

    /**
     * Extra payload serialized into the begin audience log sent by startVideo.
     */
    private var beginCustomLog: BeginCustomLog? = null

    /**
     * Start position in ms of the last local start; sendAudienceLog reports it until the player
     * first reaches the ready state, where it is zeroed.
     */
    private var playHeadTimeMs = 0L

    /**
     * Created lazily by setThumbnail and released by releaseThumbResource; updateThumbnail reads
     * scrub bitmaps from it.
     */
    private var scrubHolder: ScrubHolder? = null

    /**
     * Collector of tpPlayerProxy playback events; cancelled and replaced on every local start and
     * cancelled by resetVariables.
     */
    private var observeEventJob: Job? = null

    /**
     * The progress loop from startUpdateProgress; replaced on every local start.
     */
    private var updateProgressJob: Job? = null

    private var debugTag = ""

    // for Seek Thumbnail
    private var validVttPath: String? = null

    /**
     * Created without replay or buffer, so an emit suspends until current collectors receive it
     * and an event emitted while nobody collects is not kept.
     */
    private val _playerControllerEvent = MutableSharedFlow<PlayerControllerEvent>()

    val playerControllerEvent = _playerControllerEvent

    private val _playWhenReady = MutableStateFlow(false)

    val playWhenReady = _playWhenReady.asStateFlow()

    /**
     * Stays -1 until the player reports a state; -1 matches neither buffering (2) nor ready (3),
     * so updatePlaybackState treats it as neither playing nor loading.
     */
    private val _playbackState = MutableStateFlow(-1)

    val playbackState = _playbackState.asStateFlow()

    /**
     * Set on the STOP lifecycle event; onPositionDiscontinuity keeps it true only while the
     * position is within 2 s of the end.
     */
    private val _contentComplete = MutableStateFlow(false)

    val contentComplete = _contentComplete.asStateFlow()

    private val _renderedFirstFrame = MutableStateFlow(false)

    val renderedFirstFrame = _renderedFirstFrame.asStateFlow()

    /**
     * Position in ms shown by the UI, written by the progress loop, by the PLAY and PAUSE events,
     * and by onScrubMove while dragging.
     */
    private val _currentPositionMs = MutableStateFlow(0L)

    val currentPositionMs = _currentPositionMs.asStateFlow()

    private val _duration = MutableStateFlow(0L)

    val duration = _duration.asStateFlow()

    /**
     * Last playback error, set only by onPlayerError.
     */
    private val _exception = MutableStateFlow<Exception?>(null)

    val exception = _exception.asStateFlow()

    /**
     * Derived in updatePlaybackState: true when playWhenReady is set and the state is buffering or
     * ready.
     */
    private val _isPlaying = MutableStateFlow(false)

    val isPlaying = _isPlaying.asStateFlow()

    /**
     * Mirrors tpPlayerProxy.isPlayingAd() as of the last updatePlaybackState and drives
     * resetPartsVisibility and onPause.
     */
    private val _isPlayingAd = MutableStateFlow(false)

    val isPlayingAd = _isPlayingAd.asStateFlow()

    /**
     * Bitmap for the current scrub position; combined in init with seeking and canShowThumbnail to
     * decide thumbScrubVisibility.
     */
    private var _scrubImage: MutableStateFlow<Bitmap?> = MutableStateFlow(null)

    val scrubImage = _scrubImage

    private var _scrubPosition = MutableStateFlow(0L)

    val scrubPosition = _scrubPosition

    /**
     * Width over height of the video, falling back to 16:9 until a size with non-zero height
     * arrives.
     */
    private var _aspectRate: MutableStateFlow<Float> = MutableStateFlow(16f / 9)

    val aspectRate = _aspectRate.asStateFlow()

    /**
     * Click-through URL of the ad playing now; while it is null handleAdClick does nothing.
     */
    private var _adClichThrough = MutableStateFlow<String?>(null)

    val adClickThrough = _adClichThrough.asStateFlow()

    /**
     * Ad counter text of the form "position/total" from the pod info, set by setAdProgress.
     */
    private val _adNumber = MutableStateFlow("")

    val adNumber = _adNumber.asStateFlow()

    /**
     * Remaining ad time as formatted text, rounded up to whole seconds by setAdProgress.
     */
    private val _adPosition = MutableStateFlow("")

    val adPosition = _adPosition.asStateFlow()

    private val _episodeTitle = MutableStateFlow("")

    val episodeTitle = _episodeTitle.asStateFlow()

    /**
     * Restored from ARGS_KEY_RATE in init and updated by changeRate after the proxy has applied
     * the rate.
     */
    private val _currentRate = MutableStateFlow(PlayerTypeDefs.TPPlaybackRate.Type10)

    val currentRate = _currentRate.asStateFlow()

    /**
     * Restored from ARGS_KEY_QUALITY in init and updated by changeQuality after the proxy has
     * applied the quality.
     */
    private val _currentQuality = MutableStateFlow(PlayerTypeDefs.TPPlaybackQualityType.Auto)

    val currentQuality = _currentQuality.asStateFlow()

    private val _favoriteState = MutableStateFlow(PlayerProxy.FavoriteState.UNREGISTERED)

    val favoriteState = _favoriteState.asStateFlow()

    private val _goodState = MutableStateFlow(PlayerProxy.GoodState.UNREGISTERED)

    val goodState = _goodState.asStateFlow()

    private val _keepScreenOn = MutableStateFlow(false)

    val keepScreenOn = _keepScreenOn.asStateFlow()

    /**
     * Ad breaks as [start, end] pairs from notifyLiveAdStatus, in the same units as seekableEnd;
     * isOverLiveEdgeAd reads only the last pair.
     */
    private val _ads = MutableStateFlow<Array<LongArray>?>(null)

    val ads = _ads.asStateFlow()

    /**
     * Loading indicator: cleared when periodic position monitoring starts, when an ad fails or
     * when the resume dialog is shown, and otherwise recomputed in updatePlaybackState.
     */
    private val _isLoading = MutableStateFlow(false)

    val isLoading = _isLoading.asStateFlow()

    /**
     * True from the first onScrubMove until onScrubStop; while true the progress loop stops
     * updating the position and sending loop logs.
     */
    private val _seeking = MutableStateFlow(false)

    val seeking = _seeking.asStateFlow()

    /**
     * Set by updateThumbnail; thumbnails show only while this, seeking and a scrub bitmap are all
     * present.
     */
    private val _canShowThumbnail = MutableStateFlow(false)

    /**
     * Becomes true when the player first reaches the ready state and false on DESTROY; it switches
     * sendAudienceLog from playHeadTimeMs to the live position.
     */
    private val _startedVideo = MutableStateFlow(false)

    val startedVideo = _startedVideo.asStateFlow()

    /** DVR・早送り用コントロール取得  */
    private val _dvrPartsVisibility = MutableStateFlow(false)

    val dvrPartsVisibility = _dvrPartsVisibility.asStateFlow()

    /** 広告再生中等、シークバー操作不要な場合に非表示にする */
    private val _adPartsVisibility = MutableStateFlow(false)

    val adPartsVisibility = _adPartsVisibility.asStateFlow()

    /**
     * Written by the combine in init: true only while seeking with a scrub bitmap that may be
     * shown.
     */
    internal val _thumbScrubVisibility = MutableStateFlow(false)

    val thumbScrubVisibility = _thumbScrubVisibility.asStateFlow()

    /**
     * Emitted by setDefaultAdLayoutVisibility; as a SharedFlow without replay, a collector that
     * subscribes late misses earlier values.
     */
    private val _defaultAdLayoutVisibility = MutableSharedFlow<Boolean>()

    val defaultAdLayoutVisibility = _defaultAdLayoutVisibility.asSharedFlow()

    /**
     * Before-play overlay: shown initially, on DESTROY and during casting, and hidden once content
     * plays, a local start begins or an ad loads.
     */
    private val _beforePlayVisibility = MutableStateFlow(true)

    val beforePlayVisibility = _beforePlayVisibility.asStateFlow()

    /**
     * Whether subtitles are on; restored from ARGS_KEY_SUBTITLE and flipped by toggleSubtitle.
     */
    private val _subtitleVisibility = MutableStateFlow(false)

    val subtitleVisibility = _subtitleVisibility.asStateFlow()

    /**
     * Follows cdnEpisode.isSubtitle, set in setupPlayer.
     */
    private val _subtitleButtonVisibility = MutableStateFlow(false)

    val subtitleButtonVisibility = _subtitleButtonVisibility.asStateFlow()

    /**
     * Title wrapper published on each local start.
     */
    private val _playbackMediaInfo = MutableStateFlow<PlaybackMediaInfo?>(null)

    val playbackMediaInfo = _playbackMediaInfo.asStateFlow()

    /**
     * Turned on by the first PLAY event, which at that moment also sends any pending
     * nextSeekButtonAction log.
     */
    private val _enabledSeekButton = MutableStateFlow(false)

    /**
     * Length of the mid-roll ad holiday started by ALL_ADS_COMPLETED; a value of zero or less
     * disables the holiday.
     */
    private var adHolidayTimeMillis = DEFAULT_AD_HOLIDAY_TIME_MILLIS

    fun setAdHolidayTimeMillis(millis: Long) {
        adHolidayTimeMillis = millis
    }

    /** Messages the fragment shows as toasts while it is started. */
    private val _toast = MutableSharedFlow<String>()

    val toast = _toast.asSharedFlow()

    /**
     * Subtitle choice waiting for a subtitle track group to exist; applied by onTracksChanged and
     * cleared once applied.
     */
    private var pendingSetSubtitleEnability: Boolean? = null

    /**
     * Set by onPause when playback was in progress; gates the background, foreground and sleep
     * logs, and onScreenOff clears it after one sleep log.
     */
    private var needSendLogInBackground = false

    /**
     * True while a client-side ad is loading; it changes how updatePlaybackState computes
     * isLoading.
     */
    private var loadingAd = false

    private val _strBeaconConfig = MutableStateFlow<STRBeaconConfig?>(null)

    /**
     * Handshake state for getMedia: Loading while the host is asked for media, then replaced by
     * updateMedia with Loaded or None.
     */
    private val mediaStatus = MutableStateFlow<MediaStatus>(MediaStatus.None)

    private val vrUuid = MutableStateFlow("")

    /**
     * Ensures FirstOverlay is emitted at most once per setup, by whichever comes first of an ad
     * event or the ready state.
     */
    private var firstOverlayNotYet = true

    /**
     * Audience log action sent once when the seek button is first enabled on PLAY, then cleared.
     */
    private var nextSeekButtonAction: String? = null

    fun setNextSeekButtonAction(action: String?) {
        nextSeekButtonAction = action
    }

    /**
     * Cleared by resetVariables before each setup.
     */
    var adParams: AdParams? = null

    var companionAdSlots: List<CompanionAdSlotParams>? = null

    /**
     * Has no effect while playerProxy is null, and tpPlayerProxy then reads null as well.
     */
    private fun setTpPlayerProxy(value: TPPlayerProxy) {
        playerProxy?.tpPlayerProxy = value
    }

    internal val tpPlayerProxy: TPPlayerProxy?
        get() = playerProxy?.tpPlayerProxy

    /**
     * Phase used for resume saving and the playing-status flag; PlaybackLoad, PlaybackResume,
     * PlaybackPause and PlaybackAd count as playback in progress.
     */
    enum class PlayStatus {
        PlaybackCast,
        PlaybackLoad,
        PlaybackResume,
        PlaybackPause,
        PlaybackCompleted,
        PlaybackAd,
        None
    }

    companion object {
        private const val GET_MEDIA_TIMEOUT = (20 * 1000).toLong()
        private const val DVR_AD_LIVE_EDGE_DIFF = 1000
        private const val SKIP_MS = 10 * 1000
        private const val PROGRESS_UPDATE_INTERVAL_MS: Long = 500
        const val DEFAULT_AD_HOLIDAY_TIME_MILLIS = (3 * 60 * 1000).toLong() // 3分
    }

    /**
     * Refreshed from tpPlayerProxy.getMediaType() on each updatePlaybackState and UNKNOWN until
     * then.
     */
    private val _currentMediaType: MutableStateFlow<PlayerTypeDefs.MediaType> = MutableStateFlow(
        PlayerTypeDefs.MediaType.UNKNOWN
    )

    internal val currentMediaType = _currentMediaType.asStateFlow()

    /**
     * Which pre-play dialog handlePlay must show instead of starting; set by setupPlayer.
     */
    var showDialogType = PlayerProxy.ShowDialogType.NONE

    /**
     * Whether a cast session is active; while true, startVideo sends the media to the cast device
     * instead of the local player, and castEnd clears it.
     */
    private var castSessionStarted = false

    init {
        viewModelScope.launch {
            // The thumbnail overlay is visible only when the user is seeking, a bitmap exists for
            // the position and updateThumbnail allowed showing it.
            combine(_seeking, _scrubImage, _canShowThumbnail) { seeking, scrubImage, canShowThumbnail ->
                if (seeking && scrubImage != null && canShowThumbnail) {
                    scrubImage
                } else {
                    null
                }
            }.collect {
                _thumbScrubVisibility.value = (it != null)
            }
        }

        // Restores user choices carried in the saved-state arguments, using defaults when a key is
        // absent.
        savedStateHandle.get<PlayerTypeDefs.TPPlaybackRate>("ARGS_KEY_RATE").let {
            _currentRate.value = it ?: PlayerTypeDefs.TPPlaybackRate.Type10
        }
        savedStateHandle.get<Boolean>("ARGS_KEY_SUBTITLE").let {
            _subtitleVisibility.value = it ?: false
        }
        savedStateHandle.get<PlayerTypeDefs.TPPlaybackQualityType>("ARGS_KEY_QUALITY").let {
            _currentQuality.value = it ?: PlayerTypeDefs.TPPlaybackQualityType.Auto
        }
        savedStateHandle.get<Boolean>("ARGS_KEY_CAST_SESSION_STARTED").let {
            castSessionStarted = it ?: false
        }
    }

    /**
     * Installed on the thumbnail coroutines so their failures, other than cancellation, are
     * printed here instead of going to the default handler.
     */
    private val thumbExceptionHandler =
        CoroutineExceptionHandler { context, throwable ->
            if (throwable !is CancellationException) {
                throwable.printStackTrace()
            }
        }

    /**
     * Periodic thumbnail refresh loop; startFetchThumbContinuously starts a new one only when this
     * is not active.
     */
    private var fetchThumbTask: Job? = null

    /**
     * When true, audience logs, tag events, resume saving and the resume dialog are skipped, and
     * casting is refused.
     */
    val isNhk: Boolean
        get() = apiEpisode?.episode?.content?.isNHKContent ?: false

    val resume: TPPlayerResume?
        get() = apiEpisode?.resume

    /**
     * Empty string when no episode is set; used as the key of saved resume positions.
     */
    private val episodeId: String
        get() = apiEpisode?.episode?.content?.id ?: ""

    val screenMode: StateFlow<PlayerProxy.ScreenMode>?
        get() = playerProxy?.screenMode

    /**
     * Pushes the recomputed isInPlayingStatus to the proxy on every call, even when the value did
     * not change.
     */
    private fun setPlayStatus(value: PlayStatus) {
        playStatus = value
        playerProxy?.setInPlayingStatus(isInPlayingStatus)
    }

    private val isInPlayingStatus
        get() = playStatus !in arrayOf(
            PlayStatus.None,
            PlayStatus.PlaybackCast,
            PlayStatus.PlaybackCompleted
        )

    /**
     * プレーヤーの初期化前にで必ず実行される
     */
    private fun resetVariables() {
        // Clears per-episode state so a new setupPlayer starts fresh: thumbnails are released,
        // their refresh loop and the event collector are cancelled, and the first-overlay and
        // begin/main flags are armed again; playStatus and the progress loop are left for the next
        // start to replace.
        adParams = null
        debugTag = ""
        releaseThumbResource()
        fetchThumbTask?.cancel()
        fetchThumbTask = null
        isInMidRollAdHolidayTime = false
        observeEventJob?.cancel()
        observeEventJob = null
        loadingAd = false
        pendingSetSubtitleEnability = null
        firstOverlayNotYet = true
        playHeadTimeMs = 0
        needSendLogInBackground= false
        isInBackground = false
        hasStartedMain = false
        resumeTimeSec = 0
        castResumeTimeSec = 0
        beginCustomLog = null
    }

    /**
     * Playerの初期化
     */
    fun setupPlayer(
        resumeAt: Int,
        showDialogType: PlayerProxy.ShowDialogType,
        apiEpisode: TPPlayerApiEpisode,
        cdnEpisode: TPPlayerCdnEpisodeContent,
        beginCustomLog: BeginCustomLog?
    ) {
        // Must run before startVideo, which reads the episode pair stored here; the reset comes
        // first so the new resume offset and begin log payload are not wiped by it.
        resetVariables()
        this.resumeTimeSec = resumeAt
        this.apiEpisode = apiEpisode
        this.cdnEpisode = cdnEpisode
        this.showDialogType = showDialogType
        this.beginCustomLog = beginCustomLog
        _subtitleButtonVisibility.value = cdnEpisode.isSubtitle
    }

    /**
     * True once setupPlayer has stored both the API and the CDN episode.
     */
    fun isReadyToPlay(): Boolean {
        return apiEpisode != null && cdnEpisode != null
    }

    /**
     * Playerの初期化と再生開始
     */
    suspend fun startVideo(
        player: TPPlayerProxy,
        shouldResume: Boolean = false,
        castSessionStarted: Boolean? = null
    ) {
        // Binds the player, then suspends in getMedia; if no media arrives before the timeout it
        // returns without logging or starting. Start position example: resumeTimeSec 120 gives 120
        // s, passed on as archivedMediaStartMs 120000; with resumeTimeSec 0 and castResumeTimeSec
        // 0 the episode's lastViewedDuration is used, and without shouldResume it starts at 0.
        Timber.d("startVideo shouldResume:$shouldResume castSessionStarted:$castSessionStarted")
        setTpPlayerProxy(player)
        // A null argument keeps the cast flag from saved state or a previous call.
        castSessionStarted?.let { this.castSessionStarted = it }
        val media = getMedia() ?: return
        val startPositionSec = if (shouldResume) {
            when {
                resumeTimeSec > 1 -> resumeTimeSec.toLong()
                castResumeTimeSec > 0 -> castResumeTimeSec.toLong()
                else -> apiEpisode?.resume?.lastViewedDuration?.toLong() ?: 0L
            }
        } else {
            0L
        }
        sendAudienceLog("begin", startPositionSec, custom = beginCustomLog?.toJsonString())
        // In a cast session the local player is not started; the begin log has still been sent
        // first.
        if (this.castSessionStarted) {
            _isLoading.value = false
            startVideoOnCastDevice(startPositionSec.toInt(), 0)
        } else {
            _beforePlayVisibility.value = false
            startVideo(media, player, PlayerTypeDefs.PlayerType.DVR, archivedMediaStartMs = startPositionSec * 1000)
        }
    }

    fun updateMedia(media: STRMedia?) {
        // Completes the getMedia handshake: any Loaded or None value ends its wait.
        mediaStatus.value = media?.let { MediaStatus.Loaded(it) } ?: MediaStatus.None
    }

    fun onScreenOff() {
        // Sends at most one sleep log per pause, only while the app is still in the foreground.
        if (needSendLogInBackground && !isInBackground) {
            needSendLogInBackground = false
            sendAudienceLog("sleep")
        }
    }

    fun callBackPlayerEvent(event: PlayerProxy.PlayerEvent) {
        // Fire-and-forget: the caller does not wait for the proxy to handle the event.
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(event)
        }
    }

    /**
     * 動画再生が完了しているか？
     */
    private fun isPlayAfterCompleted(): Boolean {
        // True when the last playback finished while media is still cached, so getMedia asks for
        // fresh media instead of reusing it.
        return playStatus == PlayStatus.PlaybackCompleted &&
            mediaStatus.value is MediaStatus.Loaded
    }

    // Requests the media from the proxy and waits for it to be loaded, giving up after 20 seconds.
    private suspend fun getMedia(): STRMedia? = withTimeoutOrNull(20000L) {
        // Cached media is reused unless playback already completed. Otherwise the host is asked
        // via RequestMedia, the status becomes Loading, and takeWhile suspends until updateMedia
        // replaces Loading; a None result or the timeout yields null.
        val value = mediaStatus.value
        if (value is MediaStatus.Loaded && !isPlayAfterCompleted()) {
            return@withTimeoutOrNull value.media
        }
        playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.RequestMedia)
        mediaStatus.value = MediaStatus.Loading
        mediaStatus.takeWhile { it is MediaStatus.Loading }.collect()
        (mediaStatus.value as? MediaStatus.Loaded)?.media
    }

    private suspend fun getVrUuid(): String {
        // Suspends until the proxy publishes a non-empty UUID and returns it; without a
        // tpPlayerProxy it returns an empty string at once.
        tpPlayerProxy?.vrUuid?.takeWhile { it.isNullOrEmpty() }?.collect()
        return tpPlayerProxy?.vrUuid?.first() ?: ""
    }

    val enabledSeekButton: MutableStateFlow<Boolean>
        get() = _enabledSeekButton

    fun setEnabledSeekButton(state: Boolean) {
        _enabledSeekButton.value = state
    }

    val strBeaconConfig: Flow<STRBeaconConfig?>
        get() = _strBeaconConfig

    fun setBeaconConfig(config: STRBeaconConfig) {
        _strBeaconConfig.value = config
    }

    private fun startVideo(
        media: STRMedia,
        proxy: TPPlayerProxy,
        type: PlayerTypeDefs.PlayerType,
        archivedMediaStartMs: Long
    ) {
        // Order matters: the event collector starts before applyPlaybackSettings runs, so
        // callbacks raised while loading reach this view model, and playWhenReady is set before it
        // is copied into autoPlay.
        debugTag = getDebugTag(media, type)
        Timber.d("startVideo hash:${hashCode()} type:$type archivedMediaStartMs:$archivedMediaStartMs $debugTag")

        _isLoading.value = true
        val title = getEpisodeTitle()
        Timber.d("title:$title")
        _playbackMediaInfo.value = PlaybackMediaInfo(title)
        _episodeTitle.value = title

        val tpPlaybackParam = TPPlaybackParam()
        tpPlaybackParam.media = media
        tpPlaybackParam.playHeadTime = archivedMediaStartMs

        // Kept so audience logs sent before the first ready state report the requested start
        // position.
        this.playHeadTimeMs = archivedMediaStartMs

        // exoplayer が持つイベントを観察
        observeEventJob?.cancel()
        observeEventJob = observePlayerEvent()
        // Thumbnail tracks are only looked up for DVR playback.
        if (type == PlayerTypeDefs.PlayerType.DVR) {
            loadThumbVtt(media)

        }
        // The progress loop needs the start offset to turn UTC positions into relative ones for
        // non-DVR types.
        startUpdateProgress(type, archivedMediaStartMs)
        this.type = type
        _playWhenReady.value = true
        tpPlaybackParam.autoPlay = _playWhenReady.value
        viewModelScope.launch {
            applyPlaybackSettings(proxy, tpPlaybackParam, this@PlayerViewModel)
        }
    }

    private fun observePlayerEvent(): Job {
        // The job ends at once when tpPlayerProxy or its playbackEvent flow is null; otherwise it
        // collects until cancelled by the next start or by resetVariables.
        return viewModelScope.launch {
            (tpPlayerProxy ?: return@launch)
                .playbackEvent?.collect(PlayerEventCollector(this@PlayerViewModel))
        }
    }

    fun onPlayerError(e: StreaksPlaybackException?) {
        // The keep-screen-on flag is released before the error is published.
        screenKeepOn(false)
        Timber.d("onPlayerError", e)
        _exception.value = e
    }

    fun onPlaybackStateChanged(state: Int) {
        Timber.d("onPlaybackStateChanged state:$state $debugTag")
        // updatePlaybackState reads this flow, so the new state must be stored first.
        _playbackState.value = state
        updatePlaybackState()
    }

    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        Timber.d("onPlayWhenReadyChanged playWhenReady:$playWhenReady $debugTag reason = $reason")
        _playWhenReady.value = playWhenReady
        updatePlaybackState()
    }

    fun onReceiveLifecycleEvent(event: LifecycleEvent?) {
        Timber.d("onReceiveLifecycleEvent event:$event $debugTag")
        when (event) {
            LifecycleEvent.DURATION_CHANGED -> {
                // A negative duration from the player is clamped to 0; the thumbnail refresh loop
                // starts only while a player proxy exists and is stopped otherwise.
                _duration.value = tpPlayerProxy?.duration()?.coerceAtLeast(0) ?: 0
                if (tpPlayerProxy != null) {
                    startFetchThumbContinuously()
                } else {
                    stopFetchThumb()
                }
            }
            LifecycleEvent.ON_PLAYER_PREPARE_INVOKE -> {
                // A new prepare ends any ad holiday left over from the previous item.
                setPlayStatus(PlayStatus.PlaybackLoad)
                isInMidRollAdHolidayTime = false
            }
            LifecycleEvent.PLAY -> {
                // Every PLAY keeps the screen on and marks playback as resumed; the seek-button
                // and begin/main steps below run only once.
                screenKeepOn(true)
                setPlayStatus(PlayStatus.PlaybackResume)
                _beforePlayVisibility.value = false

                // seek button
                if (_enabledSeekButton.value.not()) {
                    setEnabledSeekButton(true)
                    val nextSeekButtonAction = nextSeekButtonAction
                    if (nextSeekButtonAction != null) {
                        // Position converted from ms to whole seconds for the pending action log,
                        // e.g. 42700 ms gives 42.
                        sendAudienceLog(nextSeekButtonAction, (playerProxy?.position() ?: 0) / 1000)
                        setNextSeekButtonAction(null)
                    }
                }

                if (hasStartedMain.not()) {
                    // First real playback after setupPlayer: begin/main and the OnSendAdjustEvent
                    // event are sent once.
                    sendAudienceLog("begin/main")
                    sendAdjustEvent()
                    hasStartedMain = true
                }

                _currentPositionMs.value = playerProxy?.position() ?: 0L
                callBackPlayerEvent(PlayerProxy.PlayerEvent.OnPlaying(true))
            }
            LifecycleEvent.PAUSE -> {
                screenKeepOn(false)
                setPlayStatus(PlayStatus.PlaybackPause)
                // 一時停止時の position を保存しておく
                _currentPositionMs.value = playerProxy?.position() ?: 0L
                callBackPlayerEvent(PlayerProxy.PlayerEvent.OnPlaying(false))
            }
            LifecycleEvent.STOP -> {
                // STOP marks the content as complete; a later position jump may clear it again via
                // resetContentCompleteIfNeed.
                _contentComplete.value = true
                sendAudienceLog("end/main")
            }
            LifecycleEvent.DESTROY -> {
                screenKeepOn(false)
                // Completed status is set before saving, so saveResumePlaybackPosition stores the
                // full duration rather than the position.
                setPlayStatus(PlayStatus.PlaybackCompleted)
                _beforePlayVisibility.value = true
                _startedVideo.value = false

                sendAudienceLog("end")

                isInMidRollAdHolidayTime = false

                callBackPlayerEvent(PlayerProxy.PlayerEvent.NotifyCompanionAd(null))
                saveResumePlaybackPosition()
                callBackPlayerEvent(PlayerProxy.PlayerEvent.AllCompleted)

                viewModelScope.launch {
                    // The player is released only after the end log and the resume save have read
                    // its position.
                    tpPlayerProxy?.release()
                }
            }
            LifecycleEvent.START_BUFFERING -> {
                screenKeepOn(false)
            }
            LifecycleEvent.START_MONITORING_PERIODIC_POSITION -> {
                // Periodic position monitoring means loading, including any ad load, is over.
                loadingAd = false
                _isLoading.value = false
            }
            else -> {}
        }
    }

    private fun screenKeepOn(keep: Boolean) {
        _keepScreenOn.value = keep
    }

    fun onTracksChanged(trackGroupArray: STRTrackGroupArray?) {
        Timber.d("onTracksChanged $trackGroupArray")
        // A subtitle choice made before the track groups existed is applied once tracks arrive.
        pendingSetSubtitleEnability?.let { pendingSetSubtitleEnability ->
            Timber.d("[SUBTITLE] 字幕状態セットする $pendingSetSubtitleEnability")
            updateSubtitleEnability(pendingSetSubtitleEnability)
        }
    }

    fun onPositionDiscontinuity(reason: Int) {
        Timber.d("onPositionDiscontinuity ($reason)")
        resetContentCompleteIfNeed()
    }

    fun onAdModeChanged(isAd: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int) {
        Timber.d("onAdModeChanged isAd = $isAd adGroupIndex = $adGroupIndex adIndexInAdGroup = $adIndexInAdGroup")
        // updatePlaybackState refreshes isPlayingAd first, which resetPartsVisibility then reads.
        updatePlaybackState()

        resetPartsVisibility()
    }

    fun onAdEvent(ad: STRAd?) {
        // Order of steps: screen-on handling, status PlaybackAd for every event including
        // progress, remaining time, then layout and click-through only for non-progress events,
        // then handling per event type.
        if (ad == null) return

        adEventScreenOn(ad)

        if (ad.eventType != STRAdEventType.AD_PROGRESS) {
            Timber.d("onAdEvent $ad")
        }

        // Any ad event, progress included, switches the status to PlaybackAd, so a resume save
        // during the ad uses the ad rule of saveResumePlaybackPosition.
        setPlayStatus(PlayStatus.PlaybackAd)

        setAdProgress(ad)

        if (ad.eventType !== STRAdEventType.AD_PROGRESS) {
            setDefaultAdLayoutVisibility(ad)
            setAdClickThrough(ad)
        }

        if (ad.eventType == STRAdEventType.LOADED) {
            loadingAd = false
            _beforePlayVisibility.value = false
        }

        // The companion container is first cleared, then handed back only for ads whose title
        // mentions companion.
        if (ad.eventType == STRAdEventType.STARTED) {
            callBackPlayerEvent(PlayerProxy.PlayerEvent.NotifyCompanionAd(null))
            // ad title に companion がある場合のみ companion AD view container を有効化させる
            if (ad.title.isNotEmpty() && ad.title.lowercase().contains("companion")) {
                 val container = tpPlayerProxy?.strAdDisplayContainer
                callBackPlayerEvent(PlayerProxy.PlayerEvent.NotifyCompanionAd(container))
            }
        }

        if (ad.eventType == STRAdEventType.STARTED) {
            sendAudienceLog(
                "ad/enter",
                custom = getAdInfoCustom(ad)
            )
            // A mid-roll start saves the content position reached before the break.
            if (ad.role == STRAdRoll.MID_ROLL) {
                saveResumePlaybackPosition()
            }
            callBackPlayerEvent(PlayerProxy.PlayerEvent.OnPlayingAd(true))
        }

        if (ad.eventType == STRAdEventType.COMPLETED) {
            // The container is passed for reset on every completed ad, whether or not it was a
            // companion ad.
            callBackPlayerEvent(
                PlayerProxy.PlayerEvent.ResetCompanionAdContainer(
                    tpPlayerProxy?.strAdDisplayContainer
                )
            )
            sendAudienceLog(
                "ad/exit",
                custom = getAdInfoCustom(ad)
            )
        }

        if (ad.eventType == STRAdEventType.ALL_ADS_COMPLETED) {
            // Starts the mid-roll holiday: for adHolidayTimeMillis, isInMidRollAdHolidayTime
            // reports true for any ad start other than -1.
            if (adHolidayTimeMillis > 0) {
                viewModelScope.launch {
                    Timber.d("timer start!")
                    isInMidRollAdHolidayTime = true
                    delay(adHolidayTimeMillis)
                    isInMidRollAdHolidayTime = false
                }
            }
            callBackPlayerEvent(PlayerProxy.PlayerEvent.OnPlayingAd(false))
        }

        // Whichever comes first, an ad event or the ready state in updatePlaybackState, emits
        // FirstOverlay; the flag stops the other.
        if (firstOverlayNotYet) {
            viewModelScope.launch {
                _playerControllerEvent.emit(FirstOverlay())
            }
            firstOverlayNotYet = false
        }
    }

    private fun adEventScreenOn(ad: STRAd) {
        // Only STARTED turns keep-screen-on on; other ad events leave it unchanged.
        when (ad.eventType) {
            STRAdEventType.STARTED -> {
                screenKeepOn(true)
            }
            else -> {}
        }
    }

    fun onAdError(error: STRAdLoadException) {
        // A failed ad load ends ad loading and hides the spinner, and the host is told no ad is
        // playing.
        Timber.e("onAdError $error")
        loadingAd = false
        _isLoading.value = false

        callBackPlayerEvent(PlayerProxy.PlayerEvent.OnPlayingAd(false))
    }

    fun onAdPlayerError(error: StreaksPlaybackException) {
        // Same handling as onAdError, for errors of the ad player itself.
        Timber.e("onAdPlayerError $error")
        loadingAd = false
        _isLoading.value = false

        callBackPlayerEvent(PlayerProxy.PlayerEvent.OnPlayingAd(false))
    }

    internal fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        Timber.d("onVideoSizeChanged width = $width height = $height unappliedRotationDegrees = $unappliedRotationDegrees pixelWidthHeightRatio = $pixelWidthHeightRatio")
        // Example: 1440x1080 with a pixel ratio of 1.333 gives 1920/1080, about 1.78; a zero
        // height keeps the 16:9 fallback.
        _aspectRate.value =
            if (height == 0) 16f / 9f else (width * pixelWidthHeightRatio) / height
    }

    internal fun onCSAILoadingChanged(isLoading: Boolean, type: Int) {
        Timber.d("isLoading = $isLoading type = $type")
        // Stores the client-side ad loading flag and recomputes isLoading with it.
        loadingAd = isLoading

        updatePlaybackState()
    }

    internal fun onRenderedFirstFrame() {
        _renderedFirstFrame.value = true
    }

    internal fun notifyLiveAdStatus(adArray: Array<LongArray>?) {
        // Replaces the ad break list read by isOverLiveEdgeAd.
        _ads.value = adArray
    }

    fun updateThumbnail(position: Int, canShow: Boolean) {
        // A missing holder or scrub publishes a null bitmap, which hides the thumbnail overlay
        // through the combine in init.
        _canShowThumbnail.value = canShow
        _scrubPosition.value = position.toLong()
        val scrub = scrubHolder?.getScrub(position)
        Timber.d("Scrub更新 $scrub ${scrub?.bitmap}")
        _scrubImage.value = scrub?.bitmap
    }

    fun onScrubMove(position: Long) {
        // シーク開始時
        if (!_seeking.value) {
            // Only the first move of a drag logs seek/move/from and sets seeking; later moves just
            // preview.
            sendAudienceLog("seek/move/from")
            _seeking.value = true
        }

        // 実際のシークはしない
        viewModelScope.launch { tpPlayerProxy?.seekValueChange(position) }
        // Updates the shown position while dragging; the progress loop leaves it alone because
        // seeking is true.
        _currentPositionMs.value = position
    }

    fun onScrubStop(targetMs: Long, isScreenOn: Boolean) {
        // シーク終了時
        if (_seeking.value && isScreenOn) {
            // seekStop(-1L) ends the preview before seekTo moves the player; the audience log
            // carries the target in whole seconds, e.g. 95500 ms gives 95.
            viewModelScope.launch { tpPlayerProxy?.seekStop(-1L) }
            // シークする
            seekTo(targetMs)
            sendAudienceLog("seek/move/to", targetMs / 1000)
        }
        // Cleared in every case, even when no seek was made because the screen was off.
        _seeking.value = false
    }

    fun isOverLiveEdgeAd(adStartMs: Long): Boolean {
        // Decides whether an ad starting at adStartMs is in the last break and that break runs
        // past the seekable end, so playback should return to live. Example: seekableEnd 50000 and
        // last break [48000, 52000] with adStartMs 48000 gives 51000 < 52000, so true; with
        // seekableEnd 51500 the sum 52500 is not below 52000, so false. Earlier breaks, no breaks
        // or no seekable range give false.
        Timber.d("ライブエッジ判定　 seekableEnd:${tpPlayerProxy?.seekableEnd()}")
        tpPlayerProxy?.let { player ->
            val seekableEnd = player.seekableEnd()
            val sortedList = _ads.value

            //現在が広告区間か判定し広告区間だった場合はライブへ戻る
            if (seekableEnd <= 0L || sortedList.isNullOrEmpty()) return false

            val lastAd = sortedList[sortedList.lastIndex]

            Timber.d("ライブエッジ判定　最終広告:${lastAd[0]} 現在の広告:${adStartMs}")

            if (adStartMs < lastAd[0]) {
                return false
            }
            if (seekableEnd + 1000 < lastAd[1]) {
                Timber.d("ライブエッジをまたぐ広告なのでライブへ切り替える必要あり 対象:${adStartMs}　lastAd:[${lastAd[0]}-${lastAd[1]}] duration:${seekableEnd}")
                // ライブへ復帰
                return true
            } else {
                Timber.d("ライブエッジをまたがない 対象:${adStartMs}　lastAd:[${lastAd[0]}-${lastAd[1]}]")
            }
        }
        return false
    }

    fun isInMidRollAdHolidayTime(adStartMs: Long): Boolean {
        // -1 means no ad start is known, so the holiday never applies to it.
        if (adStartMs == -1L) return false

        // 現在ミッドロール休止中
        return isInMidRollAdHolidayTime
    }

    //region Player lifecycle
    fun onResume() {
        Timber.d("onResume waitingRestart:$waitingRestart $debugTag")
        // For SSAI the player is first moved to its default position, then play resumes;
        // waitingRestart is consumed either way.
        if (waitingRestart) {
            viewModelScope.launch {
                if (type == PlayerTypeDefs.PlayerType.SSAI) tpPlayerProxy?.seekToDefaultPosition()
                tpPlayerProxy?.play()
            }
        }
        waitingRestart = false
    }

    fun onPause() {
        Timber.d("onPause $debugTag")
        // Remembers whether to restart in onResume, pauses without a pause log, saves the resume
        // position, and arms background logging only if playback was in progress.
        if (isPlaying.value || isPlayingAd.value) waitingRestart = true
        pause(false)
        saveResumePlaybackPosition()

        needSendLogInBackground = isInPlayingStatus
    }

    fun onBackGround() {
        isInBackground = true
        // Background and foreground logs are sent only when the last onPause happened during
        // playback.
        if (needSendLogInBackground) sendAudienceAndEventLog("background")
    }

    fun onForeGround() {
        isInBackground = false
        if (needSendLogInBackground) sendAudienceAndEventLog("foreground")
    }

    private fun sendAudienceAndEventLog(action: String) {
        sendAudienceLog(action)
        sendTVerTagEventExcludeNhk("app", action)
    }

    suspend fun handlePlay(proxy: TPPlayerProxy) {
        // A pending questionnaire or tag-question dialog wins over playback and nothing else
        // happens. The video surface is cleared before the resume dialog check, and when that
        // dialog is shown playback waits for the user.
        if (judgeShowDialog()) {
            Timber.d("handlePlay showDialogEvent:${showDialogType}")
            return
        }
        proxy.clearVideo()
        if (judgeShowResumeDialog()) {
            return
        }
        viewModelScope.launch { handlePlay() }
        startVideo(proxy)
    }

    fun handlePlayPause() {
        // Decides by playWhenReady rather than isPlaying, so a player that is still buffering gets
        // paused.
        if (playWhenReady.value) {
            pause()
        } else {
            play()
        }
    }

    fun handleAdClick() {
        // Nothing happens without a click-through URL; otherwise an OpenWeb event with the parsed
        // URI is emitted.
        val adClickThrough = _adClichThrough.value ?: return
        viewModelScope.launch { _playerControllerEvent.emit(OpenWeb(Uri.parse(adClickThrough))) }
    }

    fun handleQuality() {
        viewModelScope.launch {
            playerProxy?.let {
                it.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnShowQualitySetting(currentQuality.value))
            }
        }
    }

    fun handleGood() {
        val action = if (goodState.value == PlayerProxy.GoodState.REGISTERED) {
            "like/remove"
        } else {
            "like/add"
        }
        val label = "/episode/" + cdnEpisode?.id
        sendTVerTagEventExcludeNhk("player", action, label)
        viewModelScope.launch {
            playerProxy?.let {
                it.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnClickGood)
            }
        }
    }

    //endregion

    fun toggleSubtitle() {
        viewModelScope.launch {
            // The player is changed before the flow and the saved preference, and the tag label
            // carries the current position in seconds.
            val enabled = !_subtitleVisibility.value
            tpPlayerProxy?.setVisibleSubtitle(enabled)
            _subtitleVisibility.value = enabled
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnSaveSubtitle(enabled))
            sendTVerTagEventExcludeNhk("player", "caption/${if (enabled) "on" else "off"}", getPlayerPositionSec().toString())
        }
    }

    fun handleShare() {
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnClickShare)
        }
        sendTVerTagEventExcludeNhk("player", "share", getPlayerPositionSec().toString())
    }

    fun handleFavorite() {
        val seriesId = apiEpisode?.series?.content?.id
        val action = if (favoriteState.value == PlayerProxy.FavoriteState.REGISTERED) "fav/remove" else "fav/add"
        sendTVerTagEventExcludeNhk("player", action, "/series/${seriesId}")
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnClickFavorite)
        }
    }

    fun handleCast() {
        // Only FULL_SCREEN is tagged as the player location; every other mode, including the
        // portrait-tablet full screen, is tagged as app.
        val location = if (screenMode?.value == PlayerProxy.ScreenMode.FULL_SCREEN) "player" else "app"
        sendTVerTagEventExcludeNhk(location, "cast", getPlayerPositionSec().toString())
    }

    /** スクリーンモードを切り替え、全画面と埋め込みが切り替わった時にタグを送信する */
    fun changeScreen(screenMode: PlayerProxy.ScreenMode) {
        // A tag is sent only when moving between embedded and full screen; switching between the
        // two full-screen modes sends none.
        viewModelScope.launch {
            changeScreenSubtitle(screenMode)
        }

        val isCurrentFullScreen = playerProxy?.getLastScreenMode() == PlayerProxy.ScreenMode.FULL_SCREEN || playerProxy?.getLastScreenMode() == PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET
        val isTargetFullScreen = screenMode == PlayerProxy.ScreenMode.FULL_SCREEN || screenMode == PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET
        if (isCurrentFullScreen != isTargetFullScreen) {
            val action = if (isTargetFullScreen) "screen/full" else "screen/embed"
            sendTVerTagEventExcludeNhk("player", action, getPlayerPositionSec().toString())
        }
    }

    private fun judgeShowResumeDialog(): Boolean {
        // Offers the resume dialog for an episode with an unfinished view history unless isNhk is
        // true; returns true so the caller stops, with the spinner hidden.
        if (isNhk) return false
        resume?.let {
            if (!it.completed && it.lastViewedDuration > 0) {
                _isLoading.value = false
                viewModelScope.launch {
                    playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnShowResumeDialog)
                }
                return true
            }
        }
        return false
    }

    private fun judgeShowDialog(): Boolean {
        // Returns true after asking the host for the questionnaire or tag-question dialog; NONE
        // lets playback continue.
        return when (showDialogType) {
            PlayerProxy.ShowDialogType.QUESTIONNAIRE -> {
                viewModelScope.launch {
                    playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnShowQuestionnaireDialog)
                }
                true
            }

            PlayerProxy.ShowDialogType.TAG_QUESTION -> {
                viewModelScope.launch {
                    playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnShowTagQuestionDialog)
                }
                true
            }

            PlayerProxy.ShowDialogType.NONE -> false
        }
    }

    private fun judgeResume(): Boolean {
        // Unlike judgeShowResumeDialog, this ignores isNhk and also counts a resume offset above 1
        // or a cast resume time.
        resume?.let {
            if (!it.completed && it.lastViewedDuration > 0) {
                return true
            }
        }
        return resumeTimeSec > 1 || castResumeTimeSec > 0
    }

    fun startSequence(autoPlay: Boolean) {
        // Autoplay starts through the host's startVideo with the resume decision; without autoplay
        // only the resume dialog may be offered.
        if (autoPlay) {
            viewModelScope.launch {
                playerProxy?.startVideo(judgeResume(), castSessionStarted)
            }
        } else {
            this.judgeShowResumeDialog()
        }
    }

    /** 再生速度ダイアログ用 */
    fun onClickSpeed() {
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnShowRateSetting(currentRate.value))
        }
    }

    fun changeQuality(quality: TPPlaybackQualityType) {
        viewModelScope.launch {
            // The flow changes only after the proxy call returns.
            tpPlayerProxy?.setQualityType(quality)
            _currentQuality.value = quality
        }
    }

    fun changeRate(rate: TPPlaybackRate) {
        viewModelScope.launch {
            tpPlayerProxy?.setRate(rate.value)
            _currentRate.value = rate
            // A rate change also resumes a paused player, which sends a resume log.
            if (!_isPlaying.value) {
                play()
            }
        }
    }

    fun changeFavoriteState(state: FavoriteState) {
        _favoriteState.value = state
    }

    fun changeGoodState(state: GoodState) {
        _goodState.value = state
    }

    fun seekTo(targetMs: Long) {
        viewModelScope.launch {
            tpPlayerProxy?.seekTo(targetMs)
        }
    }

    fun play(shouldSendLog: Boolean = true) {
        viewModelScope.launch {
            tpPlayerProxy?.play()
        }
        if (shouldSendLog) {
            sendAudienceLog("resume")
        }
    }

    /**
     * onPause and casting pause with shouldSendLog false, so only other pauses send the pause log.
     */
    fun pause(shouldSendLog: Boolean = true) {
        viewModelScope.launch {
            tpPlayerProxy?.pause()
        }
        if (shouldSendLog) {
            sendAudienceLog("pause")
        }
    }

    fun startVideoOnCastDevice(playHeadTimeSec: Int? = null, castType: Int = 0) {
        Timber.d("startVideoOnCastDevice playHeadTime: $playHeadTimeSec")

        // The local player is paused first, without a log, even when casting is then refused.
        pause(false)

        val apiEpisode = this.apiEpisode
        val cdnEpisode = this.cdnEpisode

        if (apiEpisode == null || cdnEpisode == null) {
            Timber.e("Unexpected apiEpisode=$apiEpisode cdnEpisode=$cdnEpisode")
            return
        }

        // Casting is refused when the CDN episode forbids it or isNhk is true; the refusal dialog
        // goes out through playerControllerEvent.
        if (!cdnEpisode.isAllowCast || isNhk) {
            viewModelScope.launch {
                _playerControllerEvent.emit(ShowCastNotAllowedDialog())
            }
            return
        }

        setPlayStatus(PlayStatus.PlaybackCast)

        _beforePlayVisibility.value = true

        viewModelScope.launch {
            val playerProxy = playerProxy ?: return@launch
            // Without an explicit start, the local position in ms is converted to whole seconds;
            // the call then waits for a VR UUID before asking the host to load remote media.
            val positionSec = playHeadTimeSec?.toLong()
                ?: (tpPlayerProxy?.position() ?: 0L) / 1000
            val uuid = getVrUuid()
            playerProxy.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnLoadRemoteMedia(positionSec, castType, uuid))
        }

        viewModelScope.launch {
            _playerControllerEvent.emit(DisablePlayButton())
        }
    }

    fun castEnd(resumeTime: Int) {
        // castResumeTimeSec becomes the resume source for the next start when resumeTimeSec is 1
        // or less.
        setPlayStatus(PlayStatus.None)
        castResumeTimeSec = resumeTime
        castSessionStarted = false
    }

    fun release() {
        releaseThumbResource()
        stopFetchThumb()
    }

    private fun updatePlaybackState() {
        // Recomputes every derived flag from the stored playWhenReady and playbackState. Example:
        // loadingAd true, state ready and playWhenReady false gives isLoading true; with loadingAd
        // false, only buffering while playStatus is None shows loading.
        val playWhenReady: Boolean = this.playWhenReady.value
        // 2 = buffering, 3 = ready
        val playbackState: Int = this.playbackState.value
        _isPlaying.value =
            playWhenReady && (playbackState == 3 || playbackState == 2)
        _isPlayingAd.value = tpPlayerProxy?.isPlayingAd() ?: false
        _isLoading.value = if (loadingAd) {
            playbackState != 3 || !playWhenReady
        } else {
            playbackState == 2 && PlayStatus.None == playStatus
        }
        _currentMediaType.value = tpPlayerProxy?.getMediaType().orEmpty()
        // Reaching ready marks the video as started and zeroes playHeadTimeMs, so later logs use
        // the live player position.
        if (this.playbackState.value == 3) {
            _startedVideo.value = true
            playHeadTimeMs = 0
            if (firstOverlayNotYet) {
                viewModelScope.launch {
                    _playerControllerEvent.emit(FirstOverlay())
                }
                firstOverlayNotYet = false
            }
        }
    }

    private fun resetContentCompleteIfNeed() {
        // Example: duration 600000 and position 598500 differ by 1500 ms, so contentComplete stays
        // true; after a seek back to 300000 it turns false.
        if (_contentComplete.value != true) return
        val position = tpPlayerProxy?.position()?.coerceAtLeast(0) ?: 0
        val duration = tpPlayerProxy?.duration()?.coerceAtLeast(0) ?: 0
        _contentComplete.value = abs(duration - position) < 2000
    }

    fun resetPartsVisibility() {
        Timber.d(
            "resetPartsVisibility isPlayingAd:%s type:%s ",
            _isPlayingAd.value,
            type
        )
        // DVR controls show only for DVR content outside ads; ad controls show exactly while an ad
        // plays.
        _dvrPartsVisibility.value = _isPlayingAd.value.not() && (type == PlayerTypeDefs.PlayerType.DVR)

        _adPartsVisibility.value = _isPlayingAd.value
    }

    private fun getDebugTag(media: STRMedia, type: PlayerTypeDefs.PlayerType): String {
        return "type:" + type + " media:" + media.name
    }

    private fun loadThumbVtt(media: STRMedia) {
        // Uses the first track of kind thumbnails with a non-blank src; without one no thumbnails
        // load. On success the path is remembered, which later lets startFetchThumbContinuously
        // refresh it.
        val thumbUrl: String? = media.tracks?.tracks?.firstOrNull {
            it.kind == "thumbnails" && !it.src.isNullOrBlank()
        }?.src
        Timber.d("サムネイルURL: $thumbUrl")
        if (thumbUrl.isNullOrEmpty()) return

        viewModelScope.launch {
            loadThumbVtt(thumbUrl).onSuccess {
                Timber.d("サムネイル取得成功 size:${it.allCues.size}")
                validVttPath = thumbUrl
                setThumbnail(it)
            }.onFailure {
                Timber.e(it, "サムネイル取得失敗")
            }
        }
    }

    private fun setThumbnail(thumb: STRThumbnail) {
        // The holder is created on first use with the Application context and reused until
        // releaseThumbResource.
        val holder = scrubHolder ?: ScrubHolderFactory.newInstance(application).also {
            scrubHolder = it
        }
        viewModelScope.launch(thumbExceptionHandler) {
            addThumbnailToHolder(holder, thumb)
        }
    }

    /**
     * サムネイルリソース解放
     */
    internal fun releaseThumbResource() {
        // Also clears validVttPath, so the refresh loop cannot start again until a new VTT loads,
        // and resets the scrub state so the overlay is hidden.
        scrubHolder?.release()
        scrubHolder = null
        validVttPath = null
        updateThumbnail(0, false)
    }

    /**
     * 定期的にサムネイルを取得し直す
     */
    private fun startFetchThumbContinuously() {
        // Needs a previously loaded VTT path and returns if a refresh loop is already active; each
        // pass reloads the VTT and, on success, hands the thumbnails to setThumbnail.
        val path = validVttPath ?: return
        if (fetchThumbTask?.isActive == true) {
            return
        }
        fetchThumbTask = viewModelScope.launch {
            while (isActive) {
                val result = loadThumbVtt(path)
                result.getOrNull()?.run {
                    setThumbnail(this)
                }
                delay(180_000) // load again after 3m
            }
        }
    }

    private fun stopFetchThumb() {
        fetchThumbTask?.let { task ->
            viewModelScope.launch {
                cancelFetchThumb(task)
            }
        }
    }

    private fun setDefaultAdLayoutVisibility(ad: STRAd?) {
        // IMPRESSION shows the layout only for survey-titled ads, CLICKED and COMPLETED hide it,
        // and any other event returns without emitting.
        val visible = if (ad == null) {
            false
        } else when (ad.eventType) {
            STRAd.STRAdEventType.IMPRESSION -> {
                ad.isSIMIDAd
            }

            STRAd.STRAdEventType.CLICKED,
            STRAd.STRAdEventType.COMPLETED -> {
                false
            }

            else -> {
                return
            }
        }
        viewModelScope.launch {
            _defaultAdLayoutVisibility.emit(visible)
        }
    }

    private val STRAd.isSIMIDAd: Boolean
        get() {
            // Matches the word survey in the ad title, ignoring case.
            return title.lowercase().contains("survey")
        }

    private fun setAdClickThrough(ad: STRAd?) {
        val skAd = ad
        // Survey ads and ads missing a title or adString clear the click-through. Otherwise
        // STARTED sets the URL, COMPLETED or CONTENT_RESUME_REQUESTED clears it, and other events
        // leave it as it is.
        if (skAd == null || skAd.title == null || skAd.adString == null || skAd.isSIMIDAd) {
            _adClichThrough.value = null
            return
        }

        when (skAd.eventType) {
            STRAd.STRAdEventType.STARTED -> {
                _adClichThrough.value = skAd.clickThroughUrl
            }

            STRAd.STRAdEventType.COMPLETED,
            STRAd.STRAdEventType.CONTENT_RESUME_REQUESTED -> {
                _adClichThrough.value = null
            }

            else -> {}
        }
    }

    private fun setAdProgress(ad: STRAd) {
        // Example: if the converted ad duration is 15000 ms and the ad position is 3200 ms, 11800
        // ms remain, rounded up to 12000 before formatting. Nothing updates without a player, pod
        // info or a known position.
        val player = tpPlayerProxy ?: return
        ad.adPodInfo ?: return
        val position = player.adCurrentPosition()
        if (position < 0) {
            // position not available yet
            return
        }
        val remainingMillis =
            TimeUtil.convertTimeToMs(ad.duration.toLong()) - position
        _adPosition.value = ceil(remainingMillis.div(1000.0)).toInt().times(1000)
            .let(TimeUtil::formatMilliSeconds)
        _adNumber.value = "${ad.adPodInfo.adPosition}/${ad.adPodInfo.totalAds}"
    }

    fun updateSubtitleEnability(use: Boolean) {
        // Finds the subtitle group, flips its disable flag and pushes the whole track list back to
        // the player; if the group is missing, the choice is stored and retried by
        // onTracksChanged.
        val switchableTracks = tpPlayerProxy?.switchableTracks()
        // renderer type 3 is the subtitle track group
        val group = switchableTracks?.firstOrNull {
            it.rendererType == 3
        }

        if (group != null) {
            group.disable = !use
            Timber.d("[SUBTITLE] 使用状態更新 $use")
            viewModelScope.launch {
                tpPlayerProxy?.updateTrackSelection(switchableTracks)
            }
        } else {
            Timber.d("[SUBTITLE] 準備中のため待機")
            pendingSetSubtitleEnability = use
            return
        }
        pendingSetSubtitleEnability = null
    }

    /**
     * Wraps the callback loader in a suspending call; every callback resumes with a Result value,
     * so the caller gets failures as values rather than exceptions.
     */
    private suspend fun loadThumbVtt(vttPath: String): Result<STRThumbnail> = suspendCancellableCoroutine { cont ->

        val thumbLoader = STRThumbnailLoader()
        val listener = object : STRThumbnailLoader.STRThumbnailListener {

            // Only a single thumbnail resumes with a result; the array callback ends the call with
            // a failed result.
            override fun onSuccess(strThumbnails: Array<STRThumbnail>) {
                cont.resume(Result.failure(NullPointerException()))
            }

            override fun onSuccess(strThumbnail: STRThumbnail) {
                cont.resume(Result.success(strThumbnail))
            }

            override fun onFail(message: String?) {
                cont.resume(Result.failure(Throwable(message)))
            }
        }

        thumbLoader.addListener(listener)
        thumbLoader.execute(vttPath)
    }

    private fun saveResumePlaybackPosition() {
        Timber.d("saveResumePlaybackPosition playStatus:$playStatus")
        // Chooses what to save by status: the position while playing or paused, the full duration
        // after completion, and the position minus 1 ms during an ad when it is above 0. Cast,
        // load and none statuses save nothing, nor does a missing proxy.
        val positionMillis = tpPlayerProxy?.position() ?: return
        val durationMillis = tpPlayerProxy?.duration() ?: return
        when (playStatus) {
            PlayStatus.PlaybackResume, PlayStatus.PlaybackPause -> {
                saveResumePlaybackPosition(positionMillis)
            }
            PlayStatus.PlaybackCompleted -> {
                saveResumePlaybackPosition(durationMillis)
            }
            PlayStatus.PlaybackAd -> {
                if (positionMillis > 0) {
                    saveResumePlaybackPosition(positionMillis - 1)
                }
            }
            else -> {
            }
        }
    }

    private fun saveResumePlaybackPosition(positionToSaveMillis: Long) {
        // Example: 65400 ms while ad controls are visible gives 65 - 1 = 64 seconds; results of 0
        // or less are not saved.
        val adVisibleForPass = if (adPartsVisibility.value) 1 else 0
        val positionSeconds = positionToSaveMillis / 1000 - adVisibleForPass
        Timber.d("saveResumePlaybackPosition positionToSave:$positionSeconds")
        if (positionSeconds <= 0 || isNhk) return
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(
                PlayerProxy.PlayerEvent.OnRegisterResumePosition(
                    episodeId,
                    positionSeconds.toInt()
                )
            )
        }
    }

    /**
     * この動画がNHKでなければtverのイベントトラッキングイベントを投げるラッパーメソッド
     */
    private fun sendTVerTagEventExcludeNhk(
        category: String,
        action: String,
        label: String = "",
        custom: String? = null
    ) {
        // Forwards the tag through the host as OnSendTVerTag; the debug line is written even when
        // isNhk suppresses sending.
        Timber.d("sendTVerTagEventExcludeNhk category:$category action:$action label:$label custom:$custom")
        if (isNhk) return
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnSendTVerTag(category, action, label, custom))
        }
    }

    fun sendAudienceLog(
        action: String,
        position: Long? = null,
        playRate: Double? =  null,
        custom: String? = null
    ) {
        // NHK の場合は何も送らない
        if (isNhk) return

        // Before the first ready state the start position in playHeadTimeMs is reported;
        // afterwards an explicit position wins over the live player position. The rate falls back
        // to the player's rate, then to 1.0.
        val positionSeconds = if (startedVideo.value) {
            position ?: TimeUtil.convertTimeToSec(tpPlayerProxy?.position())
        } else {
            TimeUtil.convertTimeToSec(playHeadTimeMs)
        }
        val rate = playRate ?: tpPlayerProxy?.playbackRate?.value?.toDouble() ?: 1.0
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(
                PlayerProxy.PlayerEvent.OnSendAudienceLog(
                    action,
                    positionSeconds.toString(),
                    rate.toString(),
                    custom
                )
            )
        }
    }

    /**
     * Adjustにイベントを送るための関数
     */
    private fun sendAdjustEvent() {
        // Sent once per setup, from the first PLAY event.
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnSendAdjustEvent)
        }
    }

    /**
     * getMedia waits while Loading and returns media only for Loaded; None and Fail both end the
     * wait with null.
     */
    sealed class MediaStatus {
        data class Loaded(val media: STRMedia) : MediaStatus()
        data object Loading : MediaStatus()
        data object None : MediaStatus()
        data object Fail : MediaStatus()
    }

    /**
     * Every 500 ms while playing and not seeking, computes the position: DVR uses the player
     * position, other types use currentPositionAsUTC minus the start offset, or 0 when the offset
     * is 0 or less.
     */
    private fun startUpdateProgress(
        playerType: PlayerTypeDefs.PlayerType,
        archivedMediaStartMs: Long
    ) {
        // Runs until viewModelScope is cancelled; each call replaces the previous loop.
        updateProgressJob?.cancel()
        updateProgressJob = viewModelScope.launch {
            while (isActive) {
                if (!seeking.value && isPlaying.value) {
                    var playerUtc = 0L
                    if (playerType == PlayerTypeDefs.PlayerType.DVR) {
                        playerUtc = tpPlayerProxy?.position() ?: 0L
                    } else {
                        val utc = archivedMediaStartMs.takeIf { it > 0L }?.let {
                            (tpPlayerProxy?.currentPositionAsUTC() ?: 0L) - it
                        } ?: 0L
                        playerUtc += utc
                    }
                    // マイナス秒対策
                    playerUtc = playerUtc.coerceAtLeast(0L)
                    // 現在の秒と保存されている再生時間のsecが違うときに視聴ログを送る
                    val playingSec = TimeUtil.convertTimeToSec(playerUtc)
                    val savedSec =
                        TimeUtil.convertTimeToSec(_currentPositionMs.value)
                    // A loop log is sent when the position lands on a whole minute not yet stored.
                    // Example: a position reading 120 s while the stored one reads 119 s logs
                    // once; the next tick stores 120 s, so that minute is not logged again.
                    if (!seeking.value &&
                        playerUtc != 0L &&
                        playingSec % 60 == 0L &&
                        savedSec != playingSec &&
                        !_isPlayingAd.value
                    ) {
                        sendAudienceLog("loop")
                    }
                    _currentPositionMs.value = playerUtc
                }
                delay(500)
            }
        }
    }

    /**
     * Maps quality to a tag label, with an empty label for any other value.
     */
    private fun createQualityLabelForTVerTag(quality: PlayerTypeDefs.TPPlaybackQualityType): String {
        return when (quality) {
            PlayerTypeDefs.TPPlaybackQualityType.Low -> "low"
            PlayerTypeDefs.TPPlaybackQualityType.Mid -> "mid"
            PlayerTypeDefs.TPPlaybackQualityType.High -> "high"
            PlayerTypeDefs.TPPlaybackQualityType.Auto -> "auto"
            else -> ""
        }
    }

    private fun getEpisodeTitle(): String {
        // Joins series and episode titles as "series / title"; if either is missing the title is
        // empty.
        val seriesTitle = apiEpisode?.episode?.content?.seriesTitle
        val title = apiEpisode?.episode?.content?.title
        return if (seriesTitle != null && title != null) {
            "$seriesTitle / $title"
        } else {
            ""
        }
    }

    /**
     * プレイヤーの現在秒数を取得
     */
    private fun getPlayerPositionSec(): Long = TimeUtil.convertTimeToSec(
        playerProxy?.position()
    )
}
