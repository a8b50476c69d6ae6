/*
 * Overlay for video playback that shows the controls with a fade and hides them on a two-second
 * timer run on the main looper. It also handles press-and-hold seeking in 10-second steps. While a
 * button is held, each repeatingForward or repeatingRewind call with a growing count updates the
 * count label and checks whether one more step fits. If no further step fits, the seek ends at
 * once and a limit flag makes the following release a no-op. A release hands a SeekRequest to
 * requestSeekAction; the suspend end functions wait for other seeks, send audience logs and move
 * the player fragment. The good and favorite buttons stay grey and disabled while their API
 * response is pending.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.transition.Fade
import androidx.transition.TransitionManager
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import java.util.concurrent.TimeUnit

class VodPlaybackControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver,
       ChromeCastManager.CastSessionListener, ApiResumeRegistrationPresenterListener {

    /**
     * Inflating with attachToParent set to true makes the layout a child of this FrameLayout as
     * soon as the view is constructed.
     */
    private val mBinding: ViewVodPlaybackControllerBinding =
        ViewVodPlaybackControllerBinding.inflate(LayoutInflater.from(context), this, true)

    private var mCanShowSubtitle = false
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null
    private var mControllerEventListener: PlaybackControllerEventListener? = null
    private var playStatus: PlayStatus? = null
    private var mSeekBar: SeekBar? = null
    private var mSeekBarVisibilityGroup: Group? = null
    /**
     * Gates both held seeking and its release; it is cleared when a held seek ends while the video
     * is playing.
     */
    private var enabledSeekButton = false
    // Set when a held seek reaches its limit, and cleared by the release that follows.
    private var repeatForwardLimitReached = false
    private var repeatRewindLimitReached = false
    private var mIsVideoPlaying = false
    private var mSubtitleCode: String? = null

    // 自動非表示タイマー
    private val mControllerAutoHideRunnable = { hideControllers() }

    // 自動非表示のHandler
    private val mControllerAutoHideHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * A status of PlaybackAd makes both held-seek limit checks return false, so any held seek ends
     * on its first step.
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

    private fun hideRepeatable() {
        mBinding.repeatableParent.visibility = View.GONE
        mBinding.rewindRepeatable.visibility = View.GONE
        mBinding.forwardRepeatable.visibility = View.GONE
    }

    /**
     * Calling showControllers again clears the pending hide and posts a fresh two-second one.
     */
    private fun extendTimeToAutoHide() {
        showControllers()
    }

    /**
     * Hiding passes 0 as the fade duration, so a tap-triggered hide does not animate for two
     * seconds; showing also requires enabledShowController.
     */
    fun changeVisibilityControllers() {
        if(mBinding.controllers.visibility == View.VISIBLE) {
            hideControllers(0)
            hideRepeatable()
        } else if(enabledShowController) {
            showControllers()
            showRepeatable()
        }
    }


    /**
     * Any running fade-out is ended first, so the VISIBLE set below is not overridden by that
     * transition finishing later.
     */
    private fun showControllers(milliSecondsToAutoHide: Long = 2000) {
        val sceneRoot = mSeekBar?.parent
        if(sceneRoot is ViewGroup) {
            TransitionManager.endTransitions(sceneRoot)
        }

        mBinding.controllers.visibility = View.VISIBLE
        mControllerAutoHideHandler.removeCallbacksAndMessages(null)
        mControllerAutoHideHandler.postDelayed(
            mControllerAutoHideRunnable,
            milliSecondsToAutoHide
        )

        // The seek-bar group copies the videoController root's visibility, so it stays hidden
        // whenever that root is hidden. cacheSeekButtonRect runs only after the controls are made
        // visible.
        mSeekBarVisibilityGroup?.visibility = mBinding.videoController.root.visibility
        cacheSeekButtonRect()

    }

    /**
     * Here the parameter is the fade-out duration, not a delay; the change to INVISIBLE starts at
     * once and only animates over that time.
     */
    private fun hideControllers(milliSecondsToAutoHide: Long = 2000) {
        val sceneRoot = mSeekBar?.parent
        if(sceneRoot is ViewGroup) {
            val transition = Fade(Fade.MODE_OUT)
            transition.duration = milliSecondsToAutoHide
            TransitionManager.beginDelayedTransition(sceneRoot, transition)
        }

        mBinding.controllers.visibility = View.INVISIBLE
        mControllerAutoHideHandler.removeCallbacksAndMessages(null)

        mSeekBarVisibilityGroup?.visibility = View.INVISIBLE
    }

    /**
     * Used while a seek is held, so the count overlay is not drawn over a fading control bar.
     */
    private fun hideControllersImmediately() {
        mBinding.controllers.visibility = View.INVISIBLE

        mSeekBarVisibilityGroup?.visibility = View.INVISIBLE
        mControllerAutoHideHandler.removeCallbacksAndMessages(null)
    }

    // region 「長押し時の早戻し、早送り」

    /**
     * 次の長押し早送りが可能かどうかを返す
     * (早送り先と最大再生時間を比較し、現在の再生位置から次以降の早送りができるかどうかを返します)
     */
    private fun enabledRepeatSeekForward(count: Int): Boolean {
        // Position and duration are compared with count steps of 10000. Example: position 50000,
        // duration 90000, count 3 gives 50000 + 40000 = 90000, which is not below 90000, so the
        // result is false.
        if( playStatus == PlayStatus.PlaybackAd ) {
            return false
        }
        val player = mBCVideoPlayerFragment ?: return false
        val maxDuration = player.duration
        val playingAt = player.position
        return (playingAt + ((count + 1) * 10000L)) < maxDuration
    }

    /**
     *  長押し中の早送り秒数を表示します
     */
    private fun repeatSeekForward(count: Int) {
        hideControllersImmediately()
        showRepeatableCountImmediately()
        // Example: count 3 gives 30000 / 1000 = 30, followed by repeatCountSuffix or "秒". A count
        // of 0 leaves the label empty.
        mBinding.forwardCount.text = if(count > 0) {
            "${((count * 10000L) / 1000)}${repeatCountSuffix ?: "秒"}"
        } else {
            ""
        }
    }

    /**
     *  早送りを完了させます
     */
    private suspend fun repeatEndSeekForward(count: Int) {
        val currentPlayingPositionForSeek = currentPlayingPositionForSeek ?: return
        // Adds 10 per step to the cached position. Example: a cached position of 120 with count 3
        // gives 150. This value is only logged, not used to seek.
        val nextPosition = count * 10 + currentPlayingPositionForSeek

        // 他のシーク動作が終了するまで待機する
        waitForSeekAction()

        // When playing, the "to" log is left to setNextSeekButtonAction and the seek button stays
        // disabled. When paused, both the "from" and "to" logs are sent right away.
        if(mIsVideoPlaying) {
            setNextSeekButtonAction("seek/next/to")
            enabledSeekButton = false
            sendAudienceLog("seek/next/from", currentPlayingPositionForSeek)
            updateSeekState(true)
        } else {
            sendAudienceLog("seek/next/from", currentPlayingPositionForSeek)
            sendAudienceLog("seek/next/to", nextPosition)
        }

        // The player itself moves count × 10000 as an Int, for example 30000 when count is 3.
        mBCVideoPlayerFragment?.fastForward((count * 10000L).toInt())
        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     *  早送りを動かします
     */
    fun repeatingForward(count: Int) {
        // Once the limit has been hit during a hold, later repeats are ignored until the release
        // clears the flag.
        if(!enabledSeekButton || repeatForwardLimitReached) {
            return
        }

        hideRepeatableRewindCountImmediately()

        repeatSeekForward(count)
        // repeatEndForward is called while the flag is still false, so its seek request goes out.
        // The flag is set afterwards so the user's real release is swallowed.
        if(!enabledRepeatSeekForward(count)) {
            // 次がなければそもそも次の処理は実行しない
            repeatEndForward(count)
            repeatForwardLimitReached = true
        }
    }

    /**
     *  早送りを停止させます
     */
    fun repeatEndForward(count: Int) {
        // The seek was already requested when the limit was hit; this release only resets the flag
        // for the next hold.
        if(repeatForwardLimitReached) {
            repeatForwardLimitReached = false
            return
        }

        if(!enabledSeekButton) {
            return
        }

        requestSeekAction(SeekRequest.RequestRepeatEndSeekForward(count))
    }

    /**
     * 次の長押し早戻しが可能かどうかを返す
     * (早戻し先と再生開始位置を比較し、現在の再生位置から次以降の早戻しができるかどうかを返します)
     */
    private fun enabledRepeatSeekRewind(count: Int): Boolean {
        if( playStatus == PlayStatus.PlaybackAd ) {
            return false
        }
        val player = mBCVideoPlayerFragment ?: return false
        val playingAt= player.position
        // Example: position 25000 with count 1 gives 25000 − 20000 = 5000, which is above 0, so
        // the result is true. With count 2 the result would be −5000, so it returns false and the
        // hold ends.
        return (playingAt - ((count + 1) * 10000L)) > 0L
    }

    /**
     *  長押し中の早戻し秒数を表示します
     */
    private fun repeatSeekRewind(count: Int) {
        hideControllersImmediately()
        showRepeatableCountImmediately()
        mBinding.rewindCount.text = if(count > 0) {
            "-${((count * 10000L) / 1000)}${repeatCountSuffix ?: "秒"}"
        } else {
            ""
        }
    }

    /**
     *  早戻しを完了させます
     */
    private suspend fun repeatEndSeekRewind(count: Int) {
        val currentPlayingPositionForSeek = currentPlayingPositionForSeek ?: return

        // 他のシークが終わるのを待つ
        waitForSeekAction()

        // Clamped at zero. Example: a cached position of 20 with count 3 gives max(0, −10) = 0.
        val nextPosition = maxOf(0L, (currentPlayingPositionForSeek - (count * 10)))
        if(mIsVideoPlaying) {
            setNextSeekButtonAction("seek/prev/to")
            enabledSeekButton = false
            sendAudienceLog("seek/prev/from", currentPlayingPositionForSeek)
            updateSeekState(true)
        } else {
            sendAudienceLog("seek/prev/from", currentPlayingPositionForSeek)
            sendAudienceLog("seek/prev/to", nextPosition)
        }

        // The player is moved back count × 10000, mirroring the forward step.
        mBCVideoPlayerFragment?.rewind((count * 10000L).toInt())
        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     *  早戻しを動かします
     */
    fun repeatingRewind(count: Int) {
        // Same guard as the forward path, using the rewind limit flag.
        if(!enabledSeekButton || repeatRewindLimitReached) {
            return
        }

        // Clears the forward label so only the rewind count is shown.
        hideRepeatableForwardCountImmediately()

        repeatSeekRewind(count)
        if(!enabledRepeatSeekRewind(count)) {
            // 次がなければそもそも次の処理は実行しない
            repeatEndRewind(count)
            repeatRewindLimitReached = true
        }
    }

    /**
     *  早戻しを停止させます
     */
    fun repeatEndRewind(count: Int) {
        // Resets the flag set when the rewind limit was reached; no second request is sent.
        if(repeatRewindLimitReached) {
            repeatRewindLimitReached = false
            return
        }

        if(!enabledSeekButton) {
            return
        }

        requestSeekAction(SeekRequest.RequestRepeatEndSeekRewind(count))
    }

    /**
     * mIsVideoPlaying later decides which logging branch a held-seek end takes.
     */
    private fun updateVideoPlayingOrPausing(isPlaying: Boolean) {
        mIsVideoPlaying = isPlaying
        mBinding.videoController.playPause.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                when(isPlaying) {
                    true -> R.mipmap.ic_40_pause_wh
                    false -> R.mipmap.ic_40_play
                }
            ))
    }

    private var mIsGoodRegistered = false
    /**
     * True between sending a good request and receiving its result; while set, the button is
     * disabled and grey.
     */
    private var mWaitForGoodApiResponse = false
    private fun updateGoodStateView() {
        // Disabling the button while waiting blocks repeated taps until the API result arrives.
        if(mWaitForGoodApiResponse) {
            mBinding.videoController.good.isEnabled = false
            mBinding.videoController.good.setImageDrawable(
                ContextCompat.getDrawable(
                    mBinding.root.context,
                    R.mipmap.ic_32_like_gr
                ))
        } else {
            mBinding.videoController.good.isEnabled = true
            mBinding.videoController.good.setImageDrawable(
                ContextCompat.getDrawable(
                    mBinding.root.context,
                    if (mIsGoodRegistered) R.mipmap.ic_32_like_bl else R.mipmap.ic_32_like_wh))
        }
    }

    private var mIsFavoriteRegistered = false
    /**
     * Each favorite result clears the wait flag before redrawing, so the button is re-enabled with
     * the matching icon.
     */
    private fun onApiFavoriteSeriesRegistered() {
        mIsFavoriteRegistered = true
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
    }
    private fun onApiFavoriteSeriesUnregistered() {
        mIsFavoriteRegistered = false
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
    }
    /**
     * The registration state is left unchanged on error; only the wait flag is cleared before the
     * listener shows the dialog.
     */
    private fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()

        mControllerEventListener?.showErrorDialogForPlaybackController(error)
    }

    /**
     * Only hides these buttons; nothing here makes them visible again when mIsNhk is false.
     */
    private fun updateNHKStateView() {
        if (mIsNhk) {
            mBinding.videoController.good.visibility = View.GONE
            mBinding.videoController.favorite.visibility = View.GONE
            mBinding.videoController.share.visibility = View.GONE
            mBinding.videoController.cast.visibility = View.GONE
        }
    }


    private var mWaitForFavoriteApiResponse = false
    private fun updateFavoriteStateView() {
        if(mWaitForFavoriteApiResponse) {
            mBinding.videoController.favorite.isEnabled = false
            mBinding.videoController.favorite.setImageDrawable(
                ContextCompat.getDrawable(
                    mBinding.root.context,
                    R.mipmap.ic_32_favorite_gr
                ))
        } else {
            mBinding.videoController.favorite.isEnabled = true
            mBinding.videoController.favorite.setImageDrawable(
                ContextCompat.getDrawable(
                    mBinding.root.context,
                    if (mIsFavoriteRegistered) R.mipmap.ic_32_favorite_bl else R.mipmap.ic_32_favorite_wh))
        }
    }
    /**
     * The icon is blue when the fragment's current subtitle language contains "ja".
     */
    private fun updateSubtitleImageView() {
        mBinding.videoController.subtitle.visibility = if(mCanShowSubtitle){
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.videoController.subtitle.setImageDrawable(
            ContextCompat.getDrawable(
                context, if (isShowingSubTitle) R.mipmap.ic_32_subtitle_bl else R.mipmap.ic_32_subtitle_wh
            )
        )

    }

    private fun showOrHiddenSubTitle(shouldShow: Boolean) {
        // An empty string is passed to turn subtitles off; turning them on uses mSubtitleCode.
        mBCVideoPlayerFragment?.setSubtitle(if (shouldShow) mSubtitleCode else "")
        updateSubtitleImageView()
    }

    /**
     * Reports true when the fragment's current subtitle language code contains "ja"; a null
     * fragment or a null code counts as "".
     */
    private val isShowingSubTitle: Boolean
        get() {
            return (mBCVideoPlayerFragment?.currentSubtitleLanguageCode ?: "").contains("ja")
        }

    /**
     * Example: 3725000 ms is 3725 s, which gives 1 h, 2 min and 5 s, so the result is "1:02:05".
     * For 125000 ms the hours are 0, so the result is "2:05".
     */
    private fun formatMilliSeconds(milliSeconds: Int): String {
        val allSeconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds.toLong())
        val hours = TimeUnit.SECONDS.toHours(allSeconds)
        val minutes = TimeUnit.SECONDS.toMinutes(allSeconds - TimeUnit.HOURS.toSeconds(hours).toInt())
        val seconds = (allSeconds - TimeUnit.HOURS.toSeconds(hours).toInt()) - TimeUnit.MINUTES.toSeconds(minutes).toInt()
        return when (hours > 0) {
            true -> "%d:%02d:%02d".format(hours, minutes, seconds)
            else -> "%d:%02d".format(minutes, seconds)
        }
    }
}
