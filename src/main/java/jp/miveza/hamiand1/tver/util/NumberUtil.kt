/*
 * Formats non-negative counts into short display strings, using digit grouping below ten thousand
 * and the 万 or 億 unit above it. Also converts durations in seconds to whole minutes, rounding up.
 */
package jp.miveza.hamiand1.tver.util

import timber.log.Timber
import kotlin.math.ceil

object NumberUtil {

    /**
     * 負の数はサポート外とする
     *
     * @return ・1万未満 → X,XXX ・1万以上1億未満 → XXXX.X万 ・1億以上 → XXXX.X億
     */
    fun expressRounded(count: Int): String = expressRounded(count.toLong())

    /**
     * 負の数はサポート外とする
     *
     * @return ・1万未満 → X,XXX ・1万以上1億未満 → XXXX.X万 ・1億以上 → XXXX.X億
     */
    fun expressRounded(count: Long): String {
        // A negative count is logged as a warning and returns an empty string rather than
        // throwing.
        if(count < 0) {
            Timber.w("Negative are not supported. please update me.")
            return ""
        }

        val tenThousand = 10000L
        val oneHundredMillion = 100000000L

        return when {
            count < tenThousand -> String.format("%,d", count)
            count < oneHundredMillion -> {
                val denominator = 1000L
                // The integer division truncates to thousands before scaling, so the one-decimal
                // format never rounds up: 12,999 becomes 12,000, shown as 1.2万 rather than 1.3万.
                val numericValue = (count / denominator * denominator / (tenThousand.toDouble()))
                String.format("%,.1f万", numericValue)
            }
            else -> {
                val denominator = 1000000L
                // The same truncation happens to millions here: 123,456,789 becomes 123,000,000,
                // shown as 1.2億.
                val numericValue = (count / denominator * denominator / (oneHundredMillion.toDouble()))
                String.format("%,.1f億", numericValue)
            }
        }
    }


    fun durationSecondToMinute(sec: Long): Int {
        // Any partial minute counts as a full one: 61 seconds gives 2, and 0 gives 0.
        return ceil(sec / 60.0).toInt()
    }
}
