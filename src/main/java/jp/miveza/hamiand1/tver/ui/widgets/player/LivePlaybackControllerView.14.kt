/*
 * Runs a live/DVR playback controller overlay: it shows the controller panel, auto-hides it after
 * a delay, switches the seek-bar views and handles press-and-hold seek buttons that move ten
 * seconds per step. Each repeating callback updates a count label. When the next step would pass
 * the edge of the stream, the callback seeks at once and sets a limit flag. The matching end call
 * then either clears that flag or does the seek, logs audience events and hides the overlay. For
 * video type 3, showControllers also rebuilds touch delegates so padded areas around the DVR seek
 * buttons reach the repeatable views, and every method reads the shared mVideoType,
 * enabledSeekButton and dvrDurationMs.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.graphics.Rect
import android.os.Handler
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.transition.Fade
import androidx.transition.TransitionManager
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.util.TouchDelegateComposite
import jp.melrovio.streaksplayer.player.STRPlayBackController
import timber.log.Timber

class LivePlaybackControllerView : FrameLayout, DefaultLifecycleObserver {
    /**
     * These three are lateinit, so any method here that touches the binding or the handler throws
     * UninitializedPropertyAccessException if it runs before they are assigned.
     */
    private lateinit var mBinding: ViewLivePlaybackControllerBinding
    private lateinit var mControllerAutoHideHandler: Handler
    private lateinit var mControllerAutoHideRunnable: () -> Unit
    private var mSeekBarVisibilityGroup: Group? = null
    private var mSeekBarDvrNone: View? = null
    /**
     * Only value 3 enables the repeat overlay and its touch delegates, and values 2 and 4 make
     * showControllers return without showing anything.
     */
    private var mVideoType: Int = 0
    private var mIsInZappingMode: Boolean = false
    var mPlayBackController: STRPlayBackController? = null
    /**
     * Upper bound for forward seeks, compared against currentMsPosition; at its default of 0 no
     * forward step passes enabledRepeatSeekForward.
     */
    private var dvrDurationMs: Long = 0
    /**
     * Checked by all four public repeat entry points; when it is false, a repeat step does nothing
     * and an end call returns early unless it first has a limit flag to clear.
     */
    private var enabledSeekButton: Boolean = false
    // Set when a held seek reaches its limit, and cleared by the release that follows.
    private var repeatForwardLimitReached = false
    /**
     * Rewind counterpart of repeatForwardLimitReached, set and cleared the same way.
     */
    private var repeatRewindLimitReached = false
    /**
     * Screen-coordinate bounds of the DVR seek buttons, padded by the 8dp offset and rewritten on
     * each cacheSeekButtonRect run for type 3.
     */
    private var rewindSeekButtonRect: Rect? = null
    private var forwardSeekButtonRect: Rect? = null

    /**
     * For types other than 3, it clears any touch delegate on the parents of the repeatable views.
     * Otherwise it measures on-screen positions and builds padded hit areas that forward touches
     * to the repeatable views. The clearing and the assignment are posted, so they take effect on
     * a later pass of the main loop rather than during the caller.
     */
    private fun cacheSeekButtonRect() {
        if (mVideoType != 3) {
            (mBinding.forwardRepeatable.parent as? View)?.let {
                it.post {
                    it.touchDelegate = null
                }
            }
            (mBinding.rewindRepeatable.parent as? View)?.let {
                it.post {
                    it.touchDelegate = null
                }
            }
            return
        }

        // The 8dp padding is converted to pixels and truncated, for example density 2.75 gives
        // 22px.
        val offset = (8 * resources.displayMetrics.density).toInt()
        val dvrController = mBinding.dvrController
        val forwardRect = IntArray(2)
            .also { dvrController.forward.getLocationOnScreen(it) }
            .let {
                // For example, a forward button at (500, 1200) of size 100x100 with offset 22
                // gives Rect(478, 1178, 622, 1322).
                Rect(
                    it[0] - offset,
                    it[1] - offset,
                    it[0] + dvrController.forward.width + offset,
                    it[1] + dvrController.forward.height + offset,
                )
            }
        forwardSeekButtonRect = forwardRect
        val forwardRepeatableRect = IntArray(2)
            .also { mBinding.forwardRepeatable.getLocationOnScreen(it) }
            .let {
                // The hit area starts at the padded left edge of the forward button and reaches
                // the right edge of forwardRepeatable, using that view's own top and height.
                Rect(
                    forwardRect.left,
                    it[1],
                    it[0] + mBinding.forwardRepeatable.width,
                    it[1] + mBinding.forwardRepeatable.height,
                )
            }
        val rewindRect = IntArray(2)
            .also { dvrController.rewind.getLocationOnScreen(it) }
            .let {
                Rect(
                    it[0] - offset,
                    it[1] - offset,
                    it[0] + dvrController.rewind.width + offset,
                    it[1] + dvrController.rewind.height + offset,
                )
            }
        rewindSeekButtonRect = rewindRect
        val rewindRepeatableRect = IntArray(2)
            .also { mBinding.rewindRepeatable.getLocationOnScreen(it) }
            .let {
                // This mirrors the forward case: it runs from the left edge of rewindRepeatable to
                // the padded right edge of the rewind button.
                Rect(
                    it[0],
                    it[1],
                    rewindRect.right,
                    it[1] + mBinding.rewindRepeatable.height,
                )
            }
        val forwardTouchDelegate = TouchDelegate(
            forwardRepeatableRect,
            mBinding.forwardRepeatable,
        )
        val rewindTouchDelegate = TouchDelegate(
            rewindRepeatableRect,
            mBinding.rewindRepeatable,
        )
        // A composite is used because a view holds only one touchDelegate, and both delegates must
        // be active on repeatableParent.
        TouchDelegateComposite(mBinding.root).apply {
            addDelegate(forwardTouchDelegate)
            addDelegate(rewindTouchDelegate)
        }.also { composite ->
            mBinding.repeatableParent.let {
                it.post {
                    it.touchDelegate = composite
                }
            }
        }
    }

    /**
     * Maps true to VISIBLE and false to GONE, so hidden buttons also take no layout space.
     */
    private fun setChannelSwitchingButtonVisibility(isVisible: Boolean) {
        setChannelSwitchingButtonVisibility(if (isVisible) VISIBLE else GONE)
    }

    private fun setChannelSwitchingButtonVisibility(visibility: Int) {
        listOf(
            mBinding.liveController.channelSwitching,
            mBinding.broadcastSuspendLayout.channelSwitching,
            mBinding.livePauseLayout.channelSwitching,
            mBinding.dvrEndLayout.channelSwitching,
            mBinding.dvrController.channelSwitching,
        ).forEach {
            it.root.visibility = visibility
        }
    }

    /**
     * Reports whether one more step still lands before dvrDurationMs. For example, at position
     * 50,000 with dvrDurationMs 90,000, count 2 checks 80,000 and is true, while count 3 checks
     * 90,000 and is false. A missing controller or a playing ad also gives false.
     */
    private fun enabledRepeatSeekForward(count: Int): Boolean {
        val playBackController = mPlayBackController ?: return false
        if (playBackController.isPlayingAd) return false
        return playBackController.currentMsPosition + (count + 1) * REWIND_SEEK_VOLUME_MS < dvrDurationMs
    }

    private fun repeatSeekForward(count: Int) {
        hideControllers()
        showRepeatableCountImmediately()
        mBinding.forwardCount.text = when {
            // For example, count 3 shows 30 followed by the suffix, or by 秒 when
            // getRepeatCountSuffix returns null, and count 0 clears the label.
            count > 0 -> "${count * REWIND_SEEK_VOLUME_MS / 1000}${getRepeatCountSuffix() ?: "秒"}"
            else -> ""
        }
    }

    /**
     * The target is the current position plus count times 10,000 ms, clamped to dvrDurationMs. The
     * logged view point is in seconds and comes from the UTC position, for example from 5,000 with
     * count 3 gives 5,030. While playing, it stores the next-seek action and view point, disables
     * the seek button and logs only the from event; otherwise it logs both from and to.
     */
    private fun repeatEndSeekForward(count: Int) {
        val playbackController = mPlayBackController ?: return
        val currentMsPosition = playbackController.currentMsPosition
        val to = currentMsPosition + (count * REWIND_SEEK_VOLUME_MS)
        val from = playbackController.currentPositionAsUTC / 1000L
        when {
            playbackController.isPlaying -> {
                setNextSeekButtonAction("seek/next/to")
                val viewPoint = from + count * REWIND_SEEK_VOLUME_MS / 1000L
                setNextSeekButtonViewPoint(viewPoint)
                setEnabledSeekButton(false)
                sendAudienceLog("seek/next/from", from)
            }

            else -> {
                sendAudienceLog("seek/next/from", from)
                val viewPoint = from + count * REWIND_SEEK_VOLUME_MS / 1000L
                sendAudienceLog("seek/next/to", viewPoint)
            }
        }
        // Clamping means a step past the end lands exactly at dvrDurationMs.
        mPlayBackController?.seekTo(to.coerceAtMost(dvrDurationMs))
        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     * Called once per repeat step with a growing count, and clears the rewind label so only one
     * direction shows. repeatEndForward must run before the flag is set, because the flag would
     * make it skip the seek. Once the flag is set, later steps are ignored, and the next
     * repeatEndForward only clears it.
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

    fun repeatEndForward(count: Int) {
        // This consumes the limit seek already done in repeatingForward, so the release does not
        // seek a second time.
        if (repeatForwardLimitReached) {
            repeatForwardLimitReached = false
            return
        }
        if (!enabledSeekButton) return
        repeatEndSeekForward(count)
    }

    private fun enabledRepeatSeekRewind(count: Int): Boolean {
        val playBackController = mPlayBackController ?: return false
        if (playBackController.isPlayingAd) return false
        // For example, at position 25,000, count 1 checks 5,000 and is true, while count 2 checks
        // -5,000 and is false.
        return playBackController.currentMsPosition - (count + 1) * REWIND_SEEK_VOLUME_MS > 0
    }

    private fun repeatSeekRewind(count: Int) {
        hideControllers()
        showRepeatableCountImmediately()
        mBinding.rewindCount.text = when {
            // The leading minus marks a rewind amount, for example count 2 gives -20 followed by
            // the suffix.
            count > 0 -> "-${count * REWIND_SEEK_VOLUME_MS / 1000}${getRepeatCountSuffix() ?: "秒"}"
            else -> ""
        }
    }

    private fun repeatEndSeekRewind(count: Int) {
        val playbackController = mPlayBackController ?: return
        val currentMsPosition = playbackController.currentMsPosition
        val to = currentMsPosition - (count * REWIND_SEEK_VOLUME_MS)
        val from = playbackController.currentPositionAsUTC / 1000L
        when {
            playbackController.isPlaying -> {
                setNextSeekButtonAction("seek/prev/to")
                val viewPoint = from - count * REWIND_SEEK_VOLUME_MS / 1000L
                setNextSeekButtonViewPoint(viewPoint)
                setEnabledSeekButton(false)
                sendAudienceLog("seek/prev/from", from)
            }

            else -> {
                sendAudienceLog("seek/prev/from", from)
                val viewPoint = from - count * REWIND_SEEK_VOLUME_MS / 1000L
                sendAudienceLog("seek/prev/to", viewPoint)
            }
        }
        // Clamping at 0 keeps a step past the start at the beginning of the stream.
        mPlayBackController?.seekTo(to.coerceAtLeast(0))
        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     * Mirrors repeatingForward: the seek at the limit happens before the flag is set, and the
     * release that follows only clears it.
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

    fun repeatEndRewind(count: Int) {
        if (repeatRewindLimitReached) {
            repeatRewindLimitReached = false
            return
        }
        if (!enabledSeekButton) return
        repeatEndSeekRewind(count)
    }

    private fun showRepeatableCountImmediately() {
        mBinding.repeatableBg.visibility = VISIBLE
        mBinding.forwardCount.visibility = VISIBLE
        mBinding.rewindCount.visibility = VISIBLE
    }

    /**
     * Visibility changes made after beginDelayedTransition fade out over 300 ms. The labels are
     * cleared only after the same 300 ms, so their text stays readable during the fade.
     */
    private fun hideRepeatableCount() {
        val root = mBinding.repeatableBg.parent as ViewGroup
        val fade = Fade(Fade.OUT)
        fade.duration = 300
        TransitionManager.beginDelayedTransition(root, fade)
        mBinding.repeatableBg.visibility = GONE
        mBinding.forwardCount.postDelayed({ mBinding.forwardCount.text = "" }, 300)
        mBinding.rewindCount.postDelayed({ mBinding.rewindCount.text = "" }, 300)
        mBinding.forwardCount.visibility = GONE
        mBinding.rewindCount.visibility = GONE
    }

    /**
     * Same end state as hideRepeatableCount but with no transition, and the texts are cleared at
     * once.
     */
    private fun hideRepeatableCountImmediately() {
        mBinding.repeatableBg.visibility = GONE
        hideRepeatableForwardCountImmediately()
        hideRepeatableRewindCountImmediately()
    }

    private fun hideRepeatableForwardCountImmediately() {
        mBinding.forwardCount.text = ""
        mBinding.forwardCount.visibility = GONE
    }

    private fun hideRepeatableRewindCountImmediately() {
        mBinding.rewindCount.text = ""
        mBinding.rewindCount.visibility = GONE
    }

    /**
     * Shows the overlay only when a controller exists, no ad is playing and the video type is 3.
     */
    private fun showRepeatable() {
        val playbackController = mPlayBackController ?: return
        if (playbackController.isPlayingAd) return
        if (mVideoType != 3) {
            return
        }
        mBinding.repeatableParent.visibility = VISIBLE
        mBinding.rewindRepeatable.visibility = VISIBLE
        mBinding.forwardRepeatable.visibility = VISIBLE
    }

    internal fun hideRepeatable() {
        mBinding.repeatableParent.visibility = GONE
        mBinding.rewindRepeatable.visibility = GONE
        mBinding.forwardRepeatable.visibility = GONE
    }

    // ビュー表示の自動非表示タイミングの延長
    private fun extendTimeToAutoHide(milliSecondsToAutoHide: Long = CONTROLLER_INVISIBLE_INTERVAL) {
        showControllers(milliSecondsToAutoHide)
    }

    /** コントローラービューの Visibility 切り替え */
    fun changeVisibilityControllers() {
        // Any state other than VISIBLE, including INVISIBLE from hideControllers, takes the show
        // branch. showRepeatable runs even when showControllers returns early.
        if (mBinding.controllers.visibility == VISIBLE) {
            hideControllers()
            hideRepeatable()
        } else {
            showControllers()
            showRepeatable()
        }
    }

    // コントローラービューの Visibility を自動非表示にする
    private fun showControllers(milliSecondsToAutoHide: Long = CONTROLLER_INVISIBLE_INTERVAL) {
        // Zapping mode takes priority over every other check, so nothing is shown or rescheduled.
        if (mIsInZappingMode) {
            Timber.d("showControllers: Ignored. mIsInZappingMode is true")
            return
        }
        if (
            mVideoType == 4
            || mVideoType == 2
        ) {
            return
        }
        mBinding.controllers.visibility = VISIBLE
        // removeCallbacksAndMessages(null) drops every pending message on this handler, leaving
        // exactly one auto-hide pending.
        mControllerAutoHideHandler.removeCallbacksAndMessages(null)
        mControllerAutoHideHandler.postDelayed(
            mControllerAutoHideRunnable,
            milliSecondsToAutoHide,
        )
        updateSeekBarVisibility()
        // The rects are measured after the controllers become visible, because getLocationOnScreen
        // depends on the current layout.
        cacheSeekButtonRect()
    }

    // コントローラービューの Visibility をすぐ INVISIBLE にする
    internal fun hideControllers() {
        // INVISIBLE keeps the panel's layout space, and cancelling pending callbacks stops a stale
        // auto-hide from firing later.
        mBinding.controllers.visibility = INVISIBLE
        mControllerAutoHideHandler.removeCallbacksAndMessages(null)
        updateSeekBarVisibility()
    }

    // コントローラービューの表示状態等に応じ、SeekBar の表示状態を設定する
    private fun updateSeekBarVisibility() {
        // Without a controller, both seek-bar views are hidden, and ?. skips any view that is
        // null.
        if (mPlayBackController == null) {
            mSeekBarVisibilityGroup?.visibility = INVISIBLE
            mSeekBarDvrNone?.visibility = INVISIBLE
            return
        }
        if (
            // 広告再生中ではなく
            !mPlayBackController!!.isPlayingAd &&
            // コントローラが表示中で
            mBinding.controllers.isVisible &&
            // ライブ or DVR コントローラが表示されているければ
            (mBinding.liveController.root.isVisible || mBinding.dvrController.root.isVisible)
        ) {
            // seekBar を表示し、seekBarNone は隠す。
            mSeekBarVisibilityGroup?.visibility = VISIBLE
            mSeekBarDvrNone?.visibility = INVISIBLE
            // ライブコントローラ表示中で先頭から再生が非表示なら、seekBarNone を表示する。
            if (mBinding.liveController.root.isVisible &&
                !mBinding.liveController.playFromBeginning.isVisible
            ) {
                mSeekBarVisibilityGroup?.visibility = INVISIBLE
                mSeekBarDvrNone?.visibility = VISIBLE
            }
        } else {
            // それ以外は、表示するものなし
            mSeekBarVisibilityGroup?.visibility = INVISIBLE
            mSeekBarDvrNone?.visibility = INVISIBLE
        }
    }

    companion object {
        /**
         * This is the default delay before the controllers auto-hide.
         */
        internal const val CONTROLLER_INVISIBLE_INTERVAL = 2500L // 2.5秒 [ms]
        /**
         * One step of both forward and rewind seeks is 10,000 ms, which the labels show as 10
         * seconds per count.
         */
        private const val REWIND_SEEK_VOLUME_MS = 10 * 1000
    }
}
