/*
 * Keeps a horizontal swipe with the touched view and hands a vertical drag back to its parent. On
 * down it stores the raw start point and blocks parent interception. On move it lifts that block
 * once vertical travel exceeds horizontal, and on up it resets the start. Being an object, it
 * gives every view that uses it one shared start point.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard

import android.view.MotionEvent
import android.view.View

import jp.miveza.hamiand1.tver.ui.widgets.view.OnInterceptTouchListener

import kotlin.math.abs

object BillboardInterceptTouchListener : OnInterceptTouchListener {
    private var startX = 0f
    private var startY = 0f
    override fun onInterceptTouchEvent(view: View, ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 横スクロールする場合は、親のスクロールを禁止する
                startX = ev.rawX
                startY = ev.rawY
                // 縦スクロールを無効化
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = abs(ev.rawX - startX)
                val diffY = abs(ev.rawY - startY)
                if (diffY > diffX) {
                    // 縦スクロールは親に任せる
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                startX = 0f
                startY = 0f
            }
        }
        // Never claims the event; it only steers whether the parent may intercept.
        return false
    }
}
