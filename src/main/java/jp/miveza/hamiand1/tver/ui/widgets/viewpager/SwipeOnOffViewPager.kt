/*
 * Adds a `ViewPager` flag that turns user swiping on and off.
 */
package jp.miveza.hamiand1.tver.ui.widgets.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeOnOffViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var swipeEnabled: Boolean = true

    // Cancel events are always passed through so an ongoing drag can be reset
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return (swipeEnabled || (ev?.action == MotionEvent.ACTION_CANCEL)) && super.onTouchEvent(ev)
    }

    /**
     * When disabled, no touch is intercepted, so child views still receive touches, and the
     * pager's own touch handling returns false for them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return (swipeEnabled || (ev?.action == MotionEvent.ACTION_CANCEL)) && super.onInterceptTouchEvent(
            ev
        )
    }

}
