/*
 * Tells a single seek apart from a burst of seeks made within `interval` milliseconds of each
 * other, using delayed runnables on the given `handler`. The first `seek` schedules `single`, and
 * each further seek inside the window cancels it, calls `repeating` with a running count and
 * reschedules `finished`. For example, three seeks 100 ms apart at 600 ms give `repeating(1)`,
 * `repeating(2)`, then `finished(2)` 600 ms after the last seek.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.os.Bundle
import android.os.Handler

class VideoRepeatSeek(
    private val handler: Handler,
    private val interval: Long = INTERVAL_LONG,
    private val single: (payload: Bundle?) -> Unit,
    private val repeating: (count: Int, payload: Bundle?) -> Unit,
    private val finished: (count: Int, payload: Bundle?) -> Unit
) {

    var payload: Bundle? = null
        private set

    /**
     * Counts the seeks that follow the first one in a burst, so the opening seek is not included.
     */
    private var count = 0
    /**
     * Stays true from the first seek until one of the runnables fires, and `seek` reads it to
     * decide whether a burst is still open.
     */
    private var isRepeating = false
    private var isSingle = false

    private val singleRunnable = Runnable {
        single(payload)
        isSingle = false
        isRepeating = false
    }

    private val repeatRunnable = Runnable {
        finished(count, payload)
        isRepeating = false
    }

    /**
     * Starts a new burst by clearing the count and any pending runnables, then posting `single`,
     * which runs only if no other seek arrives within `interval`.
     */
    fun resetCount(payload: Bundle?) {
        count = 0
        isSingle = true
        isRepeating = true
        this.payload = payload
        handler.removeCallbacks(singleRunnable)
        handler.removeCallbacks(repeatRunnable)
        handler.postDelayed(singleRunnable, interval)
    }

    fun seek(payload: Bundle?) {
        if (isRepeating) {
            ++count
            this.payload = payload
            repeating(count, this.payload)

            // Cancelling `singleRunnable` here keeps `single` from firing once a burst has
            // started.
            handler.removeCallbacks(singleRunnable)
            handler.removeCallbacks(repeatRunnable)
            handler.postDelayed(repeatRunnable, interval)
        } else {
            resetCount(payload)
        }
    }

    companion object {
        const val INTERVAL_VERY_SHORT = 100L
        const val INTERVAL_SHORT = 200L
        const val INTERVAL_MIDDLE = 400L
        const val INTERVAL_LONG = 600L
    }
}
