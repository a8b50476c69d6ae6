/*
 * Sets the view to GONE after the given delay, running on the handler's thread.
 */
package jp.miveza.hamiand1.tver.util.extensions

import android.os.Handler
import android.view.View

fun View.autoHide(milliSecondsToAutoHide: Long, handler: Handler) {
    handler.postDelayed({
        visibility = View.GONE
    }, milliSecondsToAutoHide)
}
