package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue

/**
 * Touch listener for the home screen's horizontally scrolling components (RecyclerView).
 *
 * While a touch is in progress the pager's user input is turned off, so the horizontal scroll
 * wins over the pager's swipe.
 */
class HorizontalHomeComponentTouchListener(
    val isUserInputEnablePager: (Boolean) -> Unit,
) : RecyclerView.OnItemTouchListener {

    /**
     * X of the latest ACTION_DOWN. Horizontal movement is measured from here.
     */
    private var startX: Float = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                isUserInputEnablePager.invoke(false)
            }
            // Once the finger moves sideways the parent may no longer take the touch events
            MotionEvent.ACTION_MOVE -> {
                if ((e.x - startX).absoluteValue >= 2) {
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isUserInputEnablePager.invoke(true)
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
