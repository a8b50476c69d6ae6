/*
 * Hosts an STRPlayBackController on a SurfaceView with an STRSubtitleView laid over it. The first
 * prepareToPlay creates the controller, and releasePlayController, also called from onDestroyView,
 * frees it. Each STRPlayerListener callback is relayed as an STRPlayerListenerEvent to
 * proxy.sendPlaybackEvent. Commands arrive on proxy.request and are collected by
 * PlayerRequestCollector while the view exists. The controller, subtitle controller and quality
 * helper are handed to the proxy together when created and cleared together on release; ids from
 * the beacon listener pass through vrUuid to VrUuidCollector.
 */
package jp.callevex.tverplayer.scenes.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.StreaksPlaybackException
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.TPPlayerQualityResolution
import jp.callevex.tverplayer.scenes.func.VideoPlayerFuncQuality
import jp.callevex.tverplayer.vodplayer.mobile.databinding.FragmentTpPlayerBinding
import jp.melrovio.streaksplayer.beaconlib.STRBeaconHandler
import jp.melrovio.streaksplayer.beaconlib.STRBeaconManager
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideoData
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup
import jp.melrovio.streaksplayer.model.STRTrackGroupArray
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.PlaybackParams
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView
import jp.melrovio.streaksplayer.subtitle.TextSubtitleController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the Streaks player. Commands reach it as requests from its proxy (PlayerRequestCollector),
 * and what the player reports goes back to the proxy as playback events.
 */
class TPPlayerFragment : Fragment() {

    /**
     * Created with the fragment, so it exists before onCreate hands it the arguments.
     */
    val proxy: TPPlayerProxyImpl? = TPPlayerProxyImpl()

    /**
     * Only createPlayController and releasePlayController change it; it is null between a release
     * and the next prepareToPlay.
     */
    var playerController: STRPlayBackController? = null
        private set
    var subtitleController: TextSubtitleController? = null
        private set

    private var binding: FragmentTpPlayerBinding? = null
    private var surfaceView: SurfaceView? = null
    private var subtitleView: STRSubtitleView? = null
    private var beaconHandler: STRBeaconHandler? = null
    private var videoPlayerFuncQuality: VideoPlayerFuncQuality? = null
    private var progressJob: Job? = null
    /**
     * Set by seekStart and consumed by seekStop.
     */
    private var playingBeforeSeek = false
    /**
     * The subtitle view shows only while this is true and no ad is playing; updatePlayingAd and
     * setVisibleSubtitle both apply that rule.
     */
    private var isSubtitleVisible = true
    private var isPlayingAd = false
    private var subtitlePositionMs = 0L

    /**
     * With replay 1 the latest id is kept, so a collector started after the beacon reported still
     * receives it.
     */
    private val vrUuid = MutableSharedFlow<String>(replay = 1)

    private val playerListener = object : STRPlayerListener {
        override fun onPlaybackStateChanged(playbackState: Int) =
            send(TPPlayerProxy.STRPlayerListenerEvent.OnPlaybackStateChanged(playbackState))

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) =
            send(TPPlayerProxy.STRPlayerListenerEvent.OnPlayWhenReadyChanged(playWhenReady, playbackState))

        override fun onReceiveLifecycleEvent(event: LifecycleEvent?) =
            send(TPPlayerProxy.STRPlayerListenerEvent.OnReceiveLifecycleEvent(event))

        override fun onPlayerError(exception: StreaksPlaybackException?) =
            send(TPPlayerProxy.STRPlayerListenerEvent.OnPlayerError(exception))

        override fun onRenderedFirstFrame() =
            send(TPPlayerProxy.STRPlayerListenerEvent.OnRenderedFirstFrame)

