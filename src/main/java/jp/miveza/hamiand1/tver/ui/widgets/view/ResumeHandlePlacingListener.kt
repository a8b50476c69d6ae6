/*
 * Places a handle view so it is centred vertically on an indicator and horizontally on the
 * indicator's right edge, in the coordinates of the handle's parent. setup registers one listener
 * on that parent, the indicator and the handle. A layout change in any of them recomputes the
 * position and sets the handle's frame directly.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.view.View
import android.view.ViewParent
import androidx.core.view.isVisible
import timber.log.Timber

class ResumeHandlePlacingListener(private val handleParent: ViewParent, private val handle: View, private val indicator: View) : View.OnLayoutChangeListener {
    companion object {
        fun setup(handle: View, indicator: View) {
            // The handle must already have a parent, or this throws.
            val parent = handle.parent!!
            with(ResumeHandlePlacingListener(parent, handle, indicator)) {
                (parent as? View)?.addOnLayoutChangeListener(this)
                indicator.addOnLayoutChangeListener(this)
                handle.addOnLayoutChangeListener(this)
            }
        }
    }

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val width = handle.width
        val height = handle.height
        // Example: with an indicator 300 wide and a handle 40 wide, start is 280 relative to the
        // indicator.
        var start = indicator.width - width / 2
        var top = (indicator.height - height) / 2
        var control = indicator as View?
        // Accumulate offsets up to the handle's parent
        while (control != handleParent) {
            // If the parent chain ends before handleParent, the loop stops with the offsets
            // gathered so far.
            start += control?.left ?: break
            top += control.top
            control = control.parent as? View
        }

        handle.setLeftTopRightBottom(start, top, start + width, top + height)

        Timber.d("(%d, %d) %s %s", start, top, handle.isVisible, indicator.isVisible)

    }
}
