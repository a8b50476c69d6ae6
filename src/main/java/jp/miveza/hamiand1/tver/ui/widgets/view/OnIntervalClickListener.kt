/*
 * Click listener whose suppress flag and release runnable live in the companion object. One
 * handled click therefore blocks clicks through every subclass instance until the main-looper
 * handler runs the release interval ms later.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.os.Handler
import android.os.Looper
import android.view.View

abstract class OnIntervalClickListener(private val interval: Long = DEFAULT_INTERVAL) : View.OnClickListener {
    companion object {
        const val INTERVAL_LONG = 600L
        const val INTERVAL_MIDDLE = 400L
        const val INTERVAL_SHORT = 200L
        const val DEFAULT_INTERVAL = INTERVAL_MIDDLE

        private var isSuppressing: Boolean = false
        private val release: Runnable = Runnable { isSuppressing = false }
    }

    abstract fun onIntervalClick(v: View)

    final override fun onClick(v: View) {
        if (isSuppressing) {
            return
        }

        isSuppressing = true
        onIntervalClick(v)
        Handler(Looper.getMainLooper()).postDelayed(release, interval)
    }
}
