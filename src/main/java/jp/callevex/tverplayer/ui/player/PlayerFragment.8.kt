/*
 * Drives the hold-to-repeat forward and rewind seek buttons and builds the fragment with its
 * arguments. The repeating methods take a step count, hide the controllers and show a seconds
 * label, and check whether one more step of REPEAT_ACCELERATE_SEEK_TIME still fits inside the
 * content. When it no longer fits, they finish the seek at once and set a limit flag, so the
 * following release call is swallowed instead of seeking twice. A release sends audience logs and
 * runs fastForward or rewind on tpPlayerProxy by count steps. It then fades the counters out.
 * enabledSeekButton gates every seek entry point, and the end-seek path clears it while playback
 * is running.
 */
package jp.callevex.tverplayer.ui.player

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy
import jp.callevex.tverplayer.vodplayer.mobile.databinding.FragmentPlayerBinding
import kotlinx.coroutines.launch

// Hides the repeat-seek counters immediately or animates them out, runs the repeating
// forward and rewind seek actions with their end handling, looks up the seek position,
// and toggles the play button for the next content. The companion factory builds the
// fragment with its arguments. Members declared in the rest of the class and used here:
//   val binding: FragmentPlayerBinding?
//   val playerViewModel: PlayerViewModel
//   var enabledSeekButton: Boolean
//   private val repeatCountSuffix: String
//   private fun hideRepeatable()
//   private fun showRepeatableCountImmediately()
@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment() {

    companion object {
        /**
         * Milliseconds moved per repeat step, so a count of 3 seeks 30000 ms and the label shows
         * 30.
         */
        private const val REPEAT_ACCELERATE_SEEK_TIME = 10000L

        private const val ARGS_KEY_IMAGE_URL = "ARGS_KEY_IMAGE_URL"
        private const val ARGS_KEY_RATE = "ARGS_KEY_RATE"
        private const val ARGS_KEY_SUBTITLE = "ARGS_KEY_SUBTITLE"
        private const val ARGS_KEY_QUALITY = "ARGS_KEY_QUALITY"
        private const val ARGS_KEY_CAST_SESSION_STARTED = "ARGS_KEY_CAST_SESSION_STARTED"
        private const val ARGS_KEY_AD_HOLIDAY_TIME = "ARGS_KEY_AD_HOLIDAY_TIME"

        fun newInstance(
            imageUrl: String? = null,
            rate: PlayerTypeDefs.TPPlaybackRate = PlayerTypeDefs.TPPlaybackRate.Type10,
            subtitleVisibility: Boolean = false,
            quality: PlayerTypeDefs.TPPlaybackQualityType = PlayerTypeDefs.TPPlaybackQualityType.Auto,
            castSessionStarted: Boolean = false,
            adHolidayTimeMillis: Long = 180000L
        ) = PlayerFragment().apply {
            // imageUrl is stored only when non-null, while the two enum values are stored as
            // Serializable.
            val b = Bundle()
            imageUrl?.let { b.putString(ARGS_KEY_IMAGE_URL, imageUrl) }
            b.putSerializable(ARGS_KEY_RATE, rate)
            b.putBoolean(ARGS_KEY_SUBTITLE, subtitleVisibility)
            b.putSerializable(ARGS_KEY_QUALITY, quality)
            b.putBoolean(ARGS_KEY_CAST_SESSION_STARTED, castSessionStarted)
            b.putLong(ARGS_KEY_AD_HOLIDAY_TIME, adHolidayTimeMillis)
            arguments = b
        }
    }

    private var _binding: FragmentPlayerBinding? = null

    /**
     * Held weakly, so get() can return null once the bar is gone, and the hide calls then skip it.
     */
    internal var seekBar: WeakReference<PositionBar>? = null

    internal var tpPlayerProxy: TPPlayerProxy? = null

    // Set when a held seek reaches its limit, and cleared by the release that follows.
    private var repeatForwardLimitReached = false
    /**
     * Kept separately for each direction, so reaching the end while going forward never blocks
     * rewinding.
     */
    private var repeatRewindLimitReached = false

    // Assigned in the rest of the class.
    private val playerProxy: PlayerProxyImpl

    /**
     * Fades the background out over 300 ms inside the parent group of rewindRepeatable. The count
     * views are set GONE at once, and their text is cleared after the same 300 ms delay.
     */
    private fun hideRepeatableCount() {
        binding?.playbackController?.rewindRepeatable?.let { vg ->
            val group = vg.parent as ViewGroup
            val transition = Fade(Fade.OUT)
            transition.duration = 300
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                // If the background is visible again when the fade ends, it and both counters are
                // hidden without animation, so the fade cannot leave them showing.
                override fun onTransitionEnd(transition: Transition) {
                    binding?.let {
                        if (it.playbackController.repeatableBg.isVisible) {
                            hideRepeatableCountImmediately()
                        }
                    }
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
            // Must run before the visibility change below, or the change would not be animated.
            TransitionManager.beginDelayedTransition(group, transition)
            binding?.playbackController?.repeatableBg?.visibility = View.GONE
            binding?.playbackController?.forwardCount?.postDelayed(
                { binding?.playbackController?.forwardCount?.text = "" },
                300
            )
            binding?.playbackController?.rewindCount?.postDelayed(
                { binding?.playbackController?.rewindCount?.text = "" },
                300
            )

            binding?.playbackController?.forwardCount?.visibility = View.GONE
            binding?.playbackController?.rewindCount?.visibility = View.GONE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the controllers' layout space while the counter is shown.
     */
    private fun hideControllersImmediately() {
        binding?.playbackController?.controllers?.visibility = View.INVISIBLE
        seekBar?.get()?.visibility = View.INVISIBLE
    }

    private fun hideRepeatableCountImmediately() {
        binding?.playbackController?.repeatableBg?.visibility = View.GONE
        hideRepeatableForwardCountImmediately()
        hideRepeatableRewindCountImmediately()
    }

    private fun hideRepeatableForwardCountImmediately() {
        binding?.playbackController?.forwardCount?.text = ""
        binding?.playbackController?.forwardCount?.visibility = View.GONE
    }

    private fun hideRepeatableRewindCountImmediately() {
        binding?.playbackController?.rewindCount?.text = ""
        binding?.playbackController?.rewindCount?.visibility = View.GONE
    }

    /**
     * Example: at position 100000 with duration 130000 and count 2, the check is 100000 + 30000 <
     * 130000, which is false, so the seek ends here. The check is always false during an ad.
     */
    private fun enabledRepeatSeekForward(count: Int): Boolean {
        if (playerProxy.isPlayingAd()) return false
        val endTimeMillis = playerProxy.duration()
        return playerProxy.position() + (count + 1) * REPEAT_ACCELERATE_SEEK_TIME < endTimeMillis
    }

    /**
     * A count of 0 or less clears the label. A count of 4 shows 40 followed by repeatCountSuffix.
     */
    private fun repeatSeekForward(count: Int) {
        hideControllersImmediately()
        showRepeatableCountImmediately()
        binding?.playbackController?.forwardCount?.text =
            when {
                count > 0 -> {
                    "${count * REPEAT_ACCELERATE_SEEK_TIME / 1000}$repeatCountSuffix"
                }
                else -> {
                    ""
                }
            }
    }

    /**
     * Positions are in whole seconds, and count * 10 matches the 10000 ms step. Example: at 65400
     * ms with count 3, currentPosition is 65 and nextPosition is 95.
     */
    private fun repeatEndSeekForward(count: Int) {
        val currentPosition = playerProxy.position() / 1000
        val nextPosition = count * 10 + currentPosition
        // While playing, only the start position is logged and the "to" action is stored on the
        // view model, with seek buttons disabled. When paused, both positions are logged now.
        if (playerProxy.isPlaying()) {
            playerViewModel.setNextSeekButtonAction("seek/next/to")
            enabledSeekButton = false
            playerViewModel.sendAudienceLog("seek/next/from", currentPosition)
        } else {
            playerViewModel.sendAudienceLog("seek/next/from", currentPosition)
            playerViewModel.sendAudienceLog("seek/next/to", nextPosition)
        }

        // The seek runs in lifecycleScope. If tpPlayerProxy is null, no seek happens, though the
        // logs above were already sent.
        lifecycleScope.launch {
            tpPlayerProxy?.fastForward(count * REPEAT_ACCELERATE_SEEK_TIME)
        }

        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     * The flag is set after repeatEndForward returns, because that method clears a set flag and
     * returns without seeking. Setting it first would skip the final seek.
     */
    fun repeatingForward(count: Int) {
        if (!enabledSeekButton || repeatForwardLimitReached) return
        hideRepeatableRewindCountImmediately()
        repeatSeekForward(count)
        if (!enabledRepeatSeekForward(count)) {
            repeatEndForward(count)
            repeatForwardLimitReached = true
        }
    }

    /**
     * A release after the limit was hit only resets the flag, since the seek already ran inside
     * repeatingForward.
     */
    fun repeatEndForward(count: Int) {
        if (repeatForwardLimitReached) {
            repeatForwardLimitReached = false
            return
        }
        if (!enabledSeekButton) return
        repeatEndSeekForward(count)
    }


    /**
     * Example: at 25000 ms, count 1 gives 25000 - 20000 = 5000 > 0, so rewinding can continue.
     * Count 2 gives -5000, which stops it.
     */
    private fun enabledRepeatSeekRewind(count: Int): Boolean {
        if (playerProxy.isPlayingAd()) return false
        return playerProxy.position() - (count + 1) * REPEAT_ACCELERATE_SEEK_TIME > 0
    }

    private fun repeatSeekRewind(count: Int) {
        hideControllersImmediately()
        showRepeatableCountImmediately()
        binding?.playbackController?.rewindCount?.text =
            when {
                count > 0 -> {
                    "-${count * REPEAT_ACCELERATE_SEEK_TIME / 1000}$repeatCountSuffix"
                }
                else -> {
                    ""
                }
            }
    }


    private fun repeatEndSeekRewind(count: Int) {
        val currentPosition = playerProxy.position() / 1000
        // Clamped at zero: at 15 s with count 3, nextPosition is 0 rather than -15.
        val nextPosition = (currentPosition - count * 10).coerceAtLeast(0)
        if (playerProxy.isPlaying()) {
            playerViewModel.setNextSeekButtonAction("seek/prev/to")
            enabledSeekButton = false
            playerViewModel.sendAudienceLog("seek/prev/from", currentPosition)
        } else {
            playerViewModel.sendAudienceLog("seek/prev/from", currentPosition)
            playerViewModel.sendAudienceLog("seek/prev/to", nextPosition)
        }

        // The rewind amount is not clamped here, unlike the logged nextPosition.
        lifecycleScope.launch {
            tpPlayerProxy?.rewind(count * REPEAT_ACCELERATE_SEEK_TIME)
        }

        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     * Mirrors repeatingForward, with the same order of ending the seek first and setting the flag
     * second.
     */
    fun repeatingRewind(count: Int) {
        if (!enabledSeekButton || repeatRewindLimitReached) return
        hideRepeatableForwardCountImmediately()
        repeatSeekRewind(count)
        if (!enabledRepeatSeekRewind(count)) {
            repeatEndRewind(count)
            repeatRewindLimitReached = true
        }
    }

    /**
     * Resets the flag and skips the seek when the limit already ended it, and otherwise ends the
     * rewind unless seek buttons are disabled.
     */
    fun repeatEndRewind(count: Int) {
        if (repeatRewindLimitReached) {
            repeatRewindLimitReached = false
            return
        }
        if (!enabledSeekButton) return
        repeatEndSeekRewind(count)
    }

    /**
     * Truncates milliseconds to seconds, so 65900 becomes 65. It returns null when there is no
     * tpPlayerProxy.
     */
    private fun getCurrentPlayingPositionForSeek(): Long? {
        return tpPlayerProxy?.let { proxy ->
            TimeUnit.MILLISECONDS.toSeconds(proxy.position())
        }
    }

    /**
     * When isShow is true, the play button is both disabled and hidden. When it is false, the
     * button is enabled and visible again.
     */
    internal fun onNextContent(isShow: Boolean) {
        _binding?.play?.isEnabled = !isShow
        _binding?.play?.isVisible = !isShow
    }
}
