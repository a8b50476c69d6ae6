/*
 * Turns player callbacks and lifecycle events into PB beacon calls and sends them to the
 * PbBeaconController list that matches the video type. prepare binds a BeaconVideo and an
 * STRPlayBackController and registers the private listener. The listener records player state, ad
 * mode and ad events, and drives the start/resume, pause, seek, end and terminate handlers, while
 * external callers drive update and seekTo for progress and seek beacons. Shared flags
 * (hasStarted, isPaused, hasEnded, hasTerminated, canPost, isVideoStarted, isOffsetTime) decide
 * which beacon may go out. release, also reached when the attached fragment's view is destroyed,
 * sends terminate and unbinds the listener.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.manager

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.StreaksPlaybackException

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.feature.controller.PbBeaconController
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STRFormat
import jp.melrovio.streaksplayer.model.STRMeta
import jp.melrovio.streaksplayer.model.STRSource
import jp.melrovio.streaksplayer.model.STRTrackGroupArray
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener

import java.lang.Math.rint

/**
 * 再生状態に応じてPBビーコンを各コントローラへ通知する
 */
internal open class BeaconHandler(
    protected val appContext: Context,
    protected val vodList: List<PbBeaconController>,
    protected val liveList: List<PbBeaconController>,
    protected val dvrList: List<PbBeaconController>
) {
    protected open val tag = "[Beacon H]"
    /**
     * Rounded duration. It stays null until a start, resume, pause or timeline update sets it, and
     * update, seekTo and handlePbEnded send nothing while it is null.
     */
    private var _normalizedDuration: Long? = null
    private var _position: Long? = null
    private var _speed: Float = 1f
    private var _video: BeaconVideo? = null
    private var _playbackController: STRPlayBackController? = null
    /**
     * Set by onAdModeChanged. It suppresses pause and discontinuity seeks, and for DVR/VOD it also
     * suppresses progress and seekTo beacons.
     */
    private var isAd: Boolean = false
    /**
     * Comes from prepare and blocks handlePbPlayIfCan until clearIsOffsetTime lifts it.
     */
    private var isOffsetTime: Boolean = false
    private var hasStarted: Boolean = false
    private var isPaused: Boolean = false
    private var hasEnded: Boolean = false
    private var hasTerminated: Boolean = false

    /**
     * -1 means no state has been received yet. isActivePlayer counts it as active because it is
     * neither IDLE nor ENDED.
     */
    private var _playerState: Int = -1
    private var _playWhenReady: Boolean = false
    /**
     * Set for LIVE on PLAY when SSAI tracking is off, and for DVR/LIVE on ad mode changes.
     * initState does not reset it.
     */
    private var isVideoStarted: Boolean = false
    /**
     * Ad events clear it while an ad runs and finishing events restore it. Only onAdModeChanged
     * reads it.
     */
    private var canPost: Boolean = true

    /**
     * Buffering with playWhenReady counts as playing, so a stall mid-playback still reads true.
     */
    private fun isPlaying(): Boolean =
        _playbackController?.let {
            it.isPlaying || (_playerState == Player.STATE_BUFFERING && _playWhenReady)
        } ?: false

    private fun isActivePlayer(): Boolean = _playerState != Player.STATE_IDLE && _playerState != Player.STATE_ENDED

    protected open fun getVideoType(
        video: BeaconVideo,
        playbackController: STRPlayBackController
    ): STRBeaconType = video.videoType

    /**
     * Subclasses can override getVideoType to route a video to a different list than its own
     * videoType.
     */
    protected open fun getBcList(video: BeaconVideo, playbackController: STRPlayBackController): List<PbBeaconController> =
        when (getVideoType(video, playbackController)) {
            STRBeaconType.VOD -> vodList
            STRBeaconType.LIVE -> liveList
            STRBeaconType.DVR -> dvrList
        }

    // STARTを送信できる状態であれば送信する
    fun handlePbPlayIfCan() {
        Log.d(
            tag,
            "Start判定 hasStarted:$hasStarted videoIdが無効:${_video?.videoId.isNullOrEmpty()}(${_video?.videoId}) isOffsetTime:$isOffsetTime 本編開始判定:$isVideoStarted"
        )
        // Start goes out once per state cycle. A missing videoId blocks it until
        // updateProgramEventId supplies one.
        if (hasStarted || _video?.videoId.isNullOrEmpty()) return
        if (isOffsetTime) return
        if (!isVideoStarted) return
        handlePbPlay()
    }

    /**
     * The first successful call sends start, and later calls send resume, which only acts while
     * paused. An idle or ended player sends nothing.
     */
    protected open fun handlePbPlay() {
        val video = _video ?: return
        val playbackController = _playbackController ?: return
        if (!isActivePlayer()) return
        if (!hasStarted) {
            handlePbStart(video, playbackController)
        } else {
            handlePbResume(video, playbackController)
        }
    }

    protected open fun handlePbStart(video: BeaconVideo, playbackController: STRPlayBackController) {
        Log.d(tag, "PB start $isAd")
        hasStarted = true
        isPaused = false
        // Rounding is half-to-even at 10 ms: 125 ms becomes 120, 135 ms becomes 140, and 123456
        // becomes 123460.
        val normalizedDuration = normalizedMsToRoundedCSBoundary(playbackController.msDuration)
        _normalizedDuration = normalizedDuration
        val position = playbackController.currentMsPosition
        _position = position
        val speed = _speed
        val currentPositionAsUtc = playbackController.currentPositionAsUTC
        // Milliseconds become whole seconds by integer division, so 12345678 gives "12345". Zero
        // or negative values are sent as an empty string.
        val utcTime = if (currentPositionAsUtc <= 0) "" else (currentPositionAsUtc / 1000).toString()
        val totalTime = playbackController.totalPlayedPosition
        Log.d(tag, "start時 totalTime:$totalTime")
        for (bc in getBcList(video, playbackController)) {
            // Start passes the raw millisecond position, whereas resume, ended and progress pass
            // the rounded one.
            bc.onStart(video, isAd, normalizedDuration, position, speed, utcTime, totalTime)
        }
    }

    protected open fun handlePbResume(video: BeaconVideo, playbackController: STRPlayBackController) {
        // Repeated PLAY events while already playing send nothing. Only a prior handlePbPause
        // makes resume go out.
        if (!isPaused) {
            Log.d(tag, "PB resume:  already resumed")
            return
        }
        isPaused = false
        Log.d(tag, "PB resume")
        val normalizedDuration = normalizedMsToRoundedCSBoundary(playbackController.msDuration)
        _normalizedDuration = normalizedDuration
        val position = playbackController.currentMsPosition
        _position = position
        val normalizedPosition = normalizedMsToRoundedCSBoundary(position)
        val speed = _speed
        val currentPositionAsUtc = playbackController.currentPositionAsUTC
        val utcTime = if (currentPositionAsUtc <= 0) "" else (currentPositionAsUtc / 1000).toString()
        for (bc in getBcList(video, playbackController)) {
            bc.onResume(video, isAd, normalizedDuration, normalizedPosition, speed, utcTime)
        }
    }

    protected open fun handlePbEnded() {
        // Ended goes out once. A position discontinuity in handlePbSeek or initState clears the
        // flag again.
        if (hasEnded) return
        val video = _video ?: return
        val playbackController = _playbackController ?: return
        // Without a known duration the ended beacon is skipped entirely.
        val duration = _normalizedDuration ?: return

        val speed = _speed
        val position = playbackController.currentMsPosition.also { _position = it }
        val normalizedPosition = normalizedMsToRoundedCSBoundary(position)
        val currentPositionAsUtc = playbackController.currentPositionAsUTC
        val utcTime = if (currentPositionAsUtc <= 0) "" else (currentPositionAsUtc / 1000).toString()
        Log.d(tag, "PB ended")
        hasEnded = true
        for (bc in getBcList(video, playbackController)) {
            bc.onEnded(video, duration, normalizedPosition, speed, utcTime)
        }
    }

    protected open fun handlePbPause() {
        // During ads a pause is not recorded. Otherwise pause sends no beacon itself: it refreshes
        // duration and position and sets isPaused, which enables the next resume and mutes VOD
        // progress and seekTo.
        if (isAd) {
            return
        }
        _video ?: return
        val playbackController = _playbackController ?: return
        if (!hasStarted) {
            Log.w(tag, "PB pause: not started")
            return
        }
        if (hasEnded) {
            Log.w(tag, "PB pause: already ended")
            return
        }
        if (isPaused) {
            Log.d(tag, "PB pause: already paused")
        }
        _normalizedDuration = normalizedMsToRoundedCSBoundary(playbackController.msDuration)
        _position = playbackController.currentMsPosition
        val currentPositionAsUtc = playbackController.currentPositionAsUTC
        if (currentPositionAsUtc > 0) (currentPositionAsUtc / 1000).toString()

        isPaused = true
        Log.d(tag, "PB pause")
    }

    protected open fun handlePbSeek() {
        val video = _video ?: return
        val playbackController = _playbackController ?: return
        // Either the handler's own ad flag or the controller's ad state is enough to skip the
        // seek.
        if (isAd || playbackController.isPlayingAd) {
            return
        }
        // Clearing hasEnded here lets a later CONTENT_COMPLETE send ended again after the user
        // seeks back from the end.
        if (hasEnded) {
            Log.w(tag, "PB seek: reloaded")
            hasEnded = false
        }
        Log.d(tag, "PB seek")
        for (bc in getBcList(video, playbackController)) {
            bc.onSeek(video, false, 0L, -1L, 0f, "", 0L)
        }
    }

    /**
     * Terminate goes to all three lists whatever the video type, and only once until initState.
     */
    protected open fun handlePbTerminate() {
        if (hasTerminated) return
        // Since release clears _video after calling this, a second release sends nothing.
        _video ?: return
        Log.d(tag, "PB terminated")
        hasTerminated = true
        for (bc in vodList) {
            bc.onTerminated()
        }
        for (bc in liveList) {
            bc.onTerminated()
        }
        for (bc in dvrList) {
            bc.onTerminated()
        }
    }

    fun updateDuration() {
        val playbackController = _playbackController ?: return
        // The duration refreshes only while content (not an ad) is playing. Zero or negative
        // durations, such as an unknown length, keep the old value.
        if (playbackController.isPlaying && !playbackController.isPlayingAd) {
            val duration = playbackController.msDuration
            if (0 < duration) {
                _normalizedDuration = normalizedMsToRoundedCSBoundary(duration)
            }
        }
    }

    fun updateSpeed() {
        val playbackController = _playbackController ?: return
        // Reached on PLAYBACK_PARAMETER_CHANGE; the new rate is used by every later beacon.
        _speed = playbackController.rate
    }

    /**
     * 動画未設定時に受け取ったvideoId
     */
    private var cachedVideoId = ""

    /**
     * isVideoStarted and isOffsetTime are left as they are, so a restart after a program change
     * still passes those gates.
     */
    protected open fun initState() {
        hasStarted = false
        hasEnded = false
        hasTerminated = false
        isPaused = false
        canPost = true
    }

    open fun prepare(video: BeaconVideo, playbackController: STRPlayBackController, speed: Float, isOffsetTime: Boolean = false) {
        Log.d(tag, "prepare $video isTimeOffset:$isOffsetTime")
        // An id received through updateProgramEventId before any video was bound fills in an empty
        // videoId here.
        if (video.videoId.isEmpty()) {
            video.videoId = cachedVideoId
        }
        _video = video
        playbackController.addPlayerListener(playerListener)
        _playbackController = playbackController
        _speed = speed
        this.isOffsetTime = isOffsetTime
        // Every prepare resets the flags, so the next play is reported as a new start.
        initState()
    }

    open fun release() {
        Log.d(tag, "release")
        // Terminate must run before _video is cleared, because handlePbTerminate returns early
        // without a video.
        handlePbTerminate()
        _video = null
        _playbackController?.removePlayerListener(playerListener)
        _playbackController = null
        cachedVideoId = ""
    }

    open fun update() {
        // 広告中のDVR/VODではonProgressを叩かない
        if (isAd && (_video?.videoType == STRBeaconType.DVR || _video?.videoType == STRBeaconType.VOD)) {
            return
        }
        val video = _video ?: return
        val playbackController = _playbackController ?: return
        // _position updates even when the missing duration stops the beacon below.
        val position = playbackController.currentMsPosition.also { _position = it }
        val normalizedPosition = normalizedMsToRoundedCSBoundary(position)
        val duration = _normalizedDuration ?: return
        val speed = _speed
        val currentPositionAsUtc = playbackController.currentPositionAsUTC
        val utcTime = if (currentPositionAsUtc <= 0) "" else (currentPositionAsUtc / 1000).toString()
        val totalTime = playbackController.totalPlayedPosition
        for (bc in getBcList(video, playbackController)) {
            // A paused VOD skips every controller, so no progress is reported while paused.
            if (isPaused && _video?.videoType == STRBeaconType.VOD) {
                continue
            }
            bc.onProgress(video, isAd, duration, normalizedPosition, speed, utcTime, totalTime)
        }
    }

    open fun seekTo(mSec: Long) {
        // 広告中のDVR/VODではonSeekを叩かない
        if (isAd && (_video?.videoType == STRBeaconType.DVR || _video?.videoType == STRBeaconType.VOD)) {
            return
        }
        val video = _video ?: return
        val playbackController = _playbackController ?: return
        val duration = _normalizedDuration ?: return
        val speed = _speed
        val currentPositionAsUtc = playbackController.currentPositionAsUTC
        val utcTime = if (currentPositionAsUtc <= 0) "" else (currentPositionAsUtc / 1000).toString()
        val totalTime = playbackController.totalPlayedPosition
        for (bc in getBcList(video, playbackController)) {
            if (isPaused && _video?.videoType == STRBeaconType.VOD) {
                continue
            }
            bc.onSeek(video, isAd, duration, mSec, speed, utcTime, totalTime)
        }
    }

    /**
     * Before prepare the id is cached for the next prepare. Before start it may trigger start.
     * After start, a different id (for example, "A" then "B") resets the flags and sends a fresh
     * start through handlePbPlay, which skips the offset and isVideoStarted checks.
     */
    open fun updateProgramEventId(programId: String) {
        val isSame = programId == _video?.videoId
        Log.d(tag, "videoId更新 同一:$isSame hasStarted:$hasStarted programId:$programId")
        _video?.let {
            it.videoId = programId
        }
            ?: run {
                cachedVideoId = programId
            }

        if (!hasStarted) {
            handlePbPlayIfCan()
        } else {
            if (!isSame) {
                initState()
                handlePbPlay()
            }
        }
    }

    open fun clearIsOffsetTime() {
        isOffsetTime = false
        // Lifting the offset may send start immediately if the other conditions already hold.
        handlePbPlayIfCan()
    }

    /**
     * Registered on the controller in prepare and removed in release.
     */
    private val playerListener: STRPlayerListener = object : STRPlayerListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.d(tag, "onPlayerStateChanged state:$playbackState playWhenReady:$playWhenReady")
            // Stored for isActivePlayer and isPlaying.
            _playerState = playbackState
            _playWhenReady = playWhenReady
        }

        override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
            Log.d(tag, "$lifecycleEvent")
            when (lifecycleEvent) {
                // 開始
                LifecycleEvent.PLAY -> {
                    val video = _video ?: return
                    // VOD starts on PLAY without the videoId, offset or isVideoStarted gates.
                    // After the first start it sends a resume.
                    if (video.videoType == STRBeaconType.VOD) {
                        handlePbPlay()
                        return
                    }
                    // DVR ignores PLAY; its start comes through onAdModeChanged.
                    if (video.videoType != STRBeaconType.LIVE) {
                        return
                    }
                    val playbackController = _playbackController ?: return
                    val ssaiTrackingEnabled = playbackController.currentSource?.isSsaiTrackingEnabled ?: false
                    Log.d(tag, "Live ssai可否:$ssaiTrackingEnabled")
                    // With SSAI tracking, LIVE start waits for onAdModeChanged instead.
                    if (ssaiTrackingEnabled) {
                        return
                    }
                    isVideoStarted = true
                    handlePbPlayIfCan()
                }
                // 再生速度変更
                LifecycleEvent.PLAYBACK_PARAMETER_CHANGE -> {
                    updateSpeed()
                }

                // 一時停止
                LifecycleEvent.PAUSE -> {
                    handlePbPause()
                }

                // タイムライン更新
                LifecycleEvent.TIMELINE_UPDATE -> {
                    updateDuration()
                }

                // 終了
                LifecycleEvent.CONTENT_COMPLETE -> {
                    // A final progress beacon is sent before ended so controllers see the last
                    // position.
                    update()
                    handlePbEnded()
                }

                // 廃棄
                LifecycleEvent.TERMINATE -> {
                    handlePbTerminate()
                }

                else -> {}
            }
        }

        override fun onAdModeChanged(isAd: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int) {
            // The ad flag is recorded even when posting is blocked below.
            this@BeaconHandler.isAd = isAd

            Log.d(tag, "onAdModeChanged isAd:$isAd canPost:$canPost")

            // While an ad is running (canPost false) an ad mode change does not start the beacon.
            // For VOD it never does.
            if (!canPost) return
            if (_video == null) return
            if (_video?.videoType == STRBeaconType.DVR || _video?.videoType == STRBeaconType.LIVE) {
                isVideoStarted = true
                handlePbPlayIfCan()
                return
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            handlePbSeek()
        }

        override fun onRenderedFirstFrame() {
        }

        override fun onCurrentMediaSet(source: STRSource?) {
        }

        override fun onTracksChanged(trackGroupArray: STRTrackGroupArray?) {
        }

        override fun onPlayerError(error: StreaksPlaybackException?) {
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
        }

        override fun onLoadingChanged(isLoading: Boolean) {
        }

        override fun notifyAdStatus(adGroupTimesMs: LongArray?, playedAdGroups: BooleanArray?, adGroupCount: Int) {
        }

        override fun notifyLiveAdStatus(adGroupTimeMs: Array<LongArray>?) {
        }

        override fun onReachToLiveEdge(remainingMs: Long) {
        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
        }

        override fun onCSAILoadingChanged(isLoading: Boolean, type: Int) {
        }

        override fun onAdPlayerError(error: StreaksPlaybackException?) {
        }

        override fun onAdPlaybackStateChanged(playbackState: Int) {
        }

        override fun onAdPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        }

        override fun onAdPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
        }

        override fun onAdPositionDiscontinuity(reason: Int) {
        }

        override fun onSeekProcessed() {
        }

        override fun onDetectMetadata(meta: STRMeta?) {
        }

        override fun onVideoInputFormatChanged(format: STRFormat?) {
        }

        override fun onAudioInputFormatChanged(format: STRFormat?) {
        }

        override fun onLoadSucceed(uri: String) {
        }

        override fun onLoadFailed(uri: String, throwable: Throwable) {
        }

        override fun onFallBackExecuted(failedUri: String?, nextUri: String?) {
        }

        override fun onAdError(exception: STRAdLoadException?) {
            Log.e(tag, "onAdError $exception")
            // On LIVE an ad error reopens posting so the next ad mode change can start.
            if (_video != null && _video?.videoType == STRBeaconType.LIVE) {
                canPost = true
            }
        }

        override fun onAdEvent(ad: STRAd?) {
            if (ad?.eventType != STRAd.STRAdEventType.AD_PROGRESS) {
                Log.d(tag, "onAdEvent ${ad?.eventType}")
            }
            if (_video == null) return
            // A null event or an event that finishes the ad reopens posting for any video type.
            if (ad == null || isFinishAdEvent(ad)) {
                canPost = true
                return
            }
            if (_video?.videoType == STRBeaconType.LIVE) {
                // On LIVE, mid-roll events allow posting and any other role blocks it. For
                // example, a pre-roll STARTED sets canPost to false.
                canPost = ad.role == STRAd.STRAdRoll.MID_ROLL
            } else if (isInAdEvent(ad)) {
                canPost = false
            }
        }

        // Returns true for events that mark the end of the ad break.
        private fun isFinishAdEvent(ad: STRAd): Boolean = when (ad.eventType) {
            STRAd.STRAdEventType.COMPLETED,
            STRAd.STRAdEventType.ALL_ADS_COMPLETED,
            STRAd.STRAdEventType.CONTENT_RESUME_REQUESTED -> {
                true
            }

            else -> {
                false
            }
        }

        private fun isInAdEvent(ad: STRAd): Boolean = when (ad.eventType) {
            STRAd.STRAdEventType.CONTENT_PAUSE_REQUESTED,
            STRAd.STRAdEventType.AD_PROGRESS,
            STRAd.STRAdEventType.STARTED,
            STRAd.STRAdEventType.FIRST_QUARTILE,
            STRAd.STRAdEventType.MIDPOINT,
            STRAd.STRAdEventType.THIRD_QUARTILE -> {
                true
            }

            else -> {
                false
            }
        }
    }

    // 10ms単位に丸める
    private fun normalizedMsToRoundedCSBoundary(timeMs: Long): Long =
        (rint(timeMs / 10.0) * 10.0).toLong()

    /**
     * The view lifecycle ties release to view destruction, and the standard Fragment API throws if
     * no view exists yet, so this must be called after the view is created.
     */
    fun attach(fragment: Fragment) {
        fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            this@BeaconHandler.onDestroy()
        }
    }

    /**
     * Subclasses can override this to add cleanup; the default is release.
     */
    protected open fun onDestroy() {
        release()
    }
}
