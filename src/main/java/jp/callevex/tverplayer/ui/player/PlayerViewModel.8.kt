/*
 * Turns player state into outbound events for a playback screen. Resume positions, tag events,
 * audience logs and Adjust events are each wrapped as a PlayerProxy.PlayerEvent and passed to
 * playerProxy.callBackPlayerEvent inside viewModelScope, so nothing is sent while playerProxy is
 * null. Subtitle on/off requests go through tpPlayerProxy's switchable track list. Thumbnail VTT
 * loading turns a listener-based loader into a suspend call. The no-argument resume save reads the
 * lateinit playStatus, so playStatus must be assigned before that method runs.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail
import jp.melrovio.streaksplayer.thumbnail.STRThumbnailLoader
import jp.callevex.tverplayer.util.TimeUtil
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PlayerViewModel : ViewModel() {

    /**
     * Selects which position the no-argument saveResumePlaybackPosition stores; only Resume,
     * Pause, Completed and Ad lead to a save.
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

    private val duration: StateFlow<Long> = TODO()

    private val startedVideo: StateFlow<Boolean> = TODO()

    private val adPartsVisibility: StateFlow<Boolean> = TODO()

    /**
     * Used by sendAudienceLog as the position while startedVideo is false.
     */
    private var playHeadTimeMs = 0L

    private lateinit var playStatus: PlayStatus

    private var pendingSetSubtitleEnability:Boolean? = null

    /**
     * Finds the first track group with rendererType 3, sets its disable flag to the inverse of
     * use, and sends the whole list back. If there is no proxy or no such group, it stores the
     * request and returns early, so the clearing at the end runs only after an update was applied.
     */
    fun updateSubtitleEnability(use: Boolean) {
        val switchableTracks = tpPlayerProxy?.switchableTracks()
        // renderer type 3 is the subtitle track group
        val group = switchableTracks?.firstOrNull {
            it.rendererType == 3
        }

        if (group != null) {
            group.disable = !use
            Timber.d("[SUBTITLE] 使用状態更新 $use")
            // The group is changed at once, and the launched call sends that same list.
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

    var playerProxy: PlayerProxyImpl? = null

    /**
     * Suspends until the loader calls back. A single-thumbnail success resumes with
     * Result.success, and onFail resumes with a Result.failure that wraps the message. The array
     * callback ends the call by throwing.
     */
    private suspend fun loadThumbVtt(vttPath: String): Result<STRThumbnail> = suspendCancellableCoroutine { cont ->

        val thumbLoader = STRThumbnailLoader()
        val listener = object : STRThumbnailLoader.STRThumbnailListener {

            override fun onSuccess(strThumbnails: Array<STRThumbnail>) {
                cont.resumeWithException(NullPointerException())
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

    /**
     * Returns without saving if the proxy, position or duration is null. Example: Completed saves
     * the full duration, and Ad at 5000 ms saves 4999.
     */
    private fun saveResumePlaybackPosition() {
        Timber.d("saveResumePlaybackPosition playStatus:$playStatus")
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

    /**
     * Truncates to whole seconds and takes off one more second while ad parts are visible. For
     * example, 90500 ms with ads visible gives 89. Input of 1500 ms gives 0, so nothing is saved.
     */
    private fun saveResumePlaybackPosition(positionToSaveMillis: Long) {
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

        // An explicit position argument is used as given, without conversion. Only the proxy
        // position or playHeadTimeMs go through convertTimeToSec.
        val positionSeconds = if (startedVideo.value) {
            position ?: TimeUtil.convertTimeToSec(tpPlayerProxy?.position())
        } else {
            TimeUtil.convertTimeToSec(playHeadTimeMs)
        }
        // The rate comes from the argument, then the proxy's playback rate, then 1.0. Both values
        // are sent as strings.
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
        // Unlike the other senders, this one has no isNhk check.
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnSendAdjustEvent)
        }
    }
}
