/*
 * Measures elapsed wall-clock time. start records the start instant, and progress then emits the
 * elapsed milliseconds once every delay until stop is called.
 */
package jp.miveza.hamiand1.tver.domainModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SystemTimer(val duration: Long, val delay: Long) : Timer {
    private var first: Long = 0

    private var isStarted: Boolean = false

    override fun duration(): Long = duration

    override fun start() {
        isStarted = true
        first = System.currentTimeMillis()
    }

    /**
     * Collecting before start completes with nothing. With delay 200, it emits about 200, 400 and
     * so on, plus one last value after stop.
     */
    override fun progress(): Flow<Long> = flow {
        if (!isStarted) return@flow
        delay(delay)
        while (true) {
            val current = System.currentTimeMillis()
            val p = current - first
            emit(p)
            if (isStarted) {
                delay(delay)
            } else {
                break
            }
        }
    }

    override fun stop() {
        isStarted = false
    }

    override fun isStarted(): Boolean = isStarted
}
