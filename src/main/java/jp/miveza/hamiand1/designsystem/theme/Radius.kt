/*
 * Maps radius levels to corner sizes, once as a Dp and once as a RoundedCornerShape; both tables
 * hold the same numbers and must be edited together.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.tool.pxToDp

/**
 * Non-zero levels pass suffix × 0.08 to pxToDp, e.g. RADIUS_150 → 12f; with no else branch, a new
 * enum constant won't compile until mapped.
 */
@Composable
fun provideTVerRadius(type: TVerRadiusType): Dp = when (type) {
    TVerRadiusType.RADIUS_0 -> 0.dp
    TVerRadiusType.RADIUS_25 -> pxToDp(2f)
    TVerRadiusType.RADIUS_50 -> pxToDp(4f)
    TVerRadiusType.RADIUS_100 -> pxToDp(8f)
    TVerRadiusType.RADIUS_150 -> pxToDp(12f)
    TVerRadiusType.RADIUS_200 -> pxToDp(16f)
    TVerRadiusType.RADIUS_250 -> pxToDp(20f)
    TVerRadiusType.RADIUS_300 -> pxToDp(24f)
    // ROUND passes 9999f, outside the 0.08 pattern.
    TVerRadiusType.RADIUS_ROUND -> pxToDp(9999f)
}

/**
 * Same values, one size for all four corners.
 */
@Composable
fun provideTVerRadiusShape(type: TVerRadiusType): Shape = when (type) {
    TVerRadiusType.RADIUS_0 -> RoundedCornerShape(0.dp)
    TVerRadiusType.RADIUS_25 -> RoundedCornerShape(pxToDp(2f))
    TVerRadiusType.RADIUS_50 -> RoundedCornerShape(pxToDp(4f))
    TVerRadiusType.RADIUS_100 -> RoundedCornerShape(pxToDp(8f))
    TVerRadiusType.RADIUS_150 -> RoundedCornerShape(pxToDp(12f))
    TVerRadiusType.RADIUS_200 -> RoundedCornerShape(pxToDp(16f))
    TVerRadiusType.RADIUS_250 -> RoundedCornerShape(pxToDp(20f))
    TVerRadiusType.RADIUS_300 -> RoundedCornerShape(pxToDp(24f))
    TVerRadiusType.RADIUS_ROUND -> RoundedCornerShape(pxToDp(9999f))
}