        override fun onTracksChanged(trackGroupArray: STRTrackGroupArray?) =
            send(TPPlayerProxy.STRPlayerListenerEvent.OnTracksChanged(trackGroupArray))

        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) =
            send(TPPlayerProxy.STRPlayerListenerEvent.OnVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio))

        override fun onPositionDiscontinuity(reason: Int) =
            send(TPPlayerProxy.STRPlayerListenerEvent.OnPositionDiscontinuity(reason))
    }

    /**
     * Launched on the fragment's lifecycle scope rather than the view's, so events keep flowing
     * while the view is gone and stop when the fragment is destroyed.
     */
    private fun send(event: TPPlayerProxy.STRPlayerListenerEvent) {
        lifecycleScope.launch { proxy?.sendPlaybackEvent(event) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the proxy is used, so it sees the arguments built by newInstance.
        proxy?.arguments = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentTpPlayerBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Without a binding no views are added and the collectors do not start.
        val frame = binding?.playerFrame ?: return
        surfaceView = SurfaceView(context).also {
            frame.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Added after the surface, so it is drawn above the video.
        subtitleView = STRSubtitleView(context).also {
            frame.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Both collectors run on the view lifecycle scope: they stop in onDestroyView and start
        // again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            proxy?.request?.collect(PlayerRequestCollector(this@TPPlayerFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vrUuid.collect(VrUuidCollector(this@TPPlayerFragment))
        }
    }

    override fun onDestroyView() {
        // The controller is released before the views are dropped.
        releasePlayController()
        binding = null
        surfaceView = null
        subtitleView = null
        super.onDestroyView()
    }

    private fun createPlayController(): STRPlayBackController {
        val context = requireContext()
        val controller = STRPlayBackController.Builder(context)
            .setUseMonitor(true, PlayControllerInfoAdapter(context))
            .build()
        // Needs onViewCreated to have run, since that is where surfaceView is created.
        controller.createPlayer(PlayerParams().surfaceView(surfaceView))
        controller.addPlayerListener(playerListener)
        // A smallest screen width of 600dp or more picks the tablet quality table; for example a
        // 411dp phone gets the phone table.
        val isTablet = resources.configuration.smallestScreenWidthDp >= 600
        videoPlayerFuncQuality = VideoPlayerFuncQuality(controller, TPPlayerQualityResolution.generateQualityResolution(isTablet))
        subtitleController = TextSubtitleController()
        playerController = controller
        // The proxy receives the same instances this fragment keeps.
        proxy?.setController(controller)
        proxy?.setVideoPlayerFuncQuality(videoPlayerFuncQuality)
        proxy?.setSubtitleController(subtitleController)
        return controller
    }

    fun prepareToPlay(param: TPPlaybackParam) {
        // Reuses the existing controller; a new one is built only on the first call or after a
        // release.
        val controller = playerController ?: createPlayController()
        surfaceView?.isVisible = true
        controller.setMedia(param.media)
        // autoPlay and the start position go onto the params returned by getCurrentPlaybackParams;
        // when it returns null they are skipped.
        controller.getCurrentPlaybackParams()
            ?.autoPlay(param.autoPlay)
            ?.startPositionMs(param.playHeadTime)
        // Ad params kept on the proxy are applied again on every prepare.
        proxy?.savedAdParams?.let { controller.setAdParams(it) }
        // NaN leaves the volume as it was.
        if (!param.volume.isNaN()) {
            setVolume(param.volume)
        }
        videoPlayerFuncQuality?.setVideoQuality(param.bitrateMode)
        // prepare comes after media, ads, volume and quality are set.
        controller.prepare()
        // The beacon is prepared only when the param has a videoId and setBeaconHandler has
        // already run.
        param.videoId?.let { videoId ->
            beaconHandler?.prepare(BeaconVideoData(videoId, STRBeaconType.VOD), controller)
        }
    }

    fun releasePlayController() {
        // The progress loop is stopped before the beacon handler is released.
        progressJob?.cancel()
        progressJob = null
        beaconHandler?.release()
        playerController?.let {
            // The listener is removed before release, so no events are relayed from a released
            // controller.
            it.removePlayerListener(playerListener)
            it.release()
        }
        playerController = null
        subtitleController = null
        videoPlayerFuncQuality = null
        proxy?.setController(null)
        proxy?.setVideoPlayerFuncQuality(null)
        proxy?.setSubtitleController(null)
    }

    fun clearVideo() {
        // Only hides the surface; the controller stays.
        surfaceView?.isVisible = false
    }

    fun play() {
        playerController?.play()
    }

    fun pause() {
        playerController?.pause()
    }

    fun fastForward(incrementMSec: Long) {
        val controller = playerController ?: return
        // No upper bound is applied here, whereas rewind clamps at 0: at 3000ms a rewind of
        // 10000ms seeks to 0.
        controller.seekTo(controller.currentMsPosition + incrementMSec)
    }

    fun rewind(decrementMSec: Long) {
        val controller = playerController ?: return
        controller.seekTo((controller.currentMsPosition - decrementMSec).coerceAtLeast(0L))
    }

    /** Subtitles follow the given position once they are enabled again. */
    fun setProgress(subtitle: TextSubtitleController, positionMs: Long) {
        // A subtitle controller from before a release no longer matches and is ignored.
        if (subtitle === subtitleController) {
            subtitlePositionMs = positionMs
        }
    }

    fun setPlaybackRate(type: PlayerTypeDefs.TPPlaybackRate) {
        playerController?.rate = type.value
    }

    fun setRate(rate: Float) {
        playerController?.rate = rate
    }

    fun seekTo(mSec: Long) {
        playerController?.seekTo(mSec)
        // The beacon handler hears the same seek position.
        beaconHandler?.seekTo(mSec)
    }

    fun seekStart(mSec: Long) {
        Timber.d("seekStart: $mSec")
        // Records whether playback was running. For example, seekStart while playing, then
        // seekStop(5000), seeks to 5000 and plays; while paused it only seeks.
        playingBeforeSeek = playerController?.isPlaying == true
        playerController?.pause()
    }

    fun seekValueChange(mSec: Long) {
        Timber.d("seekValueChange: $mSec")
    }

    fun seekStop(mSec: Long) {
        seekTo(mSec)
        if (playingBeforeSeek) {
            playerController?.play()
        }
        // Reset so a seekStop without a seekStart does not resume playback.
        playingBeforeSeek = false
    }

    fun setSubtitle(languageCode: String) {
        playerController?.setPreferredTextLanguage(languageCode)
    }

    fun setQualityType(type: PlayerTypeDefs.TPPlaybackQualityType) {
        videoPlayerFuncQuality?.setVideoQuality(type)
    }

    fun seekToDefaultPosition() {
        playerController?.seekToDefaultPosition()
    }

    fun finishAd() {
        playerController?.finishAd()
    }

    fun updateTrackSelection(switchableTracks: List<STRSwitchableTrackGroup>) {
        playerController?.updateTrackSelection(switchableTracks.toTypedArray())
    }

    fun setMaxVideoSize(width: Int, height: Int) {
        playerController?.setMaxVideoSize(width, height)
    }

    fun setMinVideoSize(width: Int, height: Int) {
        playerController?.setMinVideoSize(width, height)
    }

    fun setVolume(volume: Float) {
        playerController?.setVolume(volume)
    }

    fun setAdParams(adParams: AdParams?) {
        // A null is ignored, and without a controller nothing is applied here.
        adParams?.let { playerController?.setAdParams(it) }
    }

    /** Attaches this fragment to the beacon manager that the caller has just created. */
    fun setBeaconHandler(accountId: String) {
        Timber.d("setBeaconHandler: $accountId")
        // Any previous handler is released before a new one is attached.
        beaconHandler?.release()
        beaconHandler = STRBeaconManager.attach(this).apply {
            // Each uuid the beacon reports is emitted to vrUuid, where VrUuidCollector receives
            // it.
            setBeaconListener { uuid -> vrUuid.tryEmit(uuid) }
        }
    }

    /** Tells the beacon of the playing position every second while the view lives. */
    fun startUpdatingProgress() {
        // Prevents a second loop while one is running.
        if (progressJob?.isActive == true) return
        // Call only while the view exists, since viewLifecycleOwner throws otherwise; the loop
        // ends with the view or with releasePlayController.
        progressJob = viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                // With no beacon handler the loop keeps ticking but updates nothing.
                beaconHandler?.update()
                delay(PROGRESS_INTERVAL_MS)
            }
        }
    }

    fun updatePlayingAd(isPlayingAd: Boolean) {
        this.isPlayingAd = isPlayingAd
        subtitleView?.isVisible = isSubtitleVisible && !isPlayingAd
    }

    fun setVisibleSubtitle(isVisible: Boolean) {
        isSubtitleVisible = isVisible
        subtitleView?.isVisible = isVisible && !isPlayingAd
    }

    fun setSubtitleEnabled(isEnable: Boolean) {
        subtitleController?.setEnable(isEnable)
    }

    companion object {
        /**
         * 1000ms gives one beacon update per second.
         */
        private const val PROGRESS_INTERVAL_MS = 1000L
        const val ARGS_KEY_PLAYER_TYPE = "ARGS_KEY_PLAYER_TYPE"
        const val ARGS_KEY_IMAGE_URL = "ARGS_KEY_IMAGE_URL"
        const val ARGS_KEY_TITLE = "ARGS_KEY_TITLE"

        /**
         * Stores the player type by enum name, along with the optional image URL and title;
         * onCreate passes these arguments to the proxy.
         */
        fun newInstance(
            playerType: PlayerTypeDefs.PlayerType,
            imageUrl: String?,
            title: String?
        ) = TPPlayerFragment().apply {
            arguments = bundleOf(
                ARGS_KEY_PLAYER_TYPE to playerType.name,
                ARGS_KEY_IMAGE_URL to imageUrl,
                ARGS_KEY_TITLE to title
            )
        }
    }
}
