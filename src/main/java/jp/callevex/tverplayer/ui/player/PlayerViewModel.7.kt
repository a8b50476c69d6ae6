/*
 * Holds the player screen's UI state as flows that a view collects, derived from playback state,
 * ad events and thumbnail loading. updatePlaybackState recomputes the playing, ad-playing, loading
 * and media-type flags from the playWhenReady and playbackState flows and tpPlayerProxy. It also
 * fires a one-off FirstOverlay event when playback becomes ready after firstOverlayNotYet is set.
 * Ad handlers turn each STRAd event into overlay visibility, a click-through URL and a countdown
 * with the pod index. Thumbnail methods find a thumbnails track, load its VTT, record the path in
 * validVttPath and pass the cues to a lazily created ScrubHolder, which releaseThumbResource
 * frees.
 */
package jp.callevex.tverplayer.ui.player

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail
import jp.callevex.tverplayer.modules.common.getClickThroughUrl
import jp.callevex.tverplayer.modules.model.FirstOverlay
import jp.callevex.tverplayer.modules.model.PlayerControllerEvent
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.orEmpty
import jp.callevex.tverplayer.modules.ui.scrub.ScrubHolder
import jp.callevex.tverplayer.modules.ui.scrub.ScrubHolderFactory
import jp.callevex.tverplayer.util.TimeUtil
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayerViewModel(
    private val application: Application,
) : ViewModel() {

    /**
     * Replays only the latest value to new collectors, so a view that subscribes after an ad event
     * still learns whether the default ad layout should show.
     */
    private val _defaultAdLayoutVisibility = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Delivers each event only to collectors active when it is emitted, so a re-created view does
     * not receive it again.
     */
    private val _playerControllerEvent = MutableSharedFlow<PlayerControllerEvent>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val playWhenReady: StateFlow<Boolean> = MutableStateFlow(false)

    private val playbackState: StateFlow<Int> = MutableStateFlow(1)

    private val _contentComplete = MutableStateFlow(false)

    private val _isPlaying = MutableStateFlow(false)

    private val _isPlayingAd = MutableStateFlow(false)
    val isPlayingAd: StateFlow<Boolean> = _isPlayingAd

    private var _adClichThrough = MutableStateFlow<String?>(null)

    private val _adNumber = MutableStateFlow<String>("")

    private val _adPosition = MutableStateFlow<String>("")

    private val _isLoading = MutableStateFlow(false)

    private val _startedVideo = MutableStateFlow(false)

    /**
     * When true, updatePlaybackState uses the stricter ad loading rule instead of the buffering
     * rule.
     */
    private var loadingAd: Boolean = false

    private val _dvrPartsVisibility = MutableStateFlow(false)

    private val _adPartsVisibility = MutableStateFlow(false)

    private var type: PlayerTypeDefs.PlayerType? = null

    private var playHeadTimeMs = 0L
    private var validVttPath: String? = null
    private var scrubHolder: ScrubHolder? = null

    /**
     * When true, the next time playbackState reads ready, FirstOverlay is emitted once.
     */
    private var firstOverlayNotYet = false

    private val _currentMediaType = MutableStateFlow(PlayerTypeDefs.MediaType.MP4)

    /**
     * Only None lets buffering alone show the loading indicator when no ad is loading.
     */
    private var playStatus: PlayStatus = PlayStatus.None

    enum class PlayStatus {
        PlaybackCast,
        PlaybackLoad,
        PlaybackResume,
        PlaybackPause,
        PlaybackCompleted,
        PlaybackAd,
        None
    }

    /**
     * Must run after any change to playWhenReady or playbackState, because the derived flows are
     * written only here. Example: playWhenReady true and state 2 gives isPlaying true, and
     * isLoading true only if playStatus is None; with loadingAd set, loading shows until the state
     * is 3 and playWhenReady is true.
     */
    private fun updatePlaybackState() {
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
        // Reaching ready marks the video started and zeroes playHeadTimeMs. The overlay flag is
        // cleared right after the emit is launched, so later ready states do not emit again.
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

    /**
     * Acts only when content is already marked complete, and keeps it complete only within two
     * seconds of the end. Example: duration 60000 and position 58500 differ by 1500, so it stays
     * true; at position 30000 it clears. Negative readings clamp to 0, and a null proxy counts as
     * 0.
     */
    private fun resetContentCompleteIfNeed() {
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
        // DVR controls show only for a DVR player while no ad plays, and ad controls follow the ad
        // flag alone, so the two are never visible together.
        _dvrPartsVisibility.value = _isPlayingAd.value.not() && (type == PlayerTypeDefs.PlayerType.DVR)

        _adPartsVisibility.value = _isPlayingAd.value
    }


    private fun getDebugTag(media: STRMedia, type: PlayerTypeDefs.PlayerType): String {
        return "type:" + type + " media:" + media.name
    }

    /**
     * Uses the first track of kind thumbnails with a non-blank src. validVttPath is set only after
     * a successful load, which startFetchThumbContinuously requires before it will start.
     */
    private fun loadThumbVtt(media: STRMedia) {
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

    /**
     * Creates the ScrubHolder once and reuses it on later loads; exceptions in the update
     * coroutine go to thumbExceptionHandler.
     */
    private fun setThumbnail(thumb: STRThumbnail) {
        val holder = scrubHolder ?: ScrubHolderFactory.newInstance(application).also {
            scrubHolder = it
        }
        viewModelScope.launch(thumbExceptionHandler) {
            updateScrubThumbnail(holder, thumb)
        }
    }

    /**
     * サムネイルリソース解放
     */
    internal fun releaseThumbResource() {
        scrubHolder?.release()
        scrubHolder = null
        // Clearing the path also keeps startFetchThumbContinuously from starting until a thumbnail
        // loads again.
        validVttPath = null
        updateThumbnail(0, false)
    }

    /**
     * 定期的にサムネイルを取得し直す
     */
    private fun startFetchThumbContinuously() {
        val path = validVttPath ?: return
        // A loop that is still running is kept, so repeated calls never start a second fetch.
        if (fetchThumbTask?.isActive == true) {
            return
        }
        fetchThumbTask = viewModelScope.launch {
            while (isActive) {
                val result = loadThumbVtt(path)
                // A failed load is skipped, and the next cycle tries again.
                result.getOrNull()?.run {
                    setThumbnail(this)
                }
                delay(180_000) // load again after 3m
            }
        }
    }

    /**
     * Does nothing if no loop was ever started; the stop itself runs inside a new coroutine in
     * viewModelScope.
     */
    private fun stopFetchThumb() {
        fetchThumbTask?.let { task ->
            viewModelScope.launch {
                stopThumbFetch(task)
            }
        }
    }

    /**
     * Handle of the periodic thumbnail loop, checked so that only one loop runs.
     */
    private var fetchThumbTask: Job? = null

    private val thumbExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("EX: ThumbEx:").e(throwable)
    }

    /**
     * An impression shows the layout only for survey-titled ads, while clicked, completed or a
     * null ad hides it. Any other event returns without emitting, so the previous value stays.
     */
    private fun setDefaultAdLayoutVisibility(ad: STRAd?) {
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

    /**
     * Matches case-insensitively, so a title such as "Short SURVEY" counts.
     */
    private val STRAd.isSIMIDAd: Boolean
        get() {
            return title.lowercase().contains("survey")
        }

    /**
     * Null or survey ads, and ads missing a title or adString, clear the URL at once. Otherwise
     * the URL is set on start, cleared on completion or content resume, and left unchanged for
     * other events.
     */
    private fun setAdClickThrough(ad: STRAd?) {
        val skAd = ad
        if (skAd == null || skAd.title == null || skAd.adString == null || skAd.isSIMIDAd) {
            _adClichThrough.value = null
            return
        }

        when (skAd.eventType) {
            STRAd.STRAdEventType.STARTED -> {
                _adClichThrough.value = skAd.getClickThroughUrl()
            }

            STRAd.STRAdEventType.COMPLETED,
            STRAd.STRAdEventType.CONTENT_RESUME_REQUESTED -> {
                _adClichThrough.value = null
            }

            else -> {}
        }
    }

    /**
     * Needs a proxy, pod info and a non-negative ad position, or the previous text stays.
     * Remaining time is rounded up to whole seconds before formatting. Example: if the duration
     * converts to 15000 ms at position 12300, 2700 remains and is shown as 3000 ms. The counter
     * reads like 2/3, from the pod's position and total.
     */
    private fun setAdProgress(ad: STRAd) {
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
}
