/*
 * Builds a playback logger for a video-on-demand episode and sends audience, seek and info events,
 * choosing values from CDN episode data, API episode data and the player fragment. Every send path
 * checks mIsNhk first and skips the event when it is set. setupMovieLogger has to run before
 * sendAudienceLog, because sending goes through the mMovieLogger it creates and does nothing while
 * that is null. Small helpers turn stored ordinals back into quality and playback-rate enums, with
 * safe defaults, and pick the speed icon. The nested types declare play states, host callbacks and
 * seek requests.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType
import jp.co.zenneno.videoplayerlib.model.QualityType
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.co.renmeto.sdk.TVerTag
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import timber.log.Timber

class VodPlaybackControllerView : FrameLayout, DefaultLifecycleObserver, ChromeCastManager.CastSessionListener,
    ApiResumeRegistrationPresenterListener {

    private var mBCVideoPlayerFragment : BCVideoPlayerFragment? = null
    private var mApiEpisode                         : ApiEpisodeResponseEntity? = null
    internal var mCdnEpisode                        : CdnEpisodeContentDataEntity? = null
    private var mMovieLogger                        : TVerMovieLogger? = null
    /**
     * Used as the audience log viewpoint until startedVideo becomes true.
     */
    private var mPlayHeadTime: Int = 0
    /**
     * A value above zero turns on the logger config's share flag.
     */
    private var mResumeTime: Int = 0
    /**
     * Decides whether sendAudienceLog uses the live position or mPlayHeadTime.
     */
    private var startedVideo                        = false

    /**
     * Reads both episodes at call time, so episode data assigned later never reaches the created
     * logger.
     */
    private fun setupMovieLogger() {

        // The CDN id comes first and the API content id is the fallback; the result is null only
        // when both are missing.
        val id = mCdnEpisode?.id ?: mApiEpisode?.episode?.content?.id

        mMovieLogger = TVerTag.getMovieLogger(TVerMovieLoggerConfig().apply {
            share = mResumeTime > 0
            provider = mCdnEpisode?.broadcastProviderID
            project = "tver"
            referenceID = if (mCdnEpisode != null) mCdnEpisode!!.video?.videoRefID else null
            episodeID = id
            // The resume contentDuration is truncated with toInt, and the value is 0 when there is
            // no API episode or no resume data.
            videoSeconds =
                if (mApiEpisode != null && mApiEpisode!!.resume != null) mApiEpisode!!.resume!!.contentDuration.toInt() else 0
            screenName = this@VodPlaybackControllerView.screenName
        }, "vod")
        if (mCdnEpisode?.id == null){
            Timber.d("vod episode_id = $id")
            sendTVerTagEventExcludeNHK(category = "log", action = "info", custom = "{\"message\": \"mCdnEpisode?.id が null\", \"episodeID\": \"$id\", \"videoType\": \"vod\"}")
        }
        // If the CDN id is null and the API id is "x", id becomes "x", and both this event and the
        // one above are sent.
        if (id != null && mCdnEpisode?.id != mApiEpisode?.episode?.content?.id) {
            Timber.d("vod episode_id = $id ; cdn = ${mCdnEpisode?.id}, api = ${mApiEpisode?.episode?.content?.id}")
            sendTVerTagEventExcludeNHK(category = "log", action = "info", custom = "{\"message\": \"episode_id が異なる\", \"videoType\": \"vod\", \"mCdnEpisode\": \"$mCdnEpisode\", \"mApiEpisode\": \"$mApiEpisode\"}")
        }
    }

    /**
     * A position or rate passed in overrides the derived value, and custom chooses which logger
     * overload is called.
     */
    private fun sendAudienceLog(action: String, position: Long? = null, rate: Double? = null, custom: String? = null) {
        if (mIsNhk) return
        // Before playback starts, the position argument is ignored: with mPlayHeadTime 30 the
        // viewpoint is "30". After it starts, an explicit position wins over
        // currentPlayingPosition.
        val p = if (startedVideo) position ?: this.currentPlayingPosition.toLong() else  mPlayHeadTime.toLong()
        // With no rate given and no fragment, the rate falls back to 1.0, which is sent as the
        // string "1.0".
        val r = rate ?: (mBCVideoPlayerFragment?.playbackRate?.let { it.value } ?: 1.0f).toDouble()

        Timber.d("---------- TVerTag Audience ログ 開始 ----------")
        // The four-argument send is used only when custom is non-null; otherwise the
        // three-argument form is used.
        custom?.let {
            Timber.d("action: $action, viewPoint: $p, speedRate: $r, custom: $it")
            mMovieLogger?.sendAudienceLog(action, p.toString(), r.toString(), it)
        } ?: run {
            Timber.d("action: $action, viewPoint: $p, speedRate: $r")
            mMovieLogger?.sendAudienceLog(action, p.toString(), r.toString())
        }
        Timber.d("screenName: ${mMovieLogger?.config?.screenName ?: "null"}")
        Timber.d("---------- TVerTag Audience ログ 終了 ----------")
    }

    // 前へのシーク操作をTVerLogとTVerTagに送信する
    fun sendTVerTagSeekPrev() {
        // Nothing is sent when no seek position is available. For NHK, TVerLog still receives the
        // call but with isLogging false.
        getCurrentPlayingPositionForSeek()?.let { position ->
            TVerLog.sendEvent(
                isLogging = !mIsNhk,
                isImpression = false,
                screenName = screenName,
                method = TVerLog.GAType.EVENT,
                category = "player",
                action = "seek/prev",
                label = "$position"
            )
            sendTVerTagEventExcludeNHK(category = "player", action = "seek/prev", label = "$position")
        }
    }

    // 次へのシーク操作をTVerLogとTVerTagに送信する
    fun sendTVerTagSeekNext() {
        getCurrentPlayingPositionForSeek()?.let { position ->
            TVerLog.sendEvent(
                isLogging = !mIsNhk,
                isImpression = false,
                screenName = screenName,
                method = TVerLog.GAType.EVENT,
                category = "player",
                action = "seek/next",
                label = "$position"
            )
            sendTVerTagEventExcludeNHK(category = "player", action = "seek/next", label = "$position")
        }
    }

    /**
     * TVerTagに送信する
     * @param category イベントカテゴリー
     * @param action イベントアクション
     * @param label イベントラベル(option)
     * */
    private fun sendTVerTagEventExcludeNHK(category: String, action: String, label: String? = "", custom: String? = null) {
        // The NHK check lives here, so every caller gets the same exclusion.
        if (!mIsNhk) TVerLog.sendTVerTagEvent(screenName, category, action, label, custom)
    }

    /**
     * An ordinal outside the enum range, such as -1 or values().size, returns AUTO instead of
     * throwing.
     */
    private fun getQualityTypeByOrdinal(ordinal: Int): QualityType {
        return if (ordinal in 0 until QualityType.values().size) {
            QualityType.values()[ordinal]
        } else {
            QualityType.AUTO
        }
    }

    /**
     * An out-of-range ordinal falls back to 1.0 speed rather than failing.
     */
    private fun getPlaybackRateByOrdinal(ordinal: Int): BCPlaybackRateType {
        return if (ordinal in 0 until BCPlaybackRateType.values().size) {
            BCPlaybackRateType.values()[ordinal]
        } else {
            BCPlaybackRateType.BC_PLAYBACK_RATE_1_0
        }
    }

    private fun getPlaybackRateImageId(playbackRateType: BCPlaybackRateType): Int {
        // Any rate without its own branch, 1.0 included, keeps this default icon.
        var imageId = R.mipmap.ic_32_time_10
        when (playbackRateType) {
            BCPlaybackRateType.BC_PLAYBACK_RATE_1_25 -> imageId = R.mipmap.ic_32_time_125
            BCPlaybackRateType.BC_PLAYBACK_RATE_1_5 -> imageId = R.mipmap.ic_32_time_15
            BCPlaybackRateType.BC_PLAYBACK_RATE_1_75 -> imageId = R.mipmap.ic_32_time_175
            else -> {}
        }
        return imageId
    }

    companion object {}

    enum class PlayStatus {
        PlaybackCast,
        PlaybackLoad,
        PlaybackResume,
        PlaybackPause,
        PlaybackCompleted,
        PlaybackAd,
        None,
    }

    interface PlaybackControllerEventListener {
        fun close()
        fun onClickResize()
        fun showVideoQualitySelection(currentQuality: Int)
        fun notifyCompanionAdViewLandscapeTablet(companionAdViewGroup: ViewGroup)
        fun showShareChooserSheet()
        fun showBeforePlaybackLayoutWhenPlayComplete()
        fun notifyCompanionAdView(companionAdViewGroup: ViewGroup?)
        fun castStart()
        fun castEnd(episodeId: String?, resumeTime: Int)
        /**
         * The default of true means callers that omit the flag request a reload.
         */
        fun castCancelAndReloadVideo(needReload: Boolean = true)
        fun showErrorDialogForPlaybackController(apiServiceError: ApiServiceError)
    }

    //VOD専用
    sealed class SeekRequest {
        object RequestSendNextSeekButtonAction: SeekRequest()
        data class RequestRepeatEndSeekForward(val count: Int): SeekRequest()
        data class RequestRepeatEndSeekRewind(val count: Int): SeekRequest()
    }

}
