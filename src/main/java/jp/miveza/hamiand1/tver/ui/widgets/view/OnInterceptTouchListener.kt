package jp.miveza.hamiand1.tver.ui.widgets.view

import android.view.MotionEvent
import android.view.View

fun interface OnInterceptTouchListener {
    /**
     * タッチ操作通知
     * @param view 通知元Viewインスタンス
     * @param event 発生タッチイベントインスタンス
     * @return 対象イベント処理可能ならtrue
     */
    fun onInterceptTouchEvent(view: View, event: MotionEvent?): Boolean
}
