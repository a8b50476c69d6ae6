/*
 * Formats counts as short Japanese labels using 万 and 億 with one decimal place, and converts
 * seconds to minutes by rounding up.
 */
package jp.miveza.hamiand1.tver.core.common.utils

import kotlin.math.ceil
import timber.log.Timber

object NumberUtil {
    fun expressRounded(count: Int): String {
        return expressRounded(count.toLong())
    }

    fun expressRounded(count: Long): String {
        val decimalPlace = 1 // 小数点以下の表示桁数
        return when {
            count < 0 -> { // マイナス値は未対応
                Timber.w("Negative are not supported. please update me.")
                ""
            }
            count >= 100_000_000 -> { // 1億以上
                // Truncating before dividing stops the format from rounding up, e.g. 123,456,789
                // becomes 123,000,000 and then "1.2億".
                val precisionBase = count / 1_000_000 * 1_000_000 // 百万未満を切り捨てる
                val value = precisionBase / 100_000_000.0
                "%,.${decimalPlace}f億".format(value)
            }
            count >= 10_000 -> { // 1万以上
                // For 99,999,999 the truncation gives 99,999,000, so 9,999.9 prints as "9,999.9万"
                // instead of rounding to "10,000.0万"; 15,678 gives "1.5万".
                val precisionBase = count / 1_000 * 1_000 // 千未満を切り捨てる
                val value = precisionBase / 10_000.0
                "%,.${decimalPlace}f万".format(value)
            }
            else -> { // 1万未満
                "%,d".format(count)
            }
        }
    }

    /** 秒を分へ変換（切り上げ）
     *  @param sec 秒
     *  @return 分
     */
    fun durationSecondToMinute(sec: Long): Int {
        // For example, 61 seconds gives 1.02 and rounds up to 2, and 0 gives 0.
        val tempMinute = (sec / 60.0)
        return ceil(tempMinute).toInt()
    }
}
