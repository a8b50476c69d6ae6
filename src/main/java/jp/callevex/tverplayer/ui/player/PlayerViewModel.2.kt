/*
 * Holds the state of one episode's playback screen and starts playback. setupPlayer clears the
 * per-playback fields and stores the episode data. The suspending startVideo then waits for media
 * through getMedia, chooses a start position, sends a "begin" audience log, and starts playback on
 * either a cast device or the local player. mediaStatus is the handshake between the two sides:
 * getMedia marks it Loading and waits, and updateMedia publishes the result. setupPlayer must run
 * before startVideo, because startVideo reads the resume time, episode data and custom log, and
 * showDialogType is lateinit.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.melrovio.streaksplayer.beaconlib.STRBeaconConfig
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.TPPlayerApiEpisode
import jp.callevex.tverplayer.modules.model.TPPlayerCdnEpisodeContent
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import timber.log.Timber

class PlayerViewModel : ViewModel() {
    private val _isLoading = MutableStateFlow(false)

    private var adParams: AdParams? = null
    private var apiEpisode: TPPlayerApiEpisode? = null
    private var beginCustomLog: BeginCustomLog? = null
    /**
     * Second fallback for the resume position, used only when resumeTimeSec is 1 or less.
     */
    private var castResumeTimeSec: Int = 0
    private var cdnEpisode: TPPlayerCdnEpisodeContent? = null
    var companionAdSlots: List<CompanionAdSlotParams>? = null
    private var fetchThumbTask: Job? = null
    private var hasStartedMain = false
    private var isInBackground = false
    private var isInMidRollAdHolidayTime = false
    private var loadingAd = false
    /**
     * Armed elsewhere; onScreenOff consumes it so that "sleep" is sent once per arming.
     */
    private var needSendLogInBackground = false
    private var observeEventJob: Job? = null
    private var pendingSetSubtitleEnability: Boolean? = null
    private var playHeadTimeMs: Long = 0L
    private var resumeTimeSec: Int = 0
    private var debugTag: String = ""
    var adHolidayTimeMillis: Long = 0L
    private val vrUuid = MutableStateFlow("")
    private var firstOverlayNotYet = true
    /**
     * Not cleared by resetVariables, so it carries over between episodes until startVideo gets a
     * non-null value.
     */
    private var castSessionStarted = false

    /**
     * Keeps the proxy's playing flag in step with playStatus; a direct write to playStatus leaves
     * the proxy's flag unchanged.
     */
    private fun setPlayStatus(value: PlayStatus) {
        playStatus = value
        playerProxy?.setInPlayingStatus(isInPlayingStatus)
    }

    /**
     * Recomputed on each read: Load, Resume, Pause and Ad count as playing, and None, Cast and
     * Completed do not.
     */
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
        // Episode data, castSessionStarted, playStatus and mediaStatus survive this reset;
        // setupPlayer overwrites the episode fields right after.
        adParams = null
        debugTag = ""
        releaseThumbResource()
        // Cancels the previous episode's thumbnail job so that it cannot keep running into the new
        // playback.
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
        // Resets first, so the values assigned below are not wiped afterwards.
        resetVariables()
        this.resumeTimeSec = resumeAt
        this.apiEpisode = apiEpisode
        this.cdnEpisode = cdnEpisode
        this.showDialogType = showDialogType
        this.beginCustomLog = beginCustomLog
        // The subtitle button follows the CDN content's subtitle flag for this episode.
        _subtitleButtonVisibility.value = cdnEpisode.isSubtitle
    }

    /**
     * True only after setupPlayer has stored both the API and the CDN episode.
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
        Timber.d("startVideo shouldResume:$shouldResume castSessionStarted:$castSessionStarted")
        this.tpPlayerProxy = player
        // A null argument keeps the earlier cast flag; only an explicit value replaces it.
        castSessionStarted?.let { this.castSessionStarted = it }
        // If no media arrives before the timeout, this returns with no log sent and no playback
        // started.
        val media = getMedia() ?: return
        val startPositionSec = if (shouldResume) {
            when {
                // Priority order: resumeTimeSec if above 1, then castResumeTimeSec if above 0,
                // then the API's last viewed duration. For example, resumeTimeSec=1 with
                // castResumeTimeSec=30 starts at 30 s.
                resumeTimeSec > 1 -> resumeTimeSec.toLong()
                castResumeTimeSec > 0 -> castResumeTimeSec.toLong()
                else -> apiEpisode?.resume?.lastViewedDuration?.toLong() ?: 0L
            }
        } else {
            // Without shouldResume, playback starts at 0 even when resume data exists.
            0L
        }
        // The begin log carries the chosen position in seconds and is sent on both paths.
        sendAudienceLog("begin", startPositionSec, customLog = beginCustomLog?.toJsonString())
        if (this.castSessionStarted) {
            _isLoading.value = false
            // The cast path takes whole seconds as an Int and clears the loading indicator.
            startVideoOnCastDevice(startPositionSec.toInt(), 0)
        } else {
            _beforePlayVisibility.value = false
            // The local path takes milliseconds: 90 s becomes 90000 ms. It also hides the
            // before-play layer.
            startVideo(media, player, archivedMediaStartMs = startPositionSec * 1000)
        }
    }

    fun updateMedia(media: STRMedia?) {
        // Null publishes None. Any non-Loading value ends the wait in getMedia.
        mediaStatus.value = media?.let { MediaStatus.Loaded(it) } ?: MediaStatus.None
    }

    fun onScreenOff() {
        // Fires only while in the foreground. Clearing the flag stops later screen-offs from
        // resending until it is armed again.
        if (needSendLogInBackground && !isInBackground) {
            needSendLogInBackground = false
            sendAudienceLog("sleep")
        }
    }

    fun callBackPlayerEvent(event: PlayerProxy.PlayerEvent) {
        // Runs in viewModelScope, so the caller returns at once and the work is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(event)
        }
    }

    /**
     * 動画再生が完了しているか？
     */
    private fun isPlayAfterCompleted(): Boolean {
        // After completion, loaded media counts as used up, so getMedia requests it again for a
        // replay.
        return playStatus == PlayStatus.PlaybackCompleted &&
            mediaStatus.value is MediaStatus.Loaded
    }

    // Requests the media from the proxy and waits for it to be loaded, giving up after 20 seconds.
    private suspend fun getMedia(): STRMedia? = withTimeoutOrNull(20000L) {
        val value = mediaStatus.value
        // Reuses already loaded media unless playback has completed.
        if (value is MediaStatus.Loaded && !isPlayAfterCompleted()) {
            return@withTimeoutOrNull value.media
        }
        playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.RequestMedia)
        // Marks the state as Loading so that the collect below suspends until updateMedia
        // publishes something else.
        mediaStatus.value = MediaStatus.Loading
        // Stops at the first non-Loading value. If that value is None, the result below is null.
        mediaStatus.takeWhile { it is MediaStatus.Loading }.collect()
        (mediaStatus.value as? MediaStatus.Loaded)?.media
    }

    private suspend fun getVrUuid(): String {
        // Suspends until the proxy's vrUuid becomes non-empty. Nothing waits when tpPlayerProxy is
        // null.
        tpPlayerProxy?.vrUuid?.takeWhile { it.isNullOrEmpty() }?.collect()
        return tpPlayerProxy?.vrUuid?.first() ?: ""
    }

    /**
     * These are typed as read-only StateFlow over mutable instances, so only code that casts them
     * can write.
     */
    val ads: StateFlow<Array<LongArray>> = MutableStateFlow(emptyArray())
    val isLoading = _isLoading.asStateFlow()
    val seeking: StateFlow<Boolean> = MutableStateFlow(false)
    val startedVideo: StateFlow<Boolean> = MutableStateFlow(false)
    val dvrPartsVisibility: StateFlow<Boolean> = MutableStateFlow(false)
    val adPartsVisibility: StateFlow<Boolean> = MutableStateFlow(false)
    val thumbScrubVisibility: StateFlow<Boolean> = MutableStateFlow(false)
    val defaultAdLayoutVisibility: SharedFlow<Boolean> = MutableSharedFlow()
    private val _beforePlayVisibility = MutableStateFlow(true)
    val beforePlayVisibility = _beforePlayVisibility.asStateFlow()
    val subtitleVisibility: StateFlow<Boolean> = MutableStateFlow(false)
    private val _subtitleButtonVisibility = MutableStateFlow(false)
    val subtitleButtonVisibility = _subtitleButtonVisibility.asStateFlow()
    val playbackMediaInfo: StateFlow<PlaybackMediaInfo> = MutableStateFlow(
        PlaybackMediaInfo()
    )

    private val _enabledSeekButton = MutableStateFlow(true)
    /**
     * Exposes the mutable flow itself, so callers can write it directly as well as through
     * setEnabledSeekButton.
     */
    val enabledSeekButton: MutableStateFlow<Boolean>
        get() = _enabledSeekButton
    fun setEnabledSeekButton(state: Boolean) {
        _enabledSeekButton.value = state
    }

    private val _strBeaconConfig = MutableStateFlow(STRBeaconConfig())
    val strBeaconConfig: Flow<STRBeaconConfig>
        get() = _strBeaconConfig
    fun setBeaconConfig(config: STRBeaconConfig) {
        _strBeaconConfig.value = config
    }

    /**
     * Each failed check throws IllegalStateException. A value can be set only while the seek
     * buttons are enabled, and a non-null value can only replace null: null to "forward" passes,
     * but "forward" to "back" throws.
     */
    var nextSeekButtonAction: String? = null
        set(value) {
            check(_enabledSeekButton.value) {
                "10秒送る/10秒戻るのボタンが無効になっています。実装に問題があります(current: $field, value: $value)"
            }
            check(field == null || value == null) {
                "$field をnull以外の値($value)で上書きしようとしています。実装に問題があります"
            }
            field = value
        }

    /**
     * Shared by getMedia, which requests and waits, and updateMedia, which publishes the result.
     */
    private val mediaStatus: MutableStateFlow<MediaStatus> = MutableStateFlow(MediaStatus.None)
    var playerProxy: PlayerProxyImpl? = null
    val currentMediaType: StateFlow<PlayerTypeDefs.MediaType> = MutableStateFlow(
        PlayerTypeDefs.MediaType.HLS(null)
    )
    private var playStatus: PlayStatus = PlayStatus.None
    /**
     * Reading this before setupPlayer throws UninitializedPropertyAccessException.
     */
    private lateinit var showDialogType: PlayerProxy.ShowDialogType
    /**
     * isInPlayingStatus treats None, PlaybackCast and PlaybackCompleted as not playing, and every
     * other value as playing.
     */
    enum class PlayStatus {
        /**
         * Cast再生中
         */
        PlaybackCast,
        /**
         * 動画最初読み込み中
         */
        PlaybackLoad,
        /**
         * 動画開始＆レジューム
         */
        PlaybackResume,
        /**
         * 動画停止中
         */
        PlaybackPause,
        /**
         * 動画再生完了
         */
        PlaybackCompleted,
        /**
         * 広告再生中
         */
        PlaybackAd,
        /**
         * 状態なし
         */
        None,
    }
}
