/*
 * Keeps horizontal drags on the billboard while letting a mostly vertical drag pass back to the
 * parent. The start point comes from raw screen coordinates on down. Each move compares absolute
 * deltas against it, and up resets it. The listener only toggles the parent's intercept flag and
 * never consumes an event.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.billboard

import android.view.MotionEvent
import android.view.View
import jp.miveza.hamiand1.feature.home.widgets.views.V6HomeOnInterceptTouchListener

/**
 * Billboard の TouchListener.
 * タッチ開始時は親の Intercept を禁止し、縦方向の移動が大きいときは親の Intercept を許可する.
 */
object V6HomeBillboardInterceptTouchListener : V6HomeOnInterceptTouchListener {

    /**
     * The singleton holds one start point, shared by every view that uses this listener.
     */
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(view: View, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                startY = event.rawY
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val xDiff = kotlin.math.abs(event.rawX - startX)
                val yDiff = kotlin.math.abs(event.rawY - startY)
                // A tie keeps the parent blocked.
                if (yDiff > xDiff) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                startX = 0f
                startY = 0f
            }
            else -> Unit
        }
        return false
    }
}
