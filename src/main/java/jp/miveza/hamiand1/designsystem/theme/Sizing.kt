/*
 * Maps each sizing level to a Dp by passing suffix × 0.08 to pxToDp, e.g. SIZING_600 → 48f.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import jp.miveza.hamiand1.designsystem.tool.pxToDp

/**
 * Composable, so it runs only inside composition; the when lacks an else, so every enum constant
 * must have a branch here.
 */
@Composable
fun provideTVerSizing(type: TVerSizingType): Dp = when (type) {
    TVerSizingType.SIZING_25 -> pxToDp(2f)
    TVerSizingType.SIZING_50 -> pxToDp(4f)
    TVerSizingType.SIZING_100 -> pxToDp(8f)
    TVerSizingType.SIZING_150 -> pxToDp(12f)
    TVerSizingType.SIZING_200 -> pxToDp(16f)
    TVerSizingType.SIZING_300 -> pxToDp(24f)
    TVerSizingType.SIZING_400 -> pxToDp(32f)
    TVerSizingType.SIZING_500 -> pxToDp(40f)
    TVerSizingType.SIZING_600 -> pxToDp(48f)
    TVerSizingType.SIZING_800 -> pxToDp(64f)
    TVerSizingType.SIZING_1000 -> pxToDp(80f)
    TVerSizingType.SIZING_1200 -> pxToDp(96f)
}
