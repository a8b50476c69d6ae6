/*
 * Applies the same thumb gesture exclusion as GestureSeekBar, and adds a long-press mode. Touches
 * go to the seek bar first, and on each move the time since the down event is checked. Once it
 * reaches the system long-press timeout, the thumb switches to the 28dp drawable with haptic
 * feedback. Up or cancel restores the 16dp thumb. After each switch, layout, redraw and an
 * exclusion update are requested, because the thumb's bounds change.
 */
package jp.miveza.hamiand1.tver.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.res.ResourcesCompat

import jp.miveza.hamiand1.R

/**
 * スワイプジェスチャーと競合するのを回避するためにサムコントロールの限定的なジェスチャーの除外を設定するシークバー
 * また、長押しを判定してサムを大きく表示する
 */
class LiveGestureSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyle) {

    companion object {
        private const val EXCLUSION_RECT_HORIZONTAL_EXTENSION_FACTOR: Int = 2
        private const val EXCLUSION_RECT_VERTICAL_EXTENSION_FACTOR: Int = 5
    }

    private var isLongPressed: Boolean = false
    private var touchDownTime: Long = 0L

    private val gestureExclusionRects = mutableListOf<Rect>()
    /**
     * Read once when the view is constructed.
     */
    private val longPressTimeout: Long = ViewConfiguration.getLongPressTimeout().toLong()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) updateGestureExclusion()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateGestureExclusion()
    }

    private fun updateGestureExclusion() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        gestureExclusionRects.clear()
        thumb?.let { thumb ->
            gestureExclusionRects += thumb.copyBounds().apply {
                // Horizontally the rect extends twice the thumb width on each side. Vertically the
                // bounds are scaled, so a top of 4 and a bottom of 24 become 20 and 120.
                left = thumb.bounds.left - (thumb.bounds.right - thumb.bounds.left) * EXCLUSION_RECT_HORIZONTAL_EXTENSION_FACTOR
                right = thumb.bounds.right + (thumb.bounds.right - thumb.bounds.left) * EXCLUSION_RECT_HORIZONTAL_EXTENSION_FACTOR
                top = thumb.bounds.top * EXCLUSION_RECT_VERTICAL_EXTENSION_FACTOR
                bottom = thumb.bounds.bottom * EXCLUSION_RECT_VERTICAL_EXTENSION_FACTOR
            }
        }
        systemGestureExclusionRects = gestureExclusionRects
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Calling super first keeps normal seeking working, and its result is returned whatever
        // the long-press handling does.
        val handled = super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
                isLongPressed = false
            }
            MotionEvent.ACTION_MOVE -> {
                val now = System.currentTimeMillis()
                // The check runs only on moves, so holding still without moving never enters
                // long-press mode. isLongPressed makes the switch happen once per touch.
                if (!isLongPressed && now - touchDownTime >= longPressTimeout) {
                    isLongPressed = true
                    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    thumb = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_video_seek_bar_thumb_28dp,
                        null
                    )
                    // Both thumb sizes use the same offset dimension.
                    setThumbOffset(resources.getDimensionPixelSize(R.dimen.player_seekbar_thumb_offset))
                    requestLayout()
                    invalidate()
                    // onLayout and onDraw refresh the exclusion again once the requested layout
                    // and redraw run.
                    updateGestureExclusion()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isLongPressed = false
                // This runs on every up or cancel, even when no long press happened.
                thumb = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_video_seek_bar_thumb_16dp,
                    null
                )
                setThumbOffset(resources.getDimensionPixelSize(R.dimen.player_seekbar_thumb_offset))
                requestLayout()
                invalidate()
                updateGestureExclusion()
            }
        }
        return handled
    }
}
