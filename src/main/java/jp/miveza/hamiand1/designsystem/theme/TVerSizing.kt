/*
 * Fixed sizes in dp, each equal to the suffix times 0.08; S_600, for example, is 48.dp.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.ui.unit.dp

/**
 * Design token: Sizing
 */
object TVerSizing {
    val S_25 = 2.dp
    val S_50 = 4.dp
    val S_100 = 8.dp
    val S_150 = 12.dp
    val S_200 = 16.dp
    val S_250 = 20.dp
    val S_300 = 24.dp
    /**
     * From S_300 upward the gaps between steps grow to 8dp, then 16dp.
     */
    val S_400 = 32.dp
    val S_500 = 40.dp
    val S_600 = 48.dp
    val S_800 = 64.dp
    val S_1000 = 80.dp
    val S_1200 = 96.dp
}
