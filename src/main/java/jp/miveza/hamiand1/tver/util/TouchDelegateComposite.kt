/*
 * Passes each touch event to every registered TouchDelegate, so one view can host several enlarged
 * touch areas. The superclass gets an empty rect, so only this override decides the result.
 */
package jp.miveza.hamiand1.tver.util

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

class TouchDelegateComposite(view: View) : TouchDelegate(Rect(), view) {
    private val delegates = mutableListOf<TouchDelegate>()

    fun addDelegate(delegate: TouchDelegate) {
        delegates.add(delegate)
    }

    fun clearDelegate() {
        delegates.clear()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 全ての delegate に生座標でイベントを渡し、いずれかが処理すれば true を返す
        var res = false
        val x = event.rawX
        val y = event.rawY
        for (d in this.delegates) {
            // A delegate may move the event's location, so it is reset to the raw coordinates
            // before each call. The "|| res" keeps the result true once any delegate handles the
            // event, while the remaining delegates are still called.
            event.setLocation(x, y)
            if (d.onTouchEvent(event) || res) {
                res = true
            }
        }
        return res
    }
}
