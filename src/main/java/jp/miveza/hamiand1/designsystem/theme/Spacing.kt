/*
 * Maps spacing levels, in steps of 50 from 0 to 1600, to Dp values; each step adds 4f to the
 * number passed to pxToDp, so a level's value is its suffix × 0.08.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.tool.pxToDp

/**
 * Composable and exhaustive over the enum without an else, so callers need a composition and new
 * constants need a branch.
 */
@Composable
fun provideTVerSpacing(type: TVerSpacingType): Dp = when (type) {
    // SPACING_0 returns 0.dp directly, skipping pxToDp.
    TVerSpacingType.SPACING_0 -> 0.dp
    TVerSpacingType.SPACING_25 -> pxToDp(2f)
    TVerSpacingType.SPACING_50 -> pxToDp(4f)
    TVerSpacingType.SPACING_100 -> pxToDp(8f)
    TVerSpacingType.SPACING_150 -> pxToDp(12f)
    TVerSpacingType.SPACING_200 -> pxToDp(16f)
    TVerSpacingType.SPACING_250 -> pxToDp(20f)
    TVerSpacingType.SPACING_300 -> pxToDp(24f)
    // Worked example: SPACING_350 → 350 × 0.08 = 28f.
    TVerSpacingType.SPACING_350 -> pxToDp(28f)
    TVerSpacingType.SPACING_400 -> pxToDp(32f)
    TVerSpacingType.SPACING_450 -> pxToDp(36f)
    TVerSpacingType.SPACING_500 -> pxToDp(40f)
    TVerSpacingType.SPACING_550 -> pxToDp(44f)
    TVerSpacingType.SPACING_600 -> pxToDp(48f)
    TVerSpacingType.SPACING_650 -> pxToDp(52f)
    TVerSpacingType.SPACING_700 -> pxToDp(56f)
    TVerSpacingType.SPACING_750 -> pxToDp(60f)
    TVerSpacingType.SPACING_800 -> pxToDp(64f)
    TVerSpacingType.SPACING_850 -> pxToDp(68f)
    TVerSpacingType.SPACING_900 -> pxToDp(72f)
    TVerSpacingType.SPACING_950 -> pxToDp(76f)
    TVerSpacingType.SPACING_1000 -> pxToDp(80f)
    TVerSpacingType.SPACING_1050 -> pxToDp(84f)
    TVerSpacingType.SPACING_1100 -> pxToDp(88f)
    TVerSpacingType.SPACING_1150 -> pxToDp(92f)
    // SPACING_1200 matches SIZING_1200 at 96f; the two tables share values but are kept
    // separately.
    TVerSpacingType.SPACING_1200 -> pxToDp(96f)
    TVerSpacingType.SPACING_1250 -> pxToDp(100f)
    TVerSpacingType.SPACING_1300 -> pxToDp(104f)
    TVerSpacingType.SPACING_1350 -> pxToDp(108f)
    TVerSpacingType.SPACING_1400 -> pxToDp(112f)
    TVerSpacingType.SPACING_1450 -> pxToDp(116f)
    TVerSpacingType.SPACING_1500 -> pxToDp(120f)
    TVerSpacingType.SPACING_1550 -> pxToDp(124f)
    // The largest listed level, 1600 × 0.08 = 128f.
    TVerSpacingType.SPACING_1600 -> pxToDp(128f)
}
