package jp.miveza.hamiand1.feature.home.util

import android.os.SystemClock

/**
 * ホーム画面の連続タップ防止
 *
 * normal() の tap は、直前に通したタップから一定時間内のタップを捨てる。
 * 記録は全画面で共有するので、二つの項目をほぼ同時に押しても画面遷移は一度だけ起きる。
 */
class V6HomeExclusive private constructor(private val intervalMillis: Long) {

    fun tap(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastTapTime != NOT_TAPPED && now - lastTapTime < intervalMillis) return
        lastTapTime = now
        action()
    }

    companion object {
        private const val NORMAL_INTERVAL_MILLIS = 500L
        private const val NOT_TAPPED = -1L

        private var lastTapTime = NOT_TAPPED

        fun normal(): V6HomeExclusive = V6HomeExclusive(NORMAL_INTERVAL_MILLIS)
    }
}
