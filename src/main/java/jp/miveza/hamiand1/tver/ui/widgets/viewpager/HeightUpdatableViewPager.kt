/*
 * Gives a `ViewPager` the height of its current page instead of a fixed or stretched height. Both
 * measuring and `updatePagerHeight` need a `ChildViewReferencablePagerAdapter` to find the page
 * view. Any other adapter is logged as an error, and the pager falls back to normal measuring.
 */
package jp.miveza.hamiand1.tver.ui.widgets.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import jp.miveza.hamiand1.tver.extension.setHeight
import timber.log.Timber

class HeightUpdatableViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Sets the pager height from the current page's last measured height, and does nothing when
     * the page is missing or measured 0.
     */
    fun updatePagerHeight() {
        val adapter = adapter
        val child: View? = if (adapter is ChildViewReferencablePagerAdapter) {
            adapter.peekChild(currentItem)
        } else {
            if (adapter != null) {
                Timber.e("ChildViewReferencablePagerAdapter required $adapter")
            }
            null
        }
        child
            ?.takeIf { it.measuredHeight > 0 }
            ?.let { setHeight(it.measuredHeight) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adapter = adapter
        val child: View? = if (adapter is ChildViewReferencablePagerAdapter) {
            adapter.peekChild(currentItem)
        } else {
            if (adapter != null) {
                Timber.e("ChildViewReferencablePagerAdapter required $adapter")
            }
            null
        }
        var height = child
            ?.also {
                // Measuring with an `UNSPECIFIED` height lets the page report its full content
                // height. For example, 480 px is then passed to the superclass as `EXACTLY` 480.
                it.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            }
            ?.measuredHeight
            ?: 0

        // Fix the pager height to the measured height of the current page
        super.onMeasure(
            widthMeasureSpec,
            if (height > 0) MeasureSpec.makeMeasureSpec(
                height, MeasureSpec.EXACTLY
            ) else heightMeasureSpec
        )
    }

}
