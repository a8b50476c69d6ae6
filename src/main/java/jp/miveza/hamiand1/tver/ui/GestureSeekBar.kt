/*
 * Keeps an Android Q+ system gesture exclusion area around the seek bar's thumb, so swipes near it
 * move the thumb instead of starting a system gesture. The area is rebuilt after layout changes
 * and on every draw, because the thumb moves with progress.
 */
package jp.miveza.hamiand1.tver.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

/**
 * スワイプジェスチャーと競合するのを回避するためにサムコントロールの限定的なジェスチャーの除外を設定するシークバー
 */
class GestureSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyle) {
    private val gestureExclusionRects = mutableListOf<Rect>()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) updateGestureExclusion()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateGestureExclusion()
    }

    private fun updateGestureExclusion() {
        // The exclusion API exists only from Android Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        // Cleared first so the list holds just the current thumb's rect.
        gestureExclusionRects.clear()
        thumb?.let { thumb ->
            gestureExclusionRects += thumb.copyBounds().apply {
                // Each side widens by twice the thumb width: a thumb at 100–120 gives 60–160. Top
                // and bottom are multiplied by 5, not offset, so a top of 0 stays 0.
                left = thumb.bounds.left - (thumb.bounds.right - thumb.bounds.left) * 2
                right = thumb.bounds.right + (thumb.bounds.right - thumb.bounds.left) * 2
                top = thumb.bounds.top * 5
                bottom = thumb.bounds.bottom * 5
            }
        }
        systemGestureExclusionRects = gestureExclusionRects
    }
}
