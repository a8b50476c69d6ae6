/*
 * Pins NumberUtil's formats for counts and durations.
 */
package jp.miveza.hamiand1.tver.util

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberUtilTest {
    @Test
    fun countsAreShownInTenThousandsAndHundredMillionsTruncatedToOneDecimal() {
        assertEquals("9,999", NumberUtil.expressRounded(9999))
        // 19999 is 1.9999 ten-thousands, truncated to 1.9.
        assertEquals("1.9万", NumberUtil.expressRounded(19999))
        assertEquals("1.2億", NumberUtil.expressRounded(123456789L))
        assertEquals("", NumberUtil.expressRounded(-1))
    }

    @Test
    fun durationsRoundUpToWholeMinutes() {
        assertEquals(0, NumberUtil.durationSecondToMinute(0))
        // 61 seconds is just over one minute, so it rounds up to 2.
        assertEquals(2, NumberUtil.durationSecondToMinute(61))
    }
}
