/*
 * A live-stream player control overlay that sits inside a FrameLayout and observes a lifecycle. It
 * loads the next program's thumbnail and the stream's preview image with Glide, caching turned
 * off. It builds a movie logger from the current episode's data, then sends audience logs and tag
 * events through it. It plays a Lottie favorite animation and routes quality and zapping taps to
 * the listener. initMovieLogger must run before sendAudienceLog, because with no logger the
 * audience send does nothing.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.co.renmeto.sdk.TVerTag
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.melrovio.streaksplayer.model.STRLiveInfo
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.streaks_api.StreaksApiHelper
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import kotlinx.coroutines.Job
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate", "unused")
class LivePlaybackControllerView :
    FrameLayout, DefaultLifecycleObserver {

    internal var mListener: PlaybackControllerListener? = null
    /**
     * Values 2 and 3 make initMovieLogger report the stream as "dvr"; any other value reports
     * "live".
     */
    internal var mVideoType = 0
    private var mSeekBar: SeekBar? = null
    private var mMovieLogger: TVerMovieLogger? = null
    /**
     * Zapping taps reach the listener only while this is true, and it decides whether the preview
     * thumbnail is VISIBLE or INVISIBLE.
     */
    private var mIsInZappingMode = false
    private var mIsResumed = false

    internal var mCdnLiveEpisode: CdnLiveEpisode? = null


    private var mSimulPlayData: TVerAppLivePlayer? = null
    internal var mPlayBackController: STRPlayBackController? = null
    private var mLiveEpisodeData: ApiLiveEpisodeResponseEntity? = null
    /**
     * sendAudienceAndEventLog always passes this as the view point, so that path never reads the
     * live position from the controller.
     */
    private var positionBeforeGoToBackground: Long = 0
    private val mBinding: ViewLivePlaybackControllerBinding
    /**
     * Every log line reads this tag, so it must be set before any method that logs runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var mTag: String

    private fun playFavoriteRegistrationAnimation(animationView: LottieAnimationView, targetView: View) {
        // アニメーション終了・キャンセル時に表示を元に戻す
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                handlePostAnimation(animationView, targetView, this)
            }

            override fun onAnimationCancel(animator: Animator) {
                handlePostAnimation(animationView, targetView, this)
            }
        })
        // The target hides while the animation plays, and handlePostAnimation shows it again.
        targetView.visibility = View.GONE
        animationView.visibility = View.VISIBLE
        animationView.playAnimation()
    }

    private fun handlePostAnimation(
        animationView: LottieAnimationView,
        targetView: View,
        listener: Animator.AnimatorListener
    ) {
        animationView.visibility = View.GONE
        targetView.visibility = View.VISIBLE
        // Resetting progress to 0 makes the next play start from the first frame.
        animationView.progress = 0f
        // The listener removes itself, so repeated plays never stack listeners on the same view.
        animationView.removeAnimatorListener(listener)
    }

    private fun onClickLiveChannelInZappingMode() {
        Exclusive.normal().tap {
            // The tap is forwarded only when zapping mode is on and the view is resumed; otherwise
            // it is dropped.
            if (mIsInZappingMode && mIsResumed) {
                mListener?.onClickZappingButton()
            }
        }
    }

    private fun setDummy() {
        // A max of 600000 with progress 180000 places the thumb at 30% of the bar.
        mSeekBar?.max = 600000
        mSeekBar?.progress = 180000

        // Builds 20 rows of [start, end, duration]. With counter 0, row 0 is even and gives [0,
        // 15000, 15000], and row 1 gives [29000, 39000, 10000].
        val infoArray = Array(20) { row ->
            val duration = if ((counter + row) % 2 == 0) 15000 else 10000
            LongArray(3) { column ->
                when (column) {
                    0 -> ((counter + row) * 29000).toLong()
                    1 -> ((counter + row) * 29000).toLong() + duration
                    2 -> duration.toLong()
                    else -> 0L
                }
            }
        }

        setInfo(infoArray)
    }

    private fun getNextLiveThumbnail(
        imageView: ImageView,
        id: String,
        version: Int,
        forceUpdate: Boolean
    ) {

        // The load is skipped only when not forced and both id and version match the episode
        // already held. A new version of the same id still reloads.
        if (!forceUpdate && mLiveEpisodeData?.episode?.content?.id == id &&
            mLiveEpisodeData?.episode?.content?.version == version
        ) {
            Timber.d("$mTag getNextLiveThumbnail: skip set thumbnail.")
            return
        }

        val url = TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
        // With the memory cache skipped and the disk strategy NONE, each call fetches the image
        // again from the network.
        GlideApp.with(TVerApplication.sInstance as Context)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(imageView)
    }

    private fun getPreviewUrls(changeVisibility: Boolean = true) {
        mSimulPlayData?.let { simulPlayData ->
            val apiCaller = StreaksApiHelper.getLiveInfoApiCaller()
            val img = mBinding.loadingLayout.loadingThumbnail
            // The callback is registered before getOnce is called, and it removes itself on
            // success and on failure, so each request leaves no callback behind.
            apiCaller.addCallback(object : StreaksApiCallback.LiveInfoCallback() {
                override fun onGetInfo(strLiveInfo: STRLiveInfo) {
                    val url = strLiveInfo.previewImage?.src

                    Timber.d("$mTag ライブ情報取得成功 url:$url")
                    apiCaller.removeCallback(this)
                    // A response can arrive after the view is detached; in that case nothing is
                    // loaded into the old ImageView.
                    if (!isAttachedToWindow) {
                        Timber.d("$mTag already destroyed")
                        return
                    }
                    if (url == null) {
                        Timber.w("previewImage: url is null. simulPlayData=${simulPlayData.toString()}")
                        return
                    }
                    // The no-cache header, together with the disabled Glide caches, makes every
                    // call fetch the newest preview image.
                    GlideApp.with(TVerApplication.sInstance as Context)
                        .load(GlideUrl(url) { mapOf("Cache-Control" to "no-cache") })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage_medium)
                        .into(img)
                }

                override fun onGetModelFailed(e: Exception) {
                    Timber.e(e,"$mTag ライブ情報取得失敗 simulPlayData=${simulPlayData.toString()}")
                    apiCaller.removeCallback(this)
                }
            })
            Timber.d("$mTag getPreviewUrls waiting")
            apiCaller.getOnce(
                LiveInfoSettings.Builder(context)
                    .projectId(simulPlayData.projectID)
                    .mediaId(simulPlayData.mediaID)
                    .apiKey(simulPlayData.apiKey)
                    .build()
            )
            // INVISIBLE keeps the thumbnail's layout space outside zapping mode, unlike GONE.
            img.visibility = if (mIsInZappingMode) View.VISIBLE else View.INVISIBLE
            if (changeVisibility) {
                mBinding.loadingParent.visibility = View.VISIBLE
            }
        } ?: Timber.w("$mTag getPreviewUrls: simulPlayData is null")

    }

    private fun initMovieLogger() {

        // With mVideoType 3 this gives "dvr", and with 0 it gives "live".
        val videoType = if (mVideoType == 2 ||
            mVideoType == 3) "dvr" else "live"

        // TVerMovieLoggerConfig
        val tvLoggerConfig = TVerMovieLoggerConfig()

        // viewStatusから視聴時間を算出
        val movieLen = (mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0) -
                (mCdnLiveEpisode?.contentData?.viewStatus?.startAt ?: 0)
        // Missing times count as 0. An episode with startAt 0 and endAt 3600 gives videoSeconds
        // 3600; if both are missing it gives 0.
        tvLoggerConfig.videoSeconds = movieLen.toInt()

        //  config に追加
        tvLoggerConfig.share =
            (mCdnLiveEpisode?.contentData?.share?.url?.contains("p=") == true)

        // A content id equal to the broadcast channel id is not required; the provider field is
        // null when no episode is set.
        tvLoggerConfig.provider = mCdnLiveEpisode?.contentData?.broadcastChannelID

        tvLoggerConfig.project = "tver"

        // config に追加
        tvLoggerConfig.screenName = mListener?.screenName ?: ""

        // referenceID and episodeID both take the same content id.
        tvLoggerConfig.referenceID = mCdnLiveEpisode?.contentData?.id

        tvLoggerConfig.episodeID = mCdnLiveEpisode?.contentData?.id

        //  Movie Loggerを初期化
        mMovieLogger = TVerTag.getMovieLogger(tvLoggerConfig, videoType)

        // The logger is still created when the id is null, and the missing id is reported as an
        // info event.
        mCdnLiveEpisode?.contentData?.id ?: run {
            Timber.d("$videoType episode_id is null")
            TVerLog.sendTVerTagEvent(mListener?.screenNameForEvent ?: "", "log", "info", null, "{\"message\": \"mCdnLiveEpisode?.id が null\", \"videoType\": \"${videoType}\", \"mCdnLiveEpisode\": \"${mCdnLiveEpisode}\"}")
        }

    }

    private fun sendAudienceAndEventLog(
        action: String
    ) {

        // The view point here is positionBeforeGoToBackground, never the controller's current
        // position.
        sendAudienceLog(action, positionBeforeGoToBackground)

        TVerLog.sendTVerTagEvent(mListener?.screenNameForEvent ?: "", "app", action)
    }

    /**
     *  audience/logを送信する
     */
    private fun sendAudienceLog(action: String, playPosition: Long? = null, speedRate: Double? = null, custom: String? = null) {
        // viewPoint
        val viewPoint = playPosition ?: ((mPlayBackController?.currentPositionAsUTC ?: 0) / 1000)
        // speedRate
        val currentSpeedRate = speedRate ?: (mPlayBackController?.rate ?: 1.0f).toDouble()
        // A caller's speedRate overrides the controller rate, and the controller rate falls back
        // to 1.0 when there is no controller. The chosen speed is mapped through VideoSpeedRate
        // before sending.
        val speedRateValue = VideoSpeedRate.fromSpeed(currentSpeedRate).value // 対応するVideoSpeedRateのvalueを取得

        Timber.d("---------- TVerTag Audience ログ 開始 ----------")
        // The custom argument is passed to the logger only when it is non-null; otherwise the
        // three-argument overload is used.
        custom?.let {
            Timber.d("action: ${action}, viewPoint: $viewPoint, speedRate: $speedRateValue, custom: $it")
            mMovieLogger?.sendAudienceLog(action, viewPoint.toString(), speedRateValue.toString(), it)
        } ?: run {
            Timber.d("action: ${action}, viewPoint: $viewPoint, speedRate: $speedRateValue")
            mMovieLogger?.sendAudienceLog(action, viewPoint.toString(), speedRateValue.toString())
        }
        Timber.d("video_type: ${mMovieLogger?.videoType}, screenName: ${mMovieLogger?.config?.screenName ?: "null"}")
        Timber.d("---------- TVerTag Audience ログ 終了 ----------")

    }

    /**
     * Formats the controller's UTC position in milliseconds as a GMT timestamp. It gives an empty
     * string when there is no controller or when formatting throws.
     */
    val currentPosAsUtcText: String
        get() {
            return mPlayBackController?.let { playBack ->
                val unixTime: Long = playBack.currentPositionAsUTC
                try {
                    val sdf = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.JAPAN
                    )
                    sdf.timeZone = TimeZone.getTimeZone("gmt")
                    sdf.format(Date(unixTime))
                } catch (t: Throwable) {
                    Timber.w("Failed formatUnixTime $t")
                    ""
                }
            } ?: ""
        }

    private fun onClickQualityFrame() {
        Exclusive.normal().tap {
            extendTimeToAutoHide()

            // A missing or NONE quality is replaced with AUTO before the selection is opened.
            if (lastVideoQuality == null || lastVideoQuality == VideoQuality.NONE) {
                changeVideoQuality(VideoQuality.AUTO)
            }

            // lastVideoQuality is held in the companion object, so the value used here is shared
            // by every instance in the process.
            mListener?.showVideoQualitySelection(lastVideoQuality!!.value)
        }
    }

    private var ioCoroutineJob: Job? = null
    private var vrUuidObserver: Observer<String>? = null
    private var vrUuid = MutableLiveData<String>()
    private var counter = 0

    /**
     * Sends the same fav/add or fav/remove event with tag "/live/<uuid>" to both the GA log and
     * the tag event, using the given view's listener for the screen name.
     */
    private fun sendLogAndTag(obj: LivePlaybackControllerView, uuid: String, isAdd: Boolean) {
        // GAログ・TVerTagログ
        val tag = "/live/$uuid"
        val event = if (isAdd) "fav/add" else "fav/remove"
        TVerLog.sendEvent(true, false, obj.mListener?.screenNameForEvent ?: "", TVerLog.GAType.EVENT, "player", event, tag)
        TVerLog.sendTVerTagEvent(obj.mListener?.screenNameForEvent ?: "", "app", event, tag)
    }

    /**
     * Every step tolerates a null observer or job, so calling this more than once does no harm.
     */
    private fun cancelVrUuiChangedSequence() {
        Timber.d("$mTag cancelVrUuiChangedSequence")
        vrUuidObserver?.let {
            vrUuid.removeObserver(it)
        }
        // Clearing the reference after removal means a later cancel call does not try to remove
        // the same observer again.
        vrUuidObserver = null
        ioCoroutineJob?.cancel()
    }

    companion object {
        /**
         * Null until a quality is chosen. onClickQualityFrame treats null like NONE.
         */
        private var lastVideoQuality: VideoQuality? = null

    }

}
