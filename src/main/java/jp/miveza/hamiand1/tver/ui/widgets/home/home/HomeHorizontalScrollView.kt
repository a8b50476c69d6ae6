/*
 * Lets a horizontal row scroll inside a pager without the two fighting over touches. Pager input
 * is switched off on touch-down through a callback set by setIsUserInputEnablePager. A drag of two
 * pixels or more tells the parent not to intercept. The callback switches pager input back on when
 * the touch ends.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import kotlin.math.abs

/**
 * タッチ中はViewPager側のユーザー入力を無効にし、タッチ終了時に有効へ戻す。
 *
 * onInterceptTouchEvent:横方向と判定出来る場合は親のタッチイベントの横取りを遮断する。
 */
class HomeHorizontalScrollView(
    context: Context,
    attrs: AttributeSet
) : HorizontalScrollView(context, attrs) {

    /**
     * Stays null until the setter is called, and until then every toggle is skipped.
     */
    private var isUserInputEnablePager: ((isEnable: Boolean) -> Unit)? = null
    private var startX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                isUserInputEnablePager?.invoke(false)
            }

            MotionEvent.ACTION_MOVE -> {
                // The threshold is two pixels: from a start of 100, a move to 101.5 changes
                // nothing, but a move to 102 blocks the parent.
                if (abs(ev.x - startX) >= 2f) {
                    // horizontalScrollViewのスクロール操作が優先されるようにparentのタッチイベントを遮断する
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isUserInputEnablePager?.invoke(true)
            }

            else -> Unit
        }
        // The result still comes from the superclass, so its own drag detection works as before.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // Once the scroll view takes over a gesture, later events come here rather than to
            // onInterceptTouchEvent, so pager input must also be restored here.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isUserInputEnablePager?.invoke(true)
            }

            else -> Unit
        }
        return super.onTouchEvent(ev)
    }

    /**
     * ViewPagerのユーザー入力のオンオフを切り替えるイベントを登録
     */
    fun setIsUserInputEnablePager(func: (isEnable: Boolean) -> Unit) {
        isUserInputEnablePager = func
    }
}
