package jp.callevex.tverplayer.ui.player

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.melrovio.streaksplayer.beaconlib.STRBeaconConfig
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import jp.callevex.tverplayer.modules.model.PlayerControllerEvent
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.TPPlayerApiEpisode
import jp.callevex.tverplayer.modules.model.TPPlayerCdnEpisodeContent
import jp.callevex.tverplayer.modules.model.TPPlayerResume
import jp.callevex.tverplayer.modules.ui.scrub.ScrubHolder
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
internal class PlayerViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private var playerProxy: PlayerProxyImpl? = null
    private var apiEpisode: TPPlayerApiEpisode? = null
    private var cdnEpisode: TPPlayerCdnEpisodeContent? = null
    private var type: PlayerTypeDefs.PlayerType? = null
    private var isInBackground = false
    private var isInMidRollAdHolidayTime = false

    private var hasStartedMain = false
    private var resumeTimeSec = 0
    private var castResumeTimeSec = 0
    private var waitingRestart = false
    private var playStatus: PlayStatus = PlayStatus.None

    private var beginCustomLog: BeginCustomLog? = null
    private var playHeadTimeMs = 0L
    private var scrubHolder: ScrubHolder? = null

    private var observeEventJob: Job? = null
    private var debugTag = ""

    // for Seek Thumbnail
    private var validVttPath: String? = null

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the event,
     * and an event emitted with no collector is lost.
     */
    private val _playerControllerEvent = MutableSharedFlow<PlayerControllerEvent>()
    val playerControllerEvent = _playerControllerEvent

    private val _playWhenReady = MutableStateFlow(false)
    val playWhenReady = _playWhenReady.asStateFlow()

    /**
     * This starts at -1 until a playback state is set.
     */
    private val _playbackState = MutableStateFlow(-1)
    val playbackState = _playbackState.asStateFlow()

    private val _contentComplete = MutableStateFlow(false)
    val contentComplete = _contentComplete.asStateFlow()

    private val _renderedFirstFrame = MutableStateFlow(false)
    val renderedFirstFrame = _renderedFirstFrame.asStateFlow()

    private val _currentPositionMs = MutableStateFlow(0L)
    val currentPositionMs = _currentPositionMs.asStateFlow()

    private val _duration = MutableStateFlow(0L)
    val duration = _duration.asStateFlow()

    private val _exception = MutableStateFlow<Exception?>(null)
    val exception = _exception.asStateFlow()

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying = _isPlaying.asStateFlow()

    private val _isPlayingAd = MutableStateFlow(false)
    val isPlayingAd = _isPlayingAd.asStateFlow()

    private var _scrubImage: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val scrubImage = _scrubImage

    private var _scrubPosition = MutableStateFlow(0L)
    val scrubPosition = _scrubPosition

    /**
     * The default ratio is 16:9, about 1.778.
     */
    private var _aspectRate: MutableStateFlow<Float> = MutableStateFlow(16f / 9)
    val aspectRate = _aspectRate.asStateFlow()

    private var _adClichThrough = MutableStateFlow<String?>(null)
    val adClickThrough = _adClichThrough.asStateFlow()

    private val _adNumber = MutableStateFlow("")
    val adNumber = _adNumber.asStateFlow()

    private val _adPosition = MutableStateFlow("")
    val adPosition = _adPosition.asStateFlow()

    private val _episodeTitle = MutableStateFlow("")
    val episodeTitle = _episodeTitle.asStateFlow()

    /**
     * init replaces this with the saved rate, or Type10 when none was saved.
     */
    private val _currentRate = MutableStateFlow(PlayerTypeDefs.TPPlaybackRate.Type10)
    val currentRate = _currentRate.asStateFlow()

    /**
     * init replaces this with the saved quality, or Auto when none was saved.
     */
    private val _currentQuality = MutableStateFlow(PlayerTypeDefs.TPPlaybackQualityType.Auto)
    val currentQuality = _currentQuality.asStateFlow()

    private val _favoriteState = MutableStateFlow(PlayerProxy.FavoriteState.UNREGISTERED)
    val favoriteState = _favoriteState.asStateFlow()

    private val _goodState = MutableStateFlow(PlayerProxy.GoodState.UNREGISTERED)
    val goodState = _goodState.asStateFlow()

    private val _keepScreenOn = MutableStateFlow(false)
    val keepScreenOn = _keepScreenOn.asStateFlow()

    private val _ads = MutableStateFlow<Array<LongArray>?>(null)
    val ads = _ads.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _seeking = MutableStateFlow(false)
    val seeking = _seeking.asStateFlow()

    private val _canShowThumbnail = MutableStateFlow(false)

    private val _startedVideo = MutableStateFlow(false)
    val startedVideo = _startedVideo.asStateFlow()

    /** DVR・早送り用コントロール取得  */
    private val _dvrPartsVisibility = MutableStateFlow(false)
    val dvrPartsVisibility = _dvrPartsVisibility.asStateFlow()

    /** 広告再生中等、シークバー操作不要な場合に非表示にする */
    private val _adPartsVisibility = MutableStateFlow(false)
    val adPartsVisibility = _adPartsVisibility.asStateFlow()

    private val _thumbScrubVisibility = MutableStateFlow(false)
    val thumbScrubVisibility = _thumbScrubVisibility.asStateFlow()

    /**
     * Like the controller events, a value emitted while nothing collects is lost, and late
     * collectors get no replay.
     */
    private val _defaultAdLayoutVisibility = MutableSharedFlow<Boolean>()
    val defaultAdLayoutVisibility = _defaultAdLayoutVisibility.asSharedFlow()

    private val _beforePlayVisibility = MutableStateFlow(true)
    val beforePlayVisibility = _beforePlayVisibility.asStateFlow()

    private val _subtitleVisibility = MutableStateFlow(false)
    val subtitleVisibility = _subtitleVisibility.asStateFlow()

    private val _subtitleButtonVisibility = MutableStateFlow(false)
    val subtitleButtonVisibility = _subtitleButtonVisibility.asStateFlow()

    private val _playbackMediaInfo = MutableStateFlow<PlaybackMediaInfo?>(null)
    val playbackMediaInfo = _playbackMediaInfo.asStateFlow()

    private val _enabledSeekButton = MutableStateFlow(false)

    /**
     * This starts at the 3-minute default until a different value is assigned.
     */
    private var adHolidayTimeMillis = DEFAULT_AD_HOLIDAY_TIME_MILLIS
    private var pendingSetSubtitleEnability: Boolean? = null
    private var needSendLogInBackground = false
    private var loadingAd = false
    private val _strBeaconConfig = MutableStateFlow<STRBeaconConfig?>(null)
    private val mediaStatus = MutableStateFlow<MediaStatus>(MediaStatus.None)
    private val vrUuid = MutableStateFlow("")
    private var firstOverlayNotYet = true
    private var nextSeekButtonAction: String? = null

    var adParams: AdParams? = null

    private var companionAdSlots: List<CompanionAdSlotParams>? = null

    /**
     * This does nothing while playerProxy is null, so the value is dropped rather than kept for
     * later.
     */
    private fun setTpPlayerProxy(value: TPPlayerProxy) {
        playerProxy?.tpPlayerProxy = value
    }

    /**
     * This stays null until playerProxy is set.
     */
    private val tpPlayerProxy: TPPlayerProxy?
        get() = playerProxy?.tpPlayerProxy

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
        /**
         * 20 * 1000 = 20,000 ms, that is 20 seconds, widened to Long for millisecond arithmetic.
         */
        private const val GET_MEDIA_TIMEOUT = (20 * 1000).toLong()
        private const val DVR_AD_LIVE_EDGE_DIFF = 1000
        /**
         * 10 * 1000 = 10,000 ms, that is 10 seconds per skip.
         */
        private const val SKIP_MS = 10 * 1000
        /**
         * 500 ms gives two progress updates per second.
         */
        private const val PROGRESS_UPDATE_INTERVAL_MS: Long = 500
        /**
         * 3 * 60 * 1000 = 180,000 ms, converted to Long like the other millisecond values.
         */
        const val DEFAULT_AD_HOLIDAY_TIME_MILLIS = (3 * 60 * 1000).toLong() // 3分
    }

    private val _currentMediaType: MutableStateFlow<PlayerTypeDefs.MediaType> = MutableStateFlow(
        PlayerTypeDefs.MediaType.UNKNOWN
    )
    private val currentMediaType = _currentMediaType.asStateFlow()

    var showDialogType = PlayerProxy.ShowDialogType.NONE
    private var castSessionStarted = false

    init {
        viewModelScope.launch {
            // Thumbnail scrubbing is shown only while a seek is in progress, a scrub bitmap exists
            // and thumbnails are allowed. A change to any of the three re-evaluates the result.
            // This collector lives as long as viewModelScope.
            combine(_seeking, _scrubImage, _canShowThumbnail) { seeking, scrubImage, canShowThumbnail ->
                if (seeking && scrubImage != null && canShowThumbnail) {
                    scrubImage
                } else {
                    null
                }
            }.collect {
                // This is true exactly when the combined value is non-null, so it tracks the three
                // conditions above.
                _thumbScrubVisibility.value = (it != null)
            }
        }

        // Each saved argument falls back to the same default its flow was created with when the
        // key is absent. Keep these fallbacks in step with the initial values.
        savedStateHandle.get<PlayerTypeDefs.TPPlaybackRate>("ARGS_KEY_RATE").let {
            _currentRate.value = it ?: PlayerTypeDefs.TPPlaybackRate.Type10
        }
        savedStateHandle.get<Boolean>("ARGS_KEY_SUBTITLE").let {
            _subtitleVisibility.value = it ?: false
        }
        savedStateHandle.get<PlayerTypeDefs.TPPlaybackQualityType>("ARGS_KEY_QUALITY").let {
            _currentQuality.value = it ?: PlayerTypeDefs.TPPlaybackQualityType.Auto
        }
        // Without a saved flag, no cast session is assumed.
        savedStateHandle.get<Boolean>("ARGS_KEY_CAST_SESSION_STARTED").let {
            castSessionStarted = it ?: false
        }
    }

    /**
     * A CancellationException is ignored, so cancelling a thumbnail fetch prints nothing. Any
     * other failure is only printed here, not rethrown.
     */
    private val thumbExceptionHandler =
        CoroutineExceptionHandler { context, throwable ->
            if (throwable !is CancellationException) {
                throwable.printStackTrace()
            }
        }

    private var fetchThumbTask: Job? = null

    /**
     * This is false whenever the episode, its content or the flag is missing.
     */
    val isNhk: Boolean
        get() = apiEpisode?.episode?.content?.isNHKContent ?: false

    val resume: TPPlayerResume?
        get() = apiEpisode?.resume

    /**
     * This falls back to an empty string while any part of the chain is null.
     */
    private val episodeId: String
        get() = apiEpisode?.episode?.content?.id ?: ""

    /**
     * This is null until playerProxy is set, so callers must handle a missing flow.
     */
    val screenMode: StateFlow<PlayerProxy.ScreenMode>?
        get() = playerProxy?.screenMode
}
