/*
 * Lays out children left to right in rows, starting a new row when the next child, horizontal
 * margins included, would exceed the width minus padding. onMeasure measures every visible child
 * and sums row widths and heights to report a content size. onLayout repeats the row split at the
 * final width, stores each row's views, height and width in the member lists, then positions the
 * rows one below another. Rows are aligned left, centered or right by the gravity attribute, and
 * left and right are swapped under a right-to-left locale. The layout-param overrides supply
 * MarginLayoutParams, which the margin casts in both passes rely on.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.text.TextUtilsCompat
import java.util.Collections
import java.util.Locale
import jp.miveza.hamiand1.R

open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ViewGroup(context, attrs, defStyle) {
    /**
     * Rows of views, row heights and row widths rebuilt by each onLayout pass; index i in each
     * list describes the same row.
     */
    protected var mAllViews: MutableList<MutableList<View>> = mutableListOf()
    protected var mLineHeight: MutableList<Int> = mutableListOf()
    private var mLineWidth: MutableList<Int> = mutableListOf()
    /**
     * Row being filled during onLayout; it is replaced with a new list at each wrap, so rows
     * already added to mAllViews stay intact.
     */
    private var lineViews = mutableListOf<View>()
    private var mGravity: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        // Defaults to LEFT when the attribute is not set.
        mGravity = array.getInt(R.styleable.FlowLayout_gravity, LEFT)
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Only LEFT and RIGHT are mirrored; CENTER is kept.
            mGravity = if (mGravity == LEFT) RIGHT else if (mGravity == RIGHT) LEFT else mGravity
        }
        array.recycle()
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        // wrap_content
        var flowLayoutWidth = 0
        // Size of the row being accumulated; flowLayoutWidth keeps the widest finished row and
        // flowLayoutHeight the sum of finished row heights.
        var rowWidth = 0
        var rowHeight = 0
        var flowLayoutHeight = 0
        val cCount = this.childCount
        for (i in 0 until cCount) {
            val child = getChildAt(i)
            // A GONE child takes no space, but if it is the last child the open row must still be
            // closed here, because the closing step at the end of the loop is skipped.
            if (child.visibility == View.GONE) {
                if (i == cCount - 1) {
                    flowLayoutWidth = flowLayoutWidth.coerceAtLeast(rowWidth)
                    flowLayoutHeight += rowHeight
                }
                continue
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Wrap: the finished row is committed and the child starts the new row. Example:
            // available width 300, row width 250 and child width 80 give 330 > 300, so rowWidth
            // becomes 80.
            if (rowWidth + childWidth > width - paddingLeft - paddingRight) {
                flowLayoutWidth = flowLayoutWidth.coerceAtLeast(rowWidth)
                rowWidth = childWidth
                flowLayoutHeight += rowHeight
                rowHeight = childHeight
            } else {
                rowWidth += childWidth
                rowHeight = rowHeight.coerceAtLeast(childHeight)
            }
            if (i == cCount - 1) {
                flowLayoutWidth = flowLayoutWidth.coerceAtLeast(rowWidth)
                flowLayoutHeight += rowHeight
            }
        }
        // Under EXACTLY the parent's size is used; otherwise the content size plus padding is
        // reported as is.
        flowLayoutWidth = if (modeWidth == MeasureSpec.EXACTLY) width else flowLayoutWidth + paddingLeft + paddingRight
        flowLayoutHeight = if (modeHeight == MeasureSpec.EXACTLY) height else flowLayoutHeight + paddingTop + paddingBottom
        setMeasuredDimension(flowLayoutWidth, flowLayoutHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Row data is rebuilt from scratch on every layout pass, so rows from an earlier width do
        // not linger.
        mAllViews.clear()
        mLineHeight.clear()
        mLineWidth.clear()
        lineViews.clear()
        val width = width
        val cCount = childCount
        var lineWidth = 0
        var lineHeight = 0
        var i = 0
        while (i < cCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                i++
                continue
            }
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Same wrap rule as onMeasure, applied to the laid-out width; lineHeight restarts from
            // the new child's height plus vertical margins.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - paddingLeft - paddingRight) {
                mLineHeight.add(lineHeight)
                mAllViews.add(lineViews)
                mLineWidth.add(lineWidth)
                lineWidth = 0
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin
                lineViews = ArrayList()
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin
            lineHeight = lineHeight.coerceAtLeast(childHeight + lp.topMargin + lp.bottomMargin)
            lineViews.add(child)
            i++
        }
        // The last row is never closed inside the loop, so it is added here; with no visible
        // children this adds one empty row of width and height 0.
        mLineHeight.add(lineHeight)
        mLineWidth.add(lineWidth)
        mAllViews.add(lineViews)
        var left = paddingLeft
        var top = paddingTop
        val lineNum = mAllViews.size
        for (i in 0 until lineNum) {
            lineViews = mAllViews[i]
            lineHeight = mLineHeight[i]
            lineWidth = mLineWidth[i]
            when (mGravity) {
                LEFT -> left = paddingLeft
                // Example: width 300, row width 200 and padding 10 give left = 50.
                CENTER -> left = paddingLeft + (width - paddingLeft - paddingRight - lineWidth) / 2
                // The row starts so that it ends flush with the right padding, and it is reversed
                // so the first child lands rightmost; the reversal changes the list stored in
                // mAllViews.
                RIGHT -> {
                    left = width - lineWidth - paddingRight
                    Collections.reverse(lineViews)
                }
            }
            val size = lineViews.size
            for (j in 0 until size) {
                val child = lineViews[j]
                if (child.visibility == View.GONE) {
                    continue
                }
                val lp = child.layoutParams as MarginLayoutParams
                val lc = left + lp.leftMargin
                val tc = top + lp.topMargin
                val rc = lc + child.measuredWidth
                val bc = tc + child.measuredHeight
                child.layout(lc, tc, rc, bc)
                // Advances by the child's full footprint, margins included, which matches how
                // lineWidth was summed.
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
            // Rows stack by their stored height, which already includes vertical margins.
            top += lineHeight
        }
    }

    companion object {
        private const val LEFT = -1
        private const val CENTER = 0
        private const val RIGHT = 1
    }
}
