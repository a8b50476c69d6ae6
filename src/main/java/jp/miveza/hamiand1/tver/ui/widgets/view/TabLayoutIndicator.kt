/*
 * TabLayout that paints an inactive-dot drawable over each tab's bounds before its normal drawing,
 * so the dots sit underneath. updateIndicator records an idle flag and a current index, then
 * invalidates. While idle, the current tab gets no dot.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import jp.miveza.hamiand1.R

class TabLayoutIndicator : TabLayout {
    private var isIdle = false
    private var current = -1
    private var inactiveDrawable: Drawable? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loaded on attach; until then the draws do nothing because the drawable is null.
        inactiveDrawable = ResourcesCompat.getDrawable(resources, R.drawable.pager_indicator_dot_inactive, null)
    }

    override fun onDraw(canvas: Canvas) {
        drawTabIndicator(canvas)
        super.onDraw(canvas)
    }

    private fun drawTabIndicator(canvas: Canvas) {
        val tabCount = tabCount
        for (i in 0 until tabCount) {
            // Do not draw the inactive indicator underneath the current item while idle
            if (isIdle && (current == i)) continue

            val tab = getTabAt(i) ?: continue

            tab.view?.let { view ->
                inactiveDrawable?.setBounds(view.left, view.top, view.right, view.bottom)
                inactiveDrawable?.draw(canvas)
            }
        }
    }

    /**
     * The default of -1 matches no tab.
     */
    fun updateIndicator(isIdle: Boolean, current: Int = -1) {
        this.isIdle = isIdle
        this.current = current
        invalidate()
    }
}
