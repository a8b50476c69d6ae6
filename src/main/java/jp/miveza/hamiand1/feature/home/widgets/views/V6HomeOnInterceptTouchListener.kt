package jp.miveza.hamiand1.feature.home.widgets.views

import android.view.MotionEvent
import android.view.View

/**
 * Has the same shape as ViewGroup.onInterceptTouchEvent, plus the view involved.
 */
interface V6HomeOnInterceptTouchListener {
    fun onInterceptTouchEvent(v: View?, event: MotionEvent): Boolean
}
