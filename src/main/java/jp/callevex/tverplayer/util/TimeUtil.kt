/*
 * Formats millisecond durations as clock text and converts between milliseconds and seconds,
 * reading null as zero.
 */
package jp.callevex.tverplayer.util

import java.util.concurrent.TimeUnit

object TimeUtil {

    /**
     * Example: 3,725,000 ms is 3725 s, which is one hour with 125 s left over (held in min), so 2
     * minutes 5 seconds and the result 1:02:05; under an hour the hour field is dropped, as in
     * 2:05.
     */
    fun formatMilliSeconds(milliSeconds: Int): String {
        val secondTime: Long = TimeUnit.MILLISECONDS.toSeconds(milliSeconds.toLong())
        val hour: Long = TimeUnit.SECONDS.toHours(secondTime)
        val min: Int = (secondTime - TimeUnit.HOURS.toSeconds(hour).toInt()).toInt()
        val sec: Int =
            (min - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(min.toLong())).toInt())

        return if (hour <= 0) {
            String.format("%d:%02d", TimeUnit.SECONDS.toMinutes(min.toLong()), sec)
        } else {
            String.format(
                "%d:%02d:%02d",
                hour,
                TimeUnit.SECONDS.toMinutes(min.toLong()),
                sec
            )
        }
    }

    fun convertTimeToSec(timeMs: Long?): Long {
        return TimeUnit.MILLISECONDS.toSeconds(timeMs ?: 0)
    }

    fun convertTimeToMs(timeSec: Long?): Long {
        return TimeUnit.SECONDS.toMillis(timeSec ?: 0)
    }
}
