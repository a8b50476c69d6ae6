package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Watches a horizontal row: once a drag turns out more horizontal than vertical, onSwipeEnabled is
 * called with false so the surrounding pager stops taking the swipe; it is called with true when
 * the touch ends.
 */
class MyPageFavoriteHorizontalScrollTouchListener(
    private val onSwipeEnabled: (Boolean) -> Unit
) : RecyclerView.OnItemTouchListener {

    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(e.x - startX) > abs(e.y - startY)) {
                    onSwipeEnabled(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onSwipeEnabled(true)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
