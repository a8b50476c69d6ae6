/*
 * A ViewPager whose swipe paging can be turned off at runtime through isSwipeEnabled.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    var isSwipeEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When swiping is disabled, returning false without calling super leaves touches to child
        // views and never drags pages.
        return isSwipeEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isSwipeEnabled && super.onTouchEvent(ev)
    }
}
