/*
 * Handles the player's playback controls and casting. Quality, rate, seek, play and pause calls go
 * to the TPPlayerProxy inside viewModelScope coroutines, while the quality, rate, favorite and
 * good state flows are updated for observers. Casting pauses local playback without logging,
 * checks the episode data and cast permission, marks the status as cast, and passes the start
 * position to the player proxy as a remote-media event. castEnd clears the cast status and stores
 * the resume time. The lateinit flows must be set before these methods run, or access throws.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.callevex.tverplayer.modules.model.DisablePlayButton
import jp.callevex.tverplayer.modules.model.PlayerControllerEvent
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.PlayerType
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackQualityType
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackRate
import jp.callevex.tverplayer.modules.model.ShowCastNotAllowedDialog
import jp.callevex.tverplayer.modules.model.TPPlayerApiEpisode
import jp.callevex.tverplayer.modules.model.TPPlayerCdnEpisodeContent
import jp.callevex.tverplayer.ui.player.PlayerProxy.FavoriteState
import jp.callevex.tverplayer.ui.player.PlayerProxy.GoodState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

// This file is an excerpt: part 6 of the PlayerViewModel class. It covers quality, rate,
// favorite and good state, seeking, play and pause, casting to a cast device, and release.
// Members used here but declared in other parts of the class:
//   fun getTpPlayerProxy(): TPPlayerProxy?
//   fun isNhk(): Boolean
//   private fun setPlayStatus(value: PlayStatus)
//   fun getPlayerProxy(): PlayerProxyImpl?
//   fun callBackPlayerEvent(event: PlayerProxy.PlayerEvent)
//   private suspend fun getVrUuid(): String
//   fun releaseThumbResource()
//   private fun stopFetchThumb()
//   fun sendAudienceLog(action: String, position: Long? = null, playRate: Double? = null, custom: String? = null)
class PlayerViewModel : ViewModel() {

    private var cdnEpisode: TPPlayerCdnEpisodeContent? = null
    private var apiEpisode: TPPlayerApiEpisode? = null
    private var type: PlayerType? = null

    /**
     * Resume position in seconds, set by castEnd when a cast session ends.
     */
    private var castResumeTimeSec = 0

    private lateinit var _isPlaying: MutableStateFlow<Boolean>
    internal lateinit var _currentRate: MutableStateFlow<TPPlaybackRate>
    internal lateinit var _currentQuality: MutableStateFlow<TPPlaybackQualityType>

    private lateinit var _favoriteState: MutableStateFlow<FavoriteState>
    private lateinit var _goodState: MutableStateFlow<GoodState>

    private lateinit var _beforePlayVisibility: MutableStateFlow<Boolean>

    private lateinit var _playerControllerEvent: MutableSharedFlow<PlayerControllerEvent>

    private var castSessionStarted = false

    /**
     * Values passed to setPlayStatus: PlaybackCast when casting starts, None when it ends.
     */
    enum class PlayStatus {
        PlaybackCast,
        PlaybackLoad,
        PlaybackResume,
        PlaybackPause,
        PlaybackCompleted,
        PlaybackAd,
        None // for CastEnd
    }

    /**
     * The flow is updated even when no TPPlayerProxy exists, and only after the launched coroutine
     * runs, not before this call returns.
     */
    fun changeQuality(quality: TPPlaybackQualityType) {
        viewModelScope.launch {
            getTpPlayerProxy()?.setQualityType(quality)
            _currentQuality.value = quality
        }
    }

    /**
     * Applies the rate, then resumes playback if paused; that resume goes through play(), so it
     * also sends a "resume" audience log.
     */
    fun changeRate(rate: TPPlaybackRate) {
        viewModelScope.launch {
            getTpPlayerProxy()?.setRate(rate.value)
            _currentRate.value = rate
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
            getTpPlayerProxy()?.seekTo(targetMs)
        }
    }

    /**
     * The proxy call is launched, but the log is sent at once, so the log can come before playback
     * actually starts.
     */
    fun play(shouldSendLog: Boolean = true) {
        viewModelScope.launch {
            getTpPlayerProxy()?.play()
        }
        if (shouldSendLog) {
            sendAudienceLog("resume")
        }
    }

    fun pause(shouldSendLog: Boolean = true) {
        viewModelScope.launch {
            getTpPlayerProxy()?.pause()
        }
        if (shouldSendLog) {
            sendAudienceLog("pause")
        }
    }

    fun startVideoOnCastDevice(playHeadTimeSec: Int? = null, castType: Int = 0) {
        Timber.d("startVideoOnCastDevice playHeadTime: $playHeadTimeSec")

        // Local playback stops before handing off, with no pause log.
        pause(false)

        // Copied to locals so the null checks below smart-cast on mutable properties.
        val apiEpisode = this.apiEpisode
        val cdnEpisode = this.cdnEpisode

        if (apiEpisode == null || cdnEpisode == null) {
            Timber.e("Unexpected apiEpisode=$apiEpisode cdnEpisode=$cdnEpisode")
            return
        }

        // Casting is refused when the CDN content disallows it or isNhk() is true; the dialog
        // event is emitted and status is left unchanged.
        if (!cdnEpisode.isAllowCast || isNhk()) {
            viewModelScope.launch {
                _playerControllerEvent.emit(ShowCastNotAllowedDialog())
            }
            return
        }

        setPlayStatus(PlayStatus.PlaybackCast)

        _beforePlayVisibility.value = true

        viewModelScope.launch {
            val playerProxy = getPlayerProxy() ?: return@launch
            // An explicit playHeadTimeSec wins; otherwise the local position is converted from ms,
            // e.g. 125400 ms gives 125 s, and no proxy gives 0.
            val positionSec = playHeadTimeSec?.toLong()
                ?: (getTpPlayerProxy()?.position() ?: 0L) / 1000
            // getVrUuid suspends, so the remote-media event is sent only after it returns.
            val uuid = getVrUuid()
            playerProxy.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnLoadRemoteMedia(positionSec, castType, uuid))
        }

        // Runs in its own coroutine, so disabling the play button does not wait for the
        // remote-media event above.
        viewModelScope.launch {
            _playerControllerEvent.emit(DisablePlayButton())
        }
    }

    /**
     * Resets the status to None and marks the cast session as not started, keeping the position to
     * resume from.
     */
    fun castEnd(resumeTime: Int) {
        setPlayStatus(PlayStatus.None)
        castResumeTimeSec = resumeTime
        castSessionStarted = false
    }

    fun release() {
        releaseThumbResource()
        stopFetchThumb()
    }
}
