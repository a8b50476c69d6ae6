package jp.callevex.tverplayer.ui.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.util.TimeUtil
import jp.callevex.tverplayer.vodplayer.mobile.R
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PlayerFragment : Fragment() {

    /**
     * Weak references, so the fragment does not keep these views alive; get() can return null, and
     * callers return early then.
     */
    internal var seekBar: WeakReference<PositionBar>? = null
    private var thumbScrubView: WeakReference<ImageView>? = null
    internal var thumbScrubFrame: WeakReference<ViewGroup>? = null
    internal var thumbScrubPosition: WeakReference<TextView>? = null

    private var castNotAllowedDialog: Dialog? = null
    private var bounceAnimation: Animation? = null


    internal fun updateFavoriteView(state: PlayerProxy.FavoriteState) {
        val videoController = binding?.playbackController?.videoController ?: return
        val favorite = videoController.favorite
        val favoriteFrame = videoController.favoriteFrame
        // While the API call is pending the frame is disabled so it cannot be tapped again.
        favoriteFrame.isEnabled = state != PlayerProxy.FavoriteState.WAITING_API

        // WAITING_API yields nulls, which keep the current icon and tint.
        val (iconId, colorId) = when (state) {
            PlayerProxy.FavoriteState.WAITING_API -> Pair(null, null)
            PlayerProxy.FavoriteState.REGISTERED -> Pair(
                R.drawable.vod_player_heart_fill,
                R.color.vod_player_content_accent
            )
            PlayerProxy.FavoriteState.UNREGISTERED -> Pair(
                R.drawable.vod_player_heart_outline,
                R.color.vod_player_content_inverse
            )
        }
        updateIconAndColor(favorite, iconId, colorId)
    }

    internal fun updateGoodView(state: PlayerProxy.GoodState) {
        val videoController = binding?.playbackController?.videoController ?: return
        val good = videoController.good
        val goodFrame = videoController.goodFrame
        goodFrame.isEnabled = state != PlayerProxy.GoodState.WAITING_API

        val (iconId, colorId) = when (state) {
            PlayerProxy.GoodState.WAITING_API -> Pair(null, null)
            PlayerProxy.GoodState.REGISTERED -> Pair(
                R.drawable.vod_player_thumb_up_fill,
                R.color.vod_player_content_accent
            )
            PlayerProxy.GoodState.UNREGISTERED -> Pair(
                R.drawable.vod_player_thumb_up_outline,
                R.color.vod_player_content_inverse
            )
        }

        updateIconAndColor(good, iconId, colorId)
    }

    /**
     * A null resource leaves that property of the view unchanged.
     */
    private fun updateIconAndColor(targetView: ImageView, iconRes: Int?, colorRes: Int?) {
        iconRes?.let {
            targetView.setImageDrawable(
                ContextCompat.getDrawable(targetView.context, it)
            )
        }
        colorRes?.let {
            targetView.setColorFilter(
                ContextCompat.getColor(targetView.context, it)
            )
        }
    }

    internal fun updateScreen(screenMode: PlayerProxy.ScreenMode) {
        // The pending hide animation is cancelled first so it cannot run against the new layout.
        cancelHideSeekbarAnimation()
        // Hiding is posted so it runs after work already queued on the view.
        binding?.playbackController?.controllers?.post {
            seekBar?.get()?.visibility = View.INVISIBLE
            binding?.playbackController?.controllers?.visibility = View.INVISIBLE
        }

        when (screenMode) {
            PlayerProxy.ScreenMode.FULL_SCREEN,
            PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET -> {
                fullScreen()
            }
            PlayerProxy.ScreenMode.EMBED_SCREEN,
            PlayerProxy.ScreenMode.EMBED_SCREEN_ON_PORTRAIT_TABLET -> {
                embedScreen()
            }
            PlayerProxy.ScreenMode.EMBED_SCREEN_ON_LANDSCAPE_TABLET -> {
                embedScreenOnLandscapeTablet()
            }
        }
        // The view model is told only after the layout has switched.
        playerViewModel.changeScreen(screenMode)
    }

    private fun startBounceAnimation(view: View) {
        // Kept in a field so cancelAnimation() can stop it.
        bounceAnimation = AnimationUtils.loadAnimation(
            view.context,
            R.anim.bounce
        )
        view.startAnimation(bounceAnimation)
    }

    private fun startGoodAnimation() {
        val videoController = binding?.playbackController?.videoController ?: return
        val goodAnimation = videoController.goodAnimation
        val good = videoController.good
        startAnimation(
            goodAnimation,
            good,
            playerViewModel.goodState,
            PlayerProxy.GoodState.UNREGISTERED
        )
    }

    private fun startFavoriteAnimation() {
        val videoController = binding?.playbackController?.videoController ?: return
        val favoriteAnimation = videoController.favoriteAnimation
        val favorite = videoController.favorite
        startAnimation(
            favoriteAnimation,
            favorite,
            playerViewModel.favoriteState,
            PlayerProxy.FavoriteState.UNREGISTERED
        )
    }

    private fun startAnimation(
        animationView: LottieAnimationView,
        targetView: View,
        state: StateFlow<*>,
        unregisteredState: Any
    ) {
        // The animation only plays while the current state is unregistered, so it marks the tap
        // that registers; it never plays on unregistering.
        if (state.value == unregisteredState) {
            // Both end and cancel restore the icon, so cancelAnimation() never leaves the target
            // hidden.
            val listener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    handlePostAnimation(animationView, targetView, this)
                }

                override fun onAnimationCancel(animation: Animator) {
                    handlePostAnimation(animationView, targetView, this)
                }
            }
            animationView.addAnimatorListener(listener)

            targetView.visibility = View.GONE
            animationView.visibility = View.VISIBLE
            animationView.playAnimation()
        }
    }

    private fun handlePostAnimation(
        animationView: LottieAnimationView,
        targetView: View,
        listener: Animator.AnimatorListener
    ) {
        animationView.visibility = View.GONE
        // On NHK content the target stays hidden even after the animation.
        targetView.visibility = if (playerViewModel.isNhk()) View.GONE else View.VISIBLE
        // Resetting progress makes the next play start from the first frame.
        animationView.progress = 0f
        animationView.removeAnimatorListener(listener)
    }

    private fun cancelAnimation() {
        binding?.playbackController?.videoController?.apply {
            favoriteAnimation.apply {
                cancelAnimation()
                visibility = View.GONE
            }
            goodAnimation.apply {
                cancelAnimation()
                visibility = View.GONE
            }
            shareFrame.clearAnimation()
        }
        bounceAnimation?.cancel()
        bounceAnimation = null
    }

    internal fun updateSpeedView(rate: PlayerTypeDefs.TPPlaybackRate) {
        val labelId = when (rate) {
            PlayerTypeDefs.TPPlaybackRate.Type10 -> R.string.vod_player_video_speed_label_10
            PlayerTypeDefs.TPPlaybackRate.Type125 -> R.string.vod_player_video_speed_label_125
            PlayerTypeDefs.TPPlaybackRate.Type15 -> R.string.vod_player_video_speed_label_15
            PlayerTypeDefs.TPPlaybackRate.Type175 -> R.string.vod_player_video_speed_label_175
            else -> R.string.vod_player_video_speed_label_20
        }
        binding?.playbackController?.videoController?.speedText?.setText(labelId)
    }

    internal fun updateSubtitleView(isVisible: Boolean) {
        val subtitleIconId = if (isVisible)
            R.drawable.vod_player_cc_fill
        else
            R.drawable.vod_player_cc_outline
        binding?.playbackController?.videoController?.subtitleIcon?.setImageResource(subtitleIconId)
    }

    internal fun updateSubtitleButtonVisibility(isVisible: Boolean) {
        binding?.playbackController?.videoController?.subtitleFrame?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    internal fun updateQualityView(quality: PlayerTypeDefs.TPPlaybackQualityType) {
        val labelId = when (quality) {
            PlayerTypeDefs.TPPlaybackQualityType.Low -> R.string.vod_player_video_quality_low
            PlayerTypeDefs.TPPlaybackQualityType.Mid -> R.string.vod_player_video_quality_medium
            PlayerTypeDefs.TPPlaybackQualityType.High -> R.string.vod_player_video_quality_high
            PlayerTypeDefs.TPPlaybackQualityType.Auto -> R.string.vod_player_video_quality_auto
            PlayerTypeDefs.TPPlaybackQualityType.None -> R.string.vod_player_video_quality_label
            else -> R.string.vod_player_video_quality_auto
        }
        binding?.playbackController?.videoController?.qualityText?.setText(labelId)
    }

    internal fun convertStateToIcon(view: ImageView, playWhenReady: Boolean) {
        // While playing, the button shows pause; otherwise play.
        val id = if (playWhenReady)
            R.drawable.vod_player_pause
        else
            R.drawable.vod_player_play_fill
        view.setImageResource(id)
    }

    internal fun moveScrubFrame(
        frame: ViewGroup?,
        positionTextview: TextView?,
        currentMs: Long,
        durationMs: Long
    ) {
        Timber.d("moveScrubImage currentMs:$currentMs durationMs:$durationMs")
        frame ?: return
        positionTextview ?: return

        val seekBar = seekBar?.get() ?: return
        // A zero duration would divide by zero below, so the frame stays where it is.
        if (durationMs == 0L) return
        // A hidden frame is not moved, so its position is only updated while it is shown.
        if (frame.visibility != View.VISIBLE) return

        // Worked example: seek bar left 40, width 1000, current 30000 ms of 120000 ms gives ratio
        // 0.25 and midpoint 250; a 160-wide frame gives thumbX 250 - 80 + 40 = 210, which is then
        // clamped.
        val ratio = currentMs.toFloat() / durationMs.toFloat()
        val seekBarWidth = seekBar.width
        val scrubMidPoint = seekBarWidth * ratio

        val thumbX =
            (scrubMidPoint - frame.width / 2) + seekBar.left
        // Outside full screen the frame's margins narrow the allowed range
        val isFullScreen = playerViewModel.screenMode?.value == PlayerProxy.ScreenMode.FULL_SCREEN
        val leftX = if (isFullScreen) {
            seekBar.left
        } else {
            seekBar.left + ((frame.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
        }
        val rightX = (if (isFullScreen) {
            seekBar.right
        } else {
            seekBar.right - ((frame.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                ?: 0)
        }) - frame.width
        // The upper bound is applied last, so if the frame is wider than the allowed range the
        // right edge wins.
        val moveX = thumbX.coerceAtLeast(leftX.toFloat()).coerceAtMost(rightX.toFloat())

        frame.x = moveX
        positionTextview.text = TimeUtil.formatMilliSeconds(currentMs.toInt())
    }

    internal fun showCastNotAllowedDialog() {
        // The dialog is kept in a field so it can be reached after it is shown.
        castNotAllowedDialog = AlertDialog.Builder(context)
            .setMessage(R.string.vod_player_video_cast_not_allowed)
            .setPositiveButton(R.string.vod_player_ok) { _, _ ->
                lifecycleScope.launch {
                    castNotAllowedAction(this@PlayerFragment)
                }
            }
            .setNegativeButton(R.string.vod_player_cancel) { _, _ -> }
            .show()
    }

    private fun updateDisableFunctionVisibility(disable: Boolean) {
        // Passing false never restores these buttons; it only leaves them as they are.
        if (disable) {
            binding?.playbackController?.videoController?.apply {
                favoriteFrame.visibility = View.GONE
                goodFrame.visibility = View.GONE
                shareFrame.visibility = View.GONE
                cast.visibility = View.GONE
            }
        }
    }

    private fun releaseSeekbar() {
        // After this, moveScrubFrame returns early because the seek bar reference is null.
        seekBar = null
        thumbScrubView = null
        thumbScrubFrame = null
        thumbScrubPosition = null
    }
}
