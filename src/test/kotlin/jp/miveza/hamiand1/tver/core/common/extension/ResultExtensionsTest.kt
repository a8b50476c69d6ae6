/*
 * Checks that mapResult applies its transform to a success holding null, which turns it into
 * "none".
 */
package jp.miveza.hamiand1.tver.core.common.extension

import org.junit.Assert.assertEquals
import org.junit.Test

class ResultExtensionsTest {
    @Test
    fun aSuccessHoldingNullIsTransformed() {
        assertEquals(Result.success("none"), Result.success<String?>(null).mapResult { it ?: "none" })
    }
}
