/*
 * Draws a horizontal row of small circular dots and highlights one of them. Setting numOfViews
 * rebuilds the row with that many fixed-size DotView children, then re-applies position so the
 * highlight lands on a valid dot. Setting position wraps the index into the dot range and sets
 * isActivate on every child. Each DotView repaints only when its own flag changes. The addView
 * overrides keep any non-DotView child out of the layout, so the row holds only dots.
 */
package jp.miveza.hamiand1.tver.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.extension.dpToPx
import kotlin.math.round

class DotIndicator @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each dot is a square INDICATOR_SIZE (6 dp) wide, rounded to whole pixels, so the 3 dp radius
     * circle drawn inside exactly fills it.
     */
    private val indicatorSize =
        round(context.dpToPx(INDICATOR_SIZE)).toInt()
    // Applied on both sides of each dot, so neighbouring dots end up INDICATOR_DISTANCE apart
    private val indicatorDistance =
        context.dpToPx(INDICATOR_DISTANCE / 2F).toInt()
    init {
        orientation = HORIZONTAL
    }

    var numOfViews: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            removeAllViews()
            for (i in 0 until value) {
                val dotView = DotView(context).apply {
                    layoutParams = (LayoutParams(indicatorSize, indicatorSize)).apply {
                        marginStart = indicatorDistance
                        marginEnd = indicatorDistance
                    }
                }
                addView(dotView)
            }
            // Re-assigning the stored position runs its setter against the new children, which all
            // start inactive. This wraps the index into the new count and highlights the right
            // fresh dot.
            this.position = position
        }

    var position: Int = 0
        set(value) {
            // With no dots there is nothing to wrap into, so the requested value is dropped and
            // the field keeps its old value.
            if (numOfViews <= 0) {
                return
            }

            // Wrap the requested position into the range of existing dots
            var nextPos = value
            // For example, with 5 dots, -1 becomes 4 and 7 becomes 2.
            while (nextPos < 0) {
                nextPos += numOfViews
            }
            while (nextPos >= numOfViews) {
                nextPos -= numOfViews
            }
            field = nextPos

            for (i in 0 until childCount) {
                val view = getChildAt(i)
                (view as DotView).isActivate = i == nextPos
            }
        }

    /**
     * Only DotView children are added; any other view, including ones inflated from XML, is
     * dropped without error.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is DotView) {
            super.addView(child, index, params)
        }
    }

    override fun addViewInLayout(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams?,
        preventRequestLayout: Boolean
    ): Boolean {
        return if (child is DotView) {
            super.addViewInLayout(child, index, params, preventRequestLayout)
        } else {
            false
        }
    }

    private inner class DotView(context: Context) : View(context) {

        /**
         * Changing the flag swaps the fill colour and redraws, while assigning the same value does
         * nothing.
         */
        var isActivate = false
            set(value) {
                if (field == value) {
                    return
                }
                field = value
                val colorRes = if (value) {
                    R.color.indicator_on_color
                } else {
                    R.color.indicator_off_color
                }
                paint.color = context.getColor(colorRes)
                invalidate()
            }

        private val paint = Paint()
        private val paintStroke = Paint()

        private val indicatorRadius =
            context.dpToPx(INDICATOR_RADIUS)
        /**
         * With a 3 dp radius and a 0.8 dp stroke, the ring is centred at 2.2 dp, so its outer edge
         * at 2.6 dp stays inside the filled circle.
         */
        private val strokeRadius =
            context.dpToPx(INDICATOR_RADIUS - INDICATOR_STROKE_WIDTH)

        init {
            with(paint) {
                strokeCap = Paint.Cap.ROUND
                style = Paint.Style.FILL
                isAntiAlias = true
                color = context.getColor(R.color.indicator_off_color)
            }
            with(paintStroke) {
                strokeCap = Paint.Cap.ROUND
                style = Paint.Style.STROKE
                isAntiAlias = true
                color = context.getColor(R.color.indicator_off_stroke_color)
                strokeWidth = context.dpToPx(INDICATOR_STROKE_WIDTH)
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val cx = width / 2F
            val cy = height / 2F
            canvas.drawCircle(cx, cy, indicatorRadius, paint)
            // Inactive dots get the off fill plus an outline ring, while the active dot is a plain
            // filled circle in the on colour.
            if (!isActivate) {
                canvas.drawCircle(cx, cy, strokeRadius, paintStroke)
            }
        }
    }

    companion object {
        private const val INDICATOR_SIZE = 6
        private const val INDICATOR_DISTANCE = 4
        private const val INDICATOR_RADIUS = 3
        private const val INDICATOR_STROKE_WIDTH = 0.8
    }
}
