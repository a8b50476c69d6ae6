/*
 * Returns a border width for a TVerBorderType by passing a fixed pixel count to pxToDp, so the
 * resulting dp depends on how pxToDp converts pixels.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.runtime.Composable

import jp.miveza.hamiand1.designsystem.theme.TVerBorderType.BORDER_0
import jp.miveza.hamiand1.designsystem.theme.TVerBorderType.BORDER_100
import jp.miveza.hamiand1.designsystem.theme.TVerBorderType.BORDER_12
import jp.miveza.hamiand1.designsystem.theme.TVerBorderType.BORDER_25
import jp.miveza.hamiand1.designsystem.theme.TVerBorderType.BORDER_50
import jp.miveza.hamiand1.designsystem.theme.TVerBorderType.BORDER_75
import jp.miveza.hamiand1.designsystem.tool.pxToDp

/**
 * [TVerBorderType]に対応する枠線の太さを返します。
 */
@Composable
fun provideTVerBorder(type: TVerBorderType) = when (type) {
    // Pixel counts climb 0, 1, 2, 4, 6, 8 as the suffix goes from 0 to 100.
    BORDER_0 -> pxToDp(0.0f)
    BORDER_12 -> pxToDp(1.0f)
    BORDER_25 -> pxToDp(2.0f)
    BORDER_50 -> pxToDp(4.0f)
    BORDER_75 -> pxToDp(6.0f)
    BORDER_100 -> pxToDp(8.0f)
}
