package jp.callevex.tverplayer.ui.player

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import jp.callevex.tverplayer.util.Exclusive
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PlayerFragment : Fragment() {
    private val playerProxy = PlayerProxyImpl()

    private fun showRepeatable() {
        // The repeatable overlay is never shown while an ad is playing.
        if (playerProxy.isPlayingAd) {
            return
        }

        Timber.d("showRepeatable")
        binding?.playbackController?.run {
            // repeatable
            repeatableParent.visibility = View.VISIBLE
            rewindRepeatable.visibility = View.VISIBLE
            forwardRepeatable.visibility = View.VISIBLE
        }
    }

    private fun hideRepeatable() {
        Timber.d("hideRepeatable")
        binding?.playbackController?.run {
            // repeatable
            repeatableParent.visibility = View.GONE
            rewindRepeatable.visibility = View.GONE
            forwardRepeatable.visibility = View.GONE
        }
    }

    private var forwardSeekButtonRect: Rect? = null
    private var isTapForwardSeekButton = false
    private var rewindSeekButtonRect: Rect? = null
    private var isTapRewindSeekButton = false

    private fun setupRepeatableViews() {
        // 指を離した位置がシークボタンの範囲内かを記録する
        binding?.playbackController?.forwardRepeatable?.setOnTouchListener { view, event ->
            if (forwardSeekButtonRect != null && event.action == MotionEvent.ACTION_UP) {
                // Raw coordinates are screen-based, which matches the rectangles cached from
                // getLocationOnScreen.
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                // The flag is updated only on ACTION_UP once the rectangle is cached; before that
                // it stays false and the tap toggles the controllers instead of seeking.
                isTapForwardSeekButton = forwardSeekButtonRect?.contains(x, y) == true
            }
            // Returning false leaves the event unconsumed so the click listener still receives it.
            return@setOnTouchListener false
        }

        // 指を離した位置がシークボタンの範囲内かを記録する
        binding?.playbackController?.rewindRepeatable?.setOnTouchListener { view, event ->
            if (rewindSeekButtonRect != null && event.action == MotionEvent.ACTION_UP) {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                isTapRewindSeekButton = rewindSeekButtonRect?.contains(x, y) == true
            }
            return@setOnTouchListener false
        }

        binding?.playbackController?.forwardRepeatable?.setOnClickListener(object :
            RepeatableClickListener() {
            override fun single(payload: Bundle?) {
                // Seeking is skipped below STARTED.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    Timber.w("skip seek. lifecycle is not valid")
                    return
                }

                // A release inside the cached seek button area counts as one forward step; a
                // release elsewhere toggles the controllers.
                if (isTapForwardSeekButton) {
                    extendTimeToAutoHide()
                    repeatEndSeekForward(1)
                } else {
                    hideRepeatableCountImmediately()
                    if (binding?.playbackController?.controllers?.visibility == View.VISIBLE) {
                        // Hides the controllers at once; the 0 is passed instead of an auto-hide
                        // delay.
                        hideControllers(0)
                    } else if (enabledShowController) {
                        showControllers()
                    }
                }
            }

            override fun repeating(count: Int, payload: Bundle?) {
                repeatingForward(count)
            }

            override fun repeatEnd(count: Int, payload: Bundle?) {
                repeatEndForward(count)
            }
        })

        binding?.playbackController?.rewindRepeatable?.setOnClickListener(object :
            RepeatableClickListener() {
            override fun single(payload: Bundle?) {
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    Timber.w("skip seek. lifecycle is not valid")
                    return
                }

                // A release inside the cached seek button area counts as one rewind step; a
                // release elsewhere toggles the controllers.
                if (isTapRewindSeekButton) {
                    extendTimeToAutoHide()
                    repeatEndSeekRewind(1)
                } else {
                    hideRepeatableCountImmediately()
                    if (binding?.playbackController?.controllers?.visibility == View.VISIBLE) {
                        hideControllers(0)
                    } else if (enabledShowController) {
                        showControllers()
                    }
                }
            }

            override fun repeating(count: Int, payload: Bundle?) {
                repeatingRewind(count)
            }

            override fun repeatEnd(count: Int, payload: Bundle?) {
                repeatEndRewind(count)
            }
        })

        binding?.playbackController?.clickableArea?.setOnClickListener {
            // Routed through Exclusive so that overlapping taps on the clickable area do not
            // toggle visibility twice.
            Exclusive.normal().tap {
                changeVisibilityControllers()
            }
        }

    }

    private fun observeEnabledSeek() {
        lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // drops below it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                playerProxy.collectEnabledSeek(this@PlayerFragment)
            }
        }
    }

    /**
     * Builds the hit rectangles in screen coordinates so they can be compared with
     * MotionEvent.rawX/rawY. Any missing view or size returns early, leaving later rectangles
     * unset, and the forward rectangle may be cached while the rewind one is not.
     */
    private fun cacheSeekButtonRect() {
        // The 8dp margin widens each button's hit area; at density 2.75 it is 22 px on every side.
        val margin = 8 * resources.displayMetrics.density

        val forwardLocation = IntArray(2)
        binding?.playbackController?.videoController?.forward?.getLocationOnScreen(forwardLocation)
        // For example, a forward button at screen x=900, y=600, sized 120x120, with a 22 px margin
        // gives Rect(878, 578, 1042, 742).
        val left = forwardLocation[0] - margin.toInt()
        val top = forwardLocation[1] - margin.toInt()
        val right =
            forwardLocation[0] + (binding?.playbackController?.videoController?.forward?.width
                ?: return) + margin.toInt()
        val bottom =
            forwardLocation[1] + (binding?.playbackController?.videoController?.forward?.height
                ?: return) + margin.toInt()
        forwardSeekButtonRect = Rect(left, top, right, bottom)

        val repeatForwardLocation = IntArray(2)
        binding?.playbackController?.forwardRepeatable?.getLocationOnScreen(repeatForwardLocation)
        val repeatForwardRect = Rect(
            left, repeatForwardLocation[1],
            binding?.playbackController?.forwardRepeatable?.right ?: return,
            repeatForwardLocation[1] + (binding?.playbackController?.forwardRepeatable?.height
                ?: return)
        )

        val rewindLocation = IntArray(2)
        binding?.playbackController?.videoController?.rewind?.getLocationOnScreen(rewindLocation)
        val rewindLeft = rewindLocation[0] - margin.toInt()
        val rewindTop = rewindLocation[1] - margin.toInt()
        val rewindRight =
            rewindLocation[0] + (binding?.playbackController?.videoController?.rewind?.width
                ?: return) + margin.toInt()
        val rewindBottom =
            rewindLocation[1] + (binding?.playbackController?.videoController?.rewind?.height
                ?: return) + margin.toInt()
        rewindSeekButtonRect = Rect(rewindLeft, rewindTop, rewindRight, rewindBottom)

        val repeatRewardLocation = IntArray(2)
        binding?.playbackController?.rewindRepeatable?.getLocationOnScreen(repeatRewardLocation)
        val repeatRewardRect = Rect(
            repeatRewardLocation[0],
            repeatRewardLocation[1],
            rewindRight,
            repeatRewardLocation[1] + (binding?.playbackController?.rewindRepeatable?.height ?: return)
        )

        // repeatable の各領域へのタッチを forwardRepeatable / rewindRepeatable に委譲する
        val rootDelegate =
            TouchDelegateComposite(binding?.root ?: return).apply {
                addDelegate(
                    TouchDelegate(
                        repeatForwardRect,
                        binding?.playbackController?.forwardRepeatable
                    )
                )
                addDelegate(
                    TouchDelegate(
                        repeatRewardRect,
                        binding?.playbackController?.rewindRepeatable
                    )
                )
            }
        // The composite delegate is assigned through post, so it takes effect from the view's
        // message queue rather than at once.
        binding?.playbackController?.repeatableParent?.let { repeatableParent ->
            repeatableParent.post {
                repeatableParent.touchDelegate = rootDelegate
            }
        }
    }

    private fun showRepeatableCountImmediately() {
        binding?.playbackController?.run {
            repeatableBg.visibility = View.VISIBLE
            forwardCount.visibility = View.VISIBLE
            rewindCount.visibility = View.VISIBLE
        }
    }

}
