/*
 * Holds the player screen's state as flows that player callbacks update: aspect ratio, first
 * frame, live ad ranges, scrub position and thumbnail, and ad click-through. It turns scrub
 * gestures into audience logs, with a real seek only when the drag is released. It decides whether
 * an ad crosses the live edge and handles pause, resume, background and foreground. onPause
 * records whether playback must restart and whether logs are due, and onResume, onBackGround and
 * onForeGround act only on those flags, so onPause has to run first.
 */
package jp.callevex.tverplayer.ui.player

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.callevex.tverplayer.modules.model.OpenWeb
import jp.callevex.tverplayer.modules.model.PlayerControllerEvent
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.TPPlayerCdnEpisodeContent
import jp.callevex.tverplayer.modules.ui.scrub.ScrubHolder
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayerViewModel(
    private val commonUseCase: CommonUseCase,
    private val getPlayListUseCase: GetPlayListUseCase,
    private val getCdnVideoUseCase: GetCdnVideoUseCase,
    private val getFullScreenDataUseCase: GetFullScreenDataUseCase,
    private val getVideoContentDetailUseCase: GetVideoContentDetailUseCase,
    private val getRelatedRecommendListUseCase: GetRelatedRecommendListUseCase,
    private val requestAppLogUseCase: RequestAppLogUseCase,
    private val audienceLog: GetAudienceLogDataUseCase,
    private val macroReplace: MacroReplace,
    private val displayAdActionUseCase: DisplayAdActionUseCase,
    private val sendVideoTagLogUseCase: SendVideoTagLogUseCase,
    private val getNgWordsListUseCase: GetNgWordsListUseCase,
    private val getGraceTimeUseCase: GetGraceTimeUseCase
) : ViewModel() {

    /**
     * Readable from outside but assigned only inside this class; each handler that uses it does
     * nothing while it is null.
     */
    var playerProxy: PlayerProxyImpl? = null
        private set
    private var type: PlayerTypeDefs.PlayerType? = null
    private var debugTag: String? = null

    private var isInBackground = false
    /**
     * Set by onPause when content or an ad was playing, and consumed and cleared by onResume.
     */
    private var waitingRestart = false
    /**
     * Snapshot taken in onPause, so background and foreground logs are sent as a matching pair or
     * not at all.
     */
    private var needSendLogInBackground = false
    private var loadingAd = false
    private var cdnEpisode: TPPlayerCdnEpisodeContent? = null

    /**
     * These lateinit flows must be assigned before any handler reads or writes them, or the access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _playerControllerEvent: MutableSharedFlow<PlayerControllerEvent>

    private lateinit var playWhenReady: StateFlow<Boolean>
    private lateinit var _renderedFirstFrame: MutableStateFlow<Boolean>
    private lateinit var _currentPositionMs: MutableStateFlow<Long>
    private lateinit var isPlaying: StateFlow<Boolean>
    private lateinit var isPlayingAd: StateFlow<Boolean>
    private lateinit var _scrubImage: MutableStateFlow<Bitmap?>
    private lateinit var _scrubPosition: MutableStateFlow<Long>
    private lateinit var _aspectRate: MutableStateFlow<Float>
    private lateinit var _adClichThrough: MutableStateFlow<String?>
    private lateinit var goodState: StateFlow<PlayerProxy.GoodState>
    private lateinit var _ads: MutableStateFlow<Array<LongArray>?>
    private lateinit var _seeking: MutableStateFlow<Boolean>
    private lateinit var _canShowThumbnail: MutableStateFlow<Boolean>
    private var showDialogType: PlayerProxy.ShowDialogType? = null

    private var scrubHolder: ScrubHolder? = null
    private var isInMidRollAdHolidayTime = false


    internal fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        Timber.d("onVideoSizeChanged width = $width height = $height unappliedRotationDegrees = $unappliedRotationDegrees pixelWidthHeightRatio = $pixelWidthHeightRatio")
        // Display width over height, e.g. 1920x1080 with ratio 1.0 gives about 1.78; a zero height
        // falls back to 16:9 instead of producing an infinite or NaN ratio.
        _aspectRate.value =
            if (height == 0) 16f / 9f else (width * pixelWidthHeightRatio) / height
    }

    internal fun onCSAILoadingChanged(isLoading: Boolean, type: Int) {
        Timber.d("isLoading = $isLoading type = $type")
        // Stored before updatePlaybackState runs, so the new loading state is in place when the
        // playback state is recomputed.
        loadingAd = isLoading

        updatePlaybackState()
    }

    internal fun onRenderedFirstFrame() {
        _renderedFirstFrame.value = true
    }

    internal fun notifyLiveAdStatus(adArray: Array<LongArray>?) {
        _ads.value = adArray
    }

    fun updateThumbnail(position: Int, canShow: Boolean) {
        _canShowThumbnail.value = canShow
        _scrubPosition.value = position.toLong()
        // With no scrubHolder, or no frame for this position, the scrub image is cleared to null.
        val scrub = scrubHolder?.getScrub(position)
        Timber.d("Scrub更新 $scrub ${scrub?.bitmap}")
        _scrubImage.value = scrub?.bitmap
    }

    fun onScrubMove(position: Long) {
        // シーク開始時
        if (!_seeking.value) {
            sendAudienceLog("seek/move/from")
            _seeking.value = true
        }

        // 実際のシークはしない
        viewModelScope.launch { tpPlayerProxy?.seekValueChange(position) }
        // The scrub position is shown right away, although the player itself has not seeked yet.
        _currentPositionMs.value = position
    }

    fun onScrubStop(targetMs: Long, isScreenOn: Boolean) {
        // シーク終了時
        if (_seeking.value && isScreenOn) {
            viewModelScope.launch { tpPlayerProxy?.seekStop(-1L) }
            // シークする
            seekTo(targetMs)
            sendAudienceLog("seek/move/to", targetMs / 1000)
        }
        // Reset in every case, so the next drag logs "from" again.
        _seeking.value = false
    }

    fun isOverLiveEdgeAd(adStartMs: Long): Boolean {
        Timber.d("ライブエッジ判定　 seekableEnd:${tpPlayerProxy?.seekableEnd()}")
        tpPlayerProxy?.let { player ->
            val seekableEnd = player.seekableEnd()
            val sortedList = _ads.value

            //現在が広告区間か判定し広告区間だった場合はライブへ戻る
            if (seekableEnd <= 0L || sortedList.isNullOrEmpty()) return false

            // The last entry is taken as the latest ad, with [0] as its start and [1] as its end
            // in ms.
            val lastAd = sortedList[sortedList.lastIndex]

            Timber.d("ライブエッジ判定　最終広告:${lastAd[0]} 現在の広告:${adStartMs}")

            if (adStartMs < lastAd[0]) {
                return false
            }
            // True only when the ad ends more than 1 s past the seekable end. With seekableEnd
            // 600000 and a last ad of [590000, 620000], 601000 < 620000 gives true; an end of
            // 600500 gives false.
            if (seekableEnd + 1000 < lastAd[1]) {
                Timber.d("ライブエッジをまたぐ広告なのでライブへ切り替える必要あり 対象:${adStartMs}　lastAd:[${lastAd[0]}-${lastAd[1]}] duration:${seekableEnd}")
                // ライブへ復帰
                return true
            } else {
                Timber.d("ライブエッジをまたがない 対象:${adStartMs}　lastAd:[${lastAd[0]}-${lastAd[1]}]")
            }
        }
        // Also reached when there is no player proxy.
        return false
    }

    fun isInMidRollAdHolidayTime(adStartMs: Long): Boolean {
        // A start of -1 always gives false, whatever the holiday flag holds.
        if (adStartMs == -1L) return false

        // 現在ミッドロール休止中
        return isInMidRollAdHolidayTime
    }

    //region Player lifecycle
    fun onResume() {
        Timber.d("onResume waitingRestart:$waitingRestart $debugTag")
        if (waitingRestart) {
            viewModelScope.launch {
                // SSAI playback goes back to its default position before playing again; other
                // types resume where they stopped.
                if (type == PlayerTypeDefs.PlayerType.SSAI) tpPlayerProxy?.seekToDefaultPosition()
                tpPlayerProxy?.play()
            }
        }
        // Cleared even when no restart was pending.
        waitingRestart = false
    }

    fun onPause() {
        Timber.d("onPause $debugTag")
        if (isPlaying.value || isPlayingAd.value) waitingRestart = true
        pause(false)
        saveResumePlaybackPosition()

        // Evaluated after pausing and saving the resume position.
        needSendLogInBackground = isInPlayingStatus()
    }

    fun onBackGround() {
        isInBackground = true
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
        if (judgeShowDialog()) {
            Timber.d("handlePlay showDialogEvent:${showDialogType}")
            return
        }
        // The video is cleared before the resume-dialog check, so it stays cleared even when that
        // dialog stops playback here.
        proxy.clearVideo()
        if (judgeShowResumeDialog()) {
            return
        }
        // handlePlayDetail runs in its own coroutine and is not awaited, so startVideo begins
        // without waiting for it.
        viewModelScope.launch { handlePlayDetail() }
        startVideo(proxy)
    }

    fun handlePlayPause() {
        // The toggle follows playWhenReady rather than isPlaying, so a player that is buffering
        // but meant to play gets paused.
        if (playWhenReady.value) {
            pause()
        } else {
            play()
        }
    }

    fun handleAdClick() {
        // Without a click-through URL, no OpenWeb event is emitted.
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
        // A REGISTERED state means the tap removes the like; any other state adds one.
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

}
