/*
 * Separates a lone tap from a burst of taps. The first seek starts a delayed single callback. Each
 * further seek within the interval cancels it, raises the count and reports repeating. When seeks
 * stop for one interval, finished receives the final count. All delayed callbacks run through the
 * given Handler.
 */
package jp.callevex.tverplayer.ui.player

import android.os.Bundle
import android.os.Handler

class VideoRepeatSeek(
    private val handler: Handler,
    private val interval: Long = INTERVAL_LONG,
    private val single: (Bundle?) -> Unit,
    private val repeating: (Int, Bundle?) -> Unit,
    private val finished: (Int, Bundle?) -> Unit) {

    companion object {
        const val INTERVAL_VERY_SHORT = 100L
        const val INTERVAL_SHORT = 200L
        const val INTERVAL_MIDDLE = 400L
        const val INTERVAL_LONG = 600L
    }

    private var count = 0
    private var isRepeating = false
    private var isSingle = false
    private var payload: Bundle? = null

    /**
     * Runs only when no second seek arrives within the interval, and clears the flags so the next
     * seek starts a new cycle.
     */
    private val singleRunnable = Runnable {
        single(payload)
        isSingle = false
        isRepeating = false
    }

    private val repeatRunnable = Runnable {
        finished(count, payload)
        isRepeating = false
    }

    fun resetCount(payload: Bundle?) {
        count = 0
        isSingle = true
        isRepeating = true
        this.payload = payload
        handler.removeCallbacks(singleRunnable)
        handler.removeCallbacks(repeatRunnable)
        handler.postDelayed(singleRunnable, interval)
    }

    /**
     * With a 600 ms interval, three seeks 100 ms apart give repeating(1), then repeating(2), then
     * finished(2) 600 ms after the third seek. A single seek gives single after 600 ms.
     */
    fun seek(payload: Bundle?) {
        if (isRepeating) {
            ++count
            this.payload = payload
            repeating(count, payload)
            handler.removeCallbacks(singleRunnable)
            handler.removeCallbacks(repeatRunnable)
            handler.postDelayed(repeatRunnable, interval)
        } else {
            resetCount(payload)
        }
    }

    fun getPayload() = payload
}
