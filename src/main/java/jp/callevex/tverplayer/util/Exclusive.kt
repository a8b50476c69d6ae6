package jp.callevex.tverplayer.util

import android.os.SystemClock

/**
 * 連打防止: 直前のタップから一定時間内のタップは無視する。どの画面のタップも同じ時刻で判定する。
 */
class Exclusive private constructor(private val intervalMillis: Long) {

    /**
     * 直前のタップから intervalMillis 以上経っていれば action を実行する
     */
    fun tap(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val last = lastTapAt
        if (last != null && now - last < intervalMillis) {
            return
        }
        lastTapAt = now
        action()
    }

    companion object {
        private const val NORMAL_INTERVAL_MILLIS = 500L

        private var lastTapAt: Long? = null

        fun normal(): Exclusive = Exclusive(NORMAL_INTERVAL_MILLIS)
    }
}
