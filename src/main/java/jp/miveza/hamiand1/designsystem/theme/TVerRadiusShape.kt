/*
 * Wraps the same dp values as TVerRadius in RoundedCornerShape objects, created once when the
 * object is first used, so they can be passed straight to Compose shape parameters.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Design token: RadiusShape (Shape representation)
 */
object TVerRadiusShape {
    val S_0 = RoundedCornerShape(0.dp)
    val S_25 = RoundedCornerShape(2.dp)
    val S_50 = RoundedCornerShape(4.dp)
    val S_100 = RoundedCornerShape(8.dp)
    val S_150 = RoundedCornerShape(12.dp)
    val S_200 = RoundedCornerShape(16.dp)
    val S_250 = RoundedCornerShape(20.dp)
    val S_300 = RoundedCornerShape(24.dp)
    /**
     * Compose shrinks corners that are too large for the shape, so this gives fully rounded ends.
     */
    val S_ROUND = RoundedCornerShape(9999.dp)
}
