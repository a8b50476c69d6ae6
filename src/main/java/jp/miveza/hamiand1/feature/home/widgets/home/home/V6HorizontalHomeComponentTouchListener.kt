/*
 * Lets a horizontally scrolling list keep the gesture that starts on it. On each press it reports
 * false through the callback, and after a horizontal move it asks the parent chain not to
 * intercept. It reports true when the gesture ends or is cancelled. It only watches events and
 * never consumes them.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue

/**
 * ホーム画面の横スクロールするコンポーネント(RecyclerView)用のタッチリスナー
 *
 * タッチ中はページャーのユーザー入力を無効化し、横スクロールを優先させる。
 */
class V6HorizontalHomeComponentTouchListener(
    val isUserInputEnablePager: (Boolean) -> Unit,
) : RecyclerView.OnItemTouchListener {

    /**
     * X of the latest ACTION_DOWN. Horizontal movement is measured from here.
     */
    private var startX: Float = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            // タッチ開始時、ページャーのスクロールを不許可にする
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                isUserInputEnablePager.invoke(false)
            }
            // 少しでも横移動したら、親Viewにタッチイベントをインターセプトさせない
            MotionEvent.ACTION_MOVE -> {
                // The threshold is in pixels of x: a 1.5 px drift leaves the parent free to
                // intercept, while 2 px or more does not.
                if ((e.x - startX).absoluteValue >= 2) {
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            // タッチイベントの終了時、スクロール許可を再度行う
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isUserInputEnablePager.invoke(true)
            }
        }
        // Returning false leaves the scrolling to RecyclerView, so onTouchEvent below is not
        // routed to this listener.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
