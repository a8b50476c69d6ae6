/*
 * Horizontal scroller that switches an outer pager's user input off through an optional callback
 * while a finger is down and switches it back on at UP or CANCEL. Once a move of at least 2 px
 * from the down point is seen, it asks its parent not to intercept. This keeps the rest of the
 * gesture in this view.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import kotlin.math.absoluteValue

/**
 * ホーム画面の共通コンポーネントの横スクロール対応用のクラス
 *
 * ページャーのユーザー入力を無効化させる動作が定義されている。
 */
class V6HomeHorizontalScrollView(context: Context, attrs: AttributeSet) :
    HorizontalScrollView(context, attrs) {

    /**
     * スクロール時にUIのスクロール制御を行うために利用される
     */
    private var isUserInputEnablePager: ((Boolean) -> Unit)? = null

    /**
     * X position of the last ACTION_DOWN, used as the reference for the move threshold.
     */
    private var startX: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onInterceptTouchEvent(ev)

        when (ev.action) {
            // タッチ開始時、ページャーのスクロールを不許可にする
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                isUserInputEnablePager?.invoke(false)
            }
            // 少しでも横移動したら、親Viewにタッチイベントをインターセプトさせずこのビューのスクロールを優先する
            MotionEvent.ACTION_MOVE -> {
                // Example: a down at 100 and a move to 101.5 give 1.5, so nothing happens. A move
                // to 102 gives 2, and the parent is told not to intercept.
                if ((ev.x - startX).absoluteValue >= 2) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            // タッチイベントの終了時、スクロール許可を再度行う
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isUserInputEnablePager?.invoke(true)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onTouchEvent(ev)

        when (ev.action) {
            // タッチイベントの終了時、スクロール許可を再度行う
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Repeated here because, once this view takes over the gesture, later events go to
                // onTouchEvent rather than onInterceptTouchEvent. Without this line, the pager
                // could stay disabled.
                isUserInputEnablePager?.invoke(true)
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * スクロール時のページャーのスクロール制御関数を設定する
     */
    fun setIsUserInputEnablePager(func: (Boolean) -> Unit) {
        isUserInputEnablePager = func
    }
}
