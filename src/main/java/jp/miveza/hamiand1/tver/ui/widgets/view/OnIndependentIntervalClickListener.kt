/*
 * Click listener that passes a click to onIntervalClick and then ignores further clicks on the
 * same instance. After interval ms, a runnable posted to the clicked view clears the flag.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.view.View

abstract class OnIndependentIntervalClickListener(private val interval: Long = DEFAULT_INTERVAL) : View.OnClickListener {
    companion object {
        const val INTERVAL_LONG = 600L
        const val INTERVAL_MIDDLE = 400L
        const val INTERVAL_SHORT = 200L
        const val DEFAULT_INTERVAL = INTERVAL_MIDDLE
    }

    private var isSuppressing = false
    private val release = Runnable { isSuppressing = false }

    abstract fun onIntervalClick(v: View)

    final override fun onClick(v: View) {
        if (isSuppressing) return

        isSuppressing = true
        onIntervalClick(v)
        v.postDelayed(release, interval)
    }
}
