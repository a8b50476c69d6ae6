/*
 * Touch delegate that passes each event to a list of child delegates, so one parent view can widen
 * the touch areas of several children.
 */
package jp.callevex.tverplayer.ui.player

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

class TouchDelegateComposite(view: View): TouchDelegate(Rect(), view) {
    private val delegates = mutableListOf<TouchDelegate>()

    fun addDelegate(delegate: TouchDelegate) {
        delegates.add(delegate)
    }

    fun clearDelegate() {
        delegates.clear()
    }

    // Every delegate gets the event; handled if any of them handled it.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY
        var ret = false
        delegates.forEach {
            // A delegate may offset the event into its own view's coordinates, so the location is
            // reset before each call.
            event.setLocation(x, y)
            // The non-short-circuit or still calls later delegates after one returns true.
            ret = ret or it.onTouchEvent(event)
        }
        return ret
    }
}
