/*
 * Hands each event that reaches onTouchEvent to dispatchView when one is set and returns that
 * view's result, falling back to RecyclerView's own handling only while dispatchView is null;
 * nested scrolling is turned off.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * タップイベントを任意のViewの同イベントに渡すRecyclerView
 */
class PresentTouchEventRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var dispatchView: View? = null

    init {
        isNestedScrollingEnabled = false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return dispatchView?.onTouchEvent(e) ?: super.onTouchEvent(e)
    }
}
