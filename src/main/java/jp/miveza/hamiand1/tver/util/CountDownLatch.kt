/*
 * Runs the callback when countDown decrements count to exactly zero.
 */
package jp.miveza.hamiand1.tver.util

class CountDownLatch(private var count: Int, private val jobAtReachesCountZero: () -> Unit) {
    fun countDown() = (--count).also { if (it == 0) jobAtReachesCountZero.invoke() }
}
