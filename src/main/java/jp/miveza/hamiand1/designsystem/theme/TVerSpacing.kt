/*
 * Spacing values in dp, each equal to the suffix times 0.08, rising in even 4dp steps from S_50
 * upward; S_1000, for example, is 80.dp.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.ui.unit.dp

/**
 * Design token: Spacing
 */
object TVerSpacing {
    val S_0 = 0.dp
    /**
     * This is the only half step, 2dp below S_50.
     */
    val S_25 = 2.dp
    val S_50 = 4.dp
    val S_100 = 8.dp
    val S_150 = 12.dp
    val S_200 = 16.dp
    val S_250 = 20.dp
    val S_300 = 24.dp
    val S_350 = 28.dp
    val S_400 = 32.dp
    val S_450 = 36.dp
    val S_500 = 40.dp
    val S_550 = 44.dp
    val S_600 = 48.dp
    val S_650 = 52.dp
    val S_700 = 56.dp
    val S_750 = 60.dp
    val S_800 = 64.dp
    val S_850 = 68.dp
    val S_900 = 72.dp
    val S_950 = 76.dp
    val S_1000 = 80.dp
    val S_1050 = 84.dp
    val S_1100 = 88.dp
    val S_1150 = 92.dp
    val S_1200 = 96.dp
    val S_1250 = 100.dp
    val S_1300 = 104.dp
    val S_1350 = 108.dp
    val S_1400 = 112.dp
    val S_1450 = 116.dp
    val S_1500 = 120.dp
    val S_1550 = 124.dp // 4dp above S_1500
    /**
     * The same rule applies here: 1600 times 0.08 gives 128.dp.
     */
    val s_1600 = 128.dp
}
