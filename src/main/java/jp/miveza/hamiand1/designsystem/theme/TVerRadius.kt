/*
 * Corner radii in dp, each equal to the suffix times 0.08, so S_150 gives 12.dp.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.ui.unit.dp

/**
 * Design token: Radius
 */
object TVerRadius {
    val S_0 = 0.dp
    val S_25 = 2.dp
    val S_50 = 4.dp
    val S_100 = 8.dp
    val S_150 = 12.dp
    val S_200 = 16.dp
    val S_250 = 20.dp
    val S_300 = 24.dp
    val S_ROUND = 9999.dp
}
