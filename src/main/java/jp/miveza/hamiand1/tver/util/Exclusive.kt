package jp.miveza.hamiand1.tver.util

import android.os.SystemClock

/**
 * Guards tap handlers: a tap within the interval after the last accepted one is dropped, so a
 * double tap does not run a handler twice or open a screen twice.
 */
class Exclusive private constructor(private val intervalMillis: Long) {

    /**
     * Runs the action unless another tap was accepted less than the interval ago.
     */
    fun tap(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        synchronized(Companion) {
            if (lastTapTime != null && now - lastTapTime!! < intervalMillis) {
                return
            }
            lastTapTime = now
        }
        action()
    }

    /**
     * The same guard for a Runnable, as the player controllers pass their handlers.
     */
    fun tap(action: Runnable) {
        tap { action.run() }
    }

    companion object {
        private const val NORMAL_INTERVAL_MILLIS = 500L

        private var lastTapTime: Long? = null

        private val NORMAL = Exclusive(NORMAL_INTERVAL_MILLIS)

        /**
         * The guard of ordinary taps.
         */
        @JvmStatic
        fun normal(): Exclusive = NORMAL
    }
}
