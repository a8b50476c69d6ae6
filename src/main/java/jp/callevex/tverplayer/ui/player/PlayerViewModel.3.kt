/*
 * Keeps player and ad state for the playback screen as state flows and forwards player events
 * through callBackPlayerEvent and audience logs. startVideo sets the loading state, title and
 * start position, restarts the event observer job, starts progress updates and then launches
 * startVideoCollect with a TPPlaybackParam. The player callbacks (onPlaybackStateChanged,
 * onPlayWhenReadyChanged, onReceiveLifecycleEvent, onTracksChanged, onAdModeChanged) and the ad
 * callbacks (onAdEvent, onAdError, onAdPlayerError) then update the flows. Plain fields such as
 * hasStartedMain, firstOverlayNotYet, loadingAd and isInMidRollAdHolidayTime make some logs and
 * emissions happen once, or only inside a time window.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.StreaksPlaybackException
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType
import jp.melrovio.streaksplayer.model.STRAd.STRAdRoll
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRTrackGroupArray
import jp.callevex.tverplayer.modules.model.FirstOverlay
import jp.callevex.tverplayer.modules.model.PlayerControllerEvent
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.scenes.ui.TPPlaybackParam
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy
import jp.callevex.tverplayer.util.getAdInfoCustom
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayerViewModel : ViewModel() {

    /**
     * Becomes true on the first PLAY event, so "begin/main" and sendAdjustEvent go out once per
     * view model. No code here sets it back to false.
     */
    private var hasStartedMain = false
    private var loadingAd = false
    /**
     * Holds a pending audience log action. On the first PLAY while the seek button is disabled, it
     * is sent with the position in whole seconds and then cleared.
     */
    private var nextSeekButtonAction: String? = null
    private var type: PlayerTypeDefs.PlayerType? = null
    private var debugTag: String? = null
    /**
     * Created with default settings, so it has no replay: an emitted event reaches only the
     * collectors that are active at that moment.
     */
    private val _playerControllerEvent = MutableSharedFlow<PlayerControllerEvent>()
    private val _playWhenReady = MutableStateFlow(false)
    /**
     * Starts as STATE_IDLE until onPlaybackStateChanged reports the player state.
     */
    private val _playbackState = MutableStateFlow(Player.STATE_IDLE)
    private val _contentComplete = MutableStateFlow(false)
    private val _currentPositionMs = MutableStateFlow(0L)
    private val _duration = MutableStateFlow(0L)
    val duration: StateFlow<Long> = _duration.asStateFlow()
    private val _exception = MutableStateFlow<Exception?>(null)
    private val _episodeTitle = MutableStateFlow("")
    private val _keepScreenOn = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false)
    private val _startedVideo = MutableStateFlow(false)
    private val _beforePlayVisibility = MutableStateFlow(true)
    private val _playbackMediaInfo = MutableStateFlow<PlaybackMediaInfo?>(null)
    private val _enabledSeekButton = MutableStateFlow(false)
    private var firstOverlayNotYet = true
    /**
     * Start position handed to startVideo, stored together with the same value in
     * TPPlaybackParam.playHeadTime.
     */
    private var playHeadTimeMs: Long = 0

    /**
     * setPlayStatus receives these values: PlaybackLoad on prepare, PlaybackResume on play,
     * PlaybackPause on pause, PlaybackCompleted on destroy and PlaybackAd on every non-null ad
     * event.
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

    private fun startVideo(
        media: STRMedia,
        proxy: TPPlayerProxy,
        type: PlayerTypeDefs.PlayerType,
        archivedMediaStartMs: Long
    ) {
        // The debug tag is computed first so that every later log line for this media carries it.
        debugTag = getDebugTag(media, type)
        Timber.d("startVideo hash:${hashCode()} type:$type archivedMediaStartMs:$archivedMediaStartMs $debugTag")

        // Loading stays true until START_MONITORING_PERIODIC_POSITION or an ad error sets it back
        // to false.
        _isLoading.value = true
        val title = getEpisodeTitle_2()
        Timber.d("title:$title")
        _playbackMediaInfo.value = PlaybackMediaInfo(title)
        _episodeTitle.value = title

        val tpPlaybackParam = TPPlaybackParam()
        tpPlaybackParam.media = media
        tpPlaybackParam.playHeadTime = archivedMediaStartMs

        this.playHeadTimeMs = archivedMediaStartMs

        // exoplayer が持つイベントを観察
        observeEventJob?.cancel()
        observeEventJob = observePlayerEvent()
        // The thumbnail VTT is loaded only for DVR playback.
        if (type == PlayerTypeDefs.PlayerType.DVR) {
            loadThumbVtt(media)

        }
        startUpdateProgress(type, archivedMediaStartMs)
        this.type = type
        _playWhenReady.value = true
        // startVideoCollect runs in a coroutine, so startVideo returns before playback begins.
        viewModelScope.launch {
            startVideoCollect(proxy, tpPlaybackParam, this@PlayerViewModel)
        }
    }

    /**
     * Returns a job that ends at once, collecting nothing, when tpPlayerProxy is null. The safe
     * call also skips collection when playbackEvent is null.
     */
    private fun observePlayerEvent(): Job {
        return viewModelScope.launch {
            (tpPlayerProxy ?: return@launch)
                .playbackEvent?.collect(PlayerEventCollector(this@PlayerViewModel))
        }
    }

    fun onPlayerError(e: StreaksPlaybackException) {
        screenKeepOn(false)
        Timber.d("onPlayerError", e)
        _exception.value = e
    }

    /**
     * updatePlaybackState is called after the stored state is replaced, so it works with the new
     * value.
     */
    fun onPlaybackStateChanged(state: Int) {
        Timber.d("onPlaybackStateChanged state:$state $debugTag")
        _playbackState.value = state
        updatePlaybackState()
    }

    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        Timber.d("onPlayWhenReadyChanged playWhenReady:$playWhenReady $debugTag reason = $reason")
        _playWhenReady.value = playWhenReady
        updatePlaybackState()
    }

    private var observeEventJob: Job? = null
    private var playerProxy: PlayerProxyImpl? = null
    fun onReceiveLifecycleEvent(event: LifecycleEvent?) {
        Timber.d("onReceiveLifecycleEvent event:$event $debugTag")
        when (event) {
            LifecycleEvent.DURATION_CHANGED -> {
                // The duration is clamped to zero or more, and a missing proxy gives 0. For
                // example, a reported -1 becomes 0.
                _duration.value = tpPlayerProxy?.duration()?.coerceAtLeast(0) ?: 0
                if (tpPlayerProxy != null) {
                    startFetchThumbContinuously()
                } else {
                    stopFetchThumb()
                }
            }
            LifecycleEvent.ON_PLAYER_PREPARE_INVOKE -> {
                setPlayStatus(PlayStatus.PlaybackLoad)
                // A new prepare ends any ad holiday window that a previous ALL_ADS_COMPLETED
                // started.
                isInMidRollAdHolidayTime = false
            }
            LifecycleEvent.PLAY -> {
                screenKeepOn(true)
                setPlayStatus(PlayStatus.PlaybackResume)
                _beforePlayVisibility.value = false

                // seek button
                if (_enabledSeekButton.value.not()) {
                    setEnabledSeekButton(true)
                    val nextSeekButtonAction = nextSeekButtonAction
                    if (nextSeekButtonAction != null) {
                        sendAudienceLog(nextSeekButtonAction, (playerProxy?.position() ?: 0) / 1000)
                        setNextSeekButtonAction(null)
                    }
                }

                if (hasStartedMain.not()) {
                    sendAudienceLog("begin/main")
                    sendAdjustEvent()
                    hasStartedMain = true
                }

                // The position is read from playerProxy, which is a different field from
                // tpPlayerProxy.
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
                // onPositionDiscontinuity calls resetContentCompleteIfNeed, which may clear this
                // flag again after a seek.
                _contentComplete.value = true
                sendAudienceLog("end/main")
            }
            // The resume position is saved before AllCompleted is sent. The proxy is released
            // last, inside a coroutine, so this handler returns before the release finishes.
            LifecycleEvent.DESTROY -> {
                screenKeepOn(false)
                setPlayStatus(PlayStatus.PlaybackCompleted)
                _beforePlayVisibility.value = true
                _startedVideo.value = false

                sendAudienceLog("end")

                isInMidRollAdHolidayTime = false

                callBackPlayerEvent(PlayerProxy.PlayerEvent.NotifyCompanionAd(null))
                saveResumePlaybackPosition()
                callBackPlayerEvent(PlayerProxy.PlayerEvent.AllCompleted)

                viewModelScope.launch {
                    tpPlayerProxy?.release()
                }
            }
            LifecycleEvent.START_BUFFERING -> {
                screenKeepOn(false)
            }
            // The start of periodic position monitoring is taken as the end of loading for both
            // content and ads.
            LifecycleEvent.START_MONITORING_PERIODIC_POSITION -> {
                loadingAd = false
                _isLoading.value = false
            }
            else -> {}
        }
    }

    private fun screenKeepOn(keep: Boolean) {
        _keepScreenOn.value = keep
    }

    // Subtitle state applied once the tracks have changed
    private var pendingSetSubtitleEnability: Boolean? = null
    /**
     * Each track change applies the pending subtitle choice again. Nothing here clears it, so it
     * is reapplied on every later change.
     */
    fun onTracksChanged(trackGroupArray: STRTrackGroupArray) {
        Timber.d("onTracksChanged $trackGroupArray")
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
        updatePlaybackState()

        resetPartsVisibility()
    }

    /**
     * True only for adHolidayTimeMillis after ALL_ADS_COMPLETED. It is reset on player prepare and
     * on destroy.
     */
    private var isInMidRollAdHolidayTime = false
    /**
     * A value of zero or less skips the holiday timer entirely.
     */
    var adHolidayTimeMillis: Long = 0
    fun onAdEvent(ad: STRAd?) {
        if (ad == null) return

        adEventScreenOn(ad)

        // AD_PROGRESS events arrive often, so they are not logged.
        if (ad.eventType != STRAdEventType.AD_PROGRESS) {
            Timber.d("onAdEvent $ad")
        }

        setPlayStatus(PlayStatus.PlaybackAd)

        // Ad progress is updated for every event type. Layout and click-through are updated only
        // for events other than progress.
        setAdProgress(ad)

        if (ad.eventType !== STRAdEventType.AD_PROGRESS) {
            setDefaultAdLayoutVisibility(ad)
            setAdClickThrough(ad)
        }

        // A LOADED ad hides the before-play view even though main content has not started.
        if (ad.eventType == STRAdEventType.LOADED) {
            loadingAd = false
            _beforePlayVisibility.value = false
        }

        if (ad.eventType == STRAdEventType.STARTED) {
            // The companion ad is always cleared first. It is shown again only when the title
            // contains "companion" in any case: for example, "Companion Banner" matches but
            // "Banner" does not.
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
                custom = ad.getAdInfoCustom()
            )
            // Only mid-roll ads save the resume position when they start.
            if (ad.role == STRAdRoll.MID_ROLL) {
                saveResumePlaybackPosition()
            }
            callBackPlayerEvent(PlayerProxy.PlayerEvent.OnPlayingAd(true))
        }

        if (ad.eventType == STRAdEventType.COMPLETED) {
            callBackPlayerEvent(
                PlayerProxy.PlayerEvent.ResetCompanionAdContainer(
                    tpPlayerProxy?.strAdDisplayContainer
                )
            )
            sendAudienceLog(
                "ad/exit",
                custom = ad.getAdInfoCustom()
            )
        }

        if (ad.eventType == STRAdEventType.ALL_ADS_COMPLETED) {
            // With adHolidayTimeMillis at 30000, the flag stays true for 30 seconds after the last
            // ad finishes.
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

        // FirstOverlay is emitted once, on the first non-null ad event. emit is a suspending call,
        // so it runs in a coroutine.
        if (firstOverlayNotYet) {
            viewModelScope.launch {
                _playerControllerEvent.emit(FirstOverlay())
            }
            firstOverlayNotYet = false
        }
    }

    /**
     * Only STARTED keeps the screen on. Pause, buffering, errors and destroy turn it off
     * elsewhere.
     */
    private fun adEventScreenOn(ad: STRAd) {
        when (ad.eventType) {
            STRAdEventType.STARTED -> {
                screenKeepOn(true)
            }
            else -> {}
        }
    }

    /**
     * Ends loading and reports that no ad is playing, so main content handling can continue.
     */
    fun onAdError(error: STRAdLoadException) {
        Timber.e("onAdError $error")
        loadingAd = false
        _isLoading.value = false

        callBackPlayerEvent(PlayerProxy.PlayerEvent.OnPlayingAd(false))
    }

    /**
     * Handles ad playback errors the same way as ad load errors in onAdError.
     */
    fun onAdPlayerError(error: StreaksPlaybackException) {
        Timber.e("onAdPlayerError $error")
        loadingAd = false
        _isLoading.value = false

        callBackPlayerEvent(PlayerProxy.PlayerEvent.OnPlayingAd(false))
    }

}
