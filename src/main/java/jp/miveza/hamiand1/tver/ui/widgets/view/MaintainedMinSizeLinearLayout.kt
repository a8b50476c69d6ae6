/*
 * Keeps each child of a LinearLayout from shrinking below a minimum size along the layout's
 * orientation. onMeasure measures normally first. It then pins any visible child that came out
 * below its minimum: the size is fixed at the minimum, the weight is cleared, and the layout is
 * measured once more. The minimums live only in the nested LayoutParams. Only XML inflation
 * through generateLayoutParams(attrs) reads them from attributes; every other constructor leaves
 * both at 0, and a 0 minimum never triggers pinning.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import jp.miveza.hamiand1.R

/**
 * Childviewの最小サイズを意識するLinearLayout
 *
 * orientation=horizontal (横方向に並んだ時) の最小幅を意識する。
 * orientation=vertical (縦方向に並んだ時) の最小高さを意識する。
 *
 * これを含むLinearLayoutの最小サイズを無視し親Viewの制限サイズ内で子Viewの最小サイズを保つように調整する。
 *
 * LayoutParamsにのみ最小サイズの指定ができる
 */
class MaintainedMinSizeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Set when any child's params change, so the second measure pass runs only when something
        // was pinned.
        var needsRelayout = false
        for (child in children) {
            if (child.visibility == View.GONE) {
                // 見えていないViewは無視
                continue
            }
            // Children whose params are not this class's LayoutParams are never adjusted.
            val params = child.layoutParams
            if (params is LayoutParams) {
                // 最小サイズを下回っている場合は最小サイズで固定する
                // (layout_weightは除去)
                when (orientation) {
                    HORIZONTAL -> {
                        // Example: a weighted child measured at 40px with minWidth 60px gets width
                        // 60 and weight 0, and the second pass measures it at 60px.
                        if (child.measuredWidth < params.minWidth) {
                            params.width = params.minWidth
                            // The change to the params persists, so on every later measure this
                            // child keeps the fixed size and no longer shares leftover space by
                            // weight.
                            params.weight = 0f
                            needsRelayout = true
                        }
                    }
                    VERTICAL -> {
                        if (child.measuredHeight < params.minHeight) {
                            params.height = params.minHeight
                            params.weight = 0f
                            needsRelayout = true
                        }
                    }
                }
            }
        }
        if (needsRelayout) {
            // Measure again so the changed params take effect in this pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * ViewGroup.LayoutParamsをこのViewのLayoutParamsに変換する
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams {
        // lp has the static type ViewGroup.LayoutParams, so this picks the constructor that sets
        // both minimums to 0.
        return LayoutParams(lp)
    }

    /**
     * The default fills the cross axis and wraps along the orientation axis.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return when (orientation) {
            HORIZONTAL -> LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            VERTICAL -> LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            else -> LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * minWidth applies only in HORIZONTAL orientation and minHeight only in VERTICAL; onMeasure
     * ignores the other value.
     */
    class LayoutParams: LinearLayout.LayoutParams {

        val minWidth: Int
        val minHeight: Int

        constructor(width: Int, height: Int)
            : super(width, height) {
            minWidth = DEFAULT_MIN_WIDTH
            minHeight = DEFAULT_MIN_HEIGHT
        }

        constructor(width: Int, height: Int, weight: Float)
            : super(width, height, weight) {
            minWidth = DEFAULT_MIN_WIDTH
            minHeight = DEFAULT_MIN_HEIGHT
        }

        constructor(source: ViewGroup.LayoutParams)
            : super(source) {
            minWidth = DEFAULT_MIN_WIDTH
            minHeight = DEFAULT_MIN_HEIGHT
        }

        /**
         * This copies the minimums from source and falls back to 0 when source is null.
         */
        constructor(source: LayoutParams?)
            : super(source) {
            minWidth = source?.minWidth ?: DEFAULT_MIN_WIDTH
            minHeight = source?.minHeight ?: DEFAULT_MIN_HEIGHT
        }

        constructor(source: ViewGroup.MarginLayoutParams)
            : super(source) {
            minWidth = DEFAULT_MIN_WIDTH
            minHeight = DEFAULT_MIN_HEIGHT
        }

        constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
            context.obtainStyledAttributes(attrs, R.styleable.MaintainedMinSizeLinearLayout_Layout).apply {
                // styleable内の並び: 0 = 最小高さ, 1 = 最小幅
                minWidth = getDimensionPixelSize(
                    1,
                    DEFAULT_MIN_WIDTH
                )
                minHeight = getDimensionPixelSize(
                    0,
                    DEFAULT_MIN_HEIGHT
                )
                // The TypedArray is recycled only after both values have been read.
                recycle()
            }
        }

        companion object {
            private const val DEFAULT_MIN_HEIGHT = 0
            private const val DEFAULT_MIN_WIDTH = 0
        }

    }
}
