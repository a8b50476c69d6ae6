package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.ui.unit.dp

/**
 * ボーダーサイズ
 */
object TVerBorder {

    /**
     * 0dp
     */
    val S_00 = 0.dp

    /**
     * 1dp
     */
    val S_12 = (1f).dp

    /**
     * 2dp
     */
    val S_25 = 2.dp

    /**
     * 4dp
     */
    val S_50 = 4.dp

    /**
     * 6dp
     */
    val s_75 = 6.dp

    /**
     * 8dp
     */
    val S_100 = 8.dp
}
