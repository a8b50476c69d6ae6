/*
 * A single-method callback, usable as a lambda, that decides whether a view intercepts touch
 * events.
 */
package jp.miveza.hamiand1.feature.home.widgets.views

import android.view.MotionEvent
import android.view.View

fun interface V6HomeOnInterceptTouchListener {
    fun onInterceptTouchEvent(view: View, event: MotionEvent?): Boolean
}
