package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.ui.unit.dp

/**
 * ブラーの強さ
 */
object TVerBlur {

    /**
     * 2dp
     */
    val S_200 = 2.dp

    /**
     * 4dp
     */
    val S_400 = 4.dp

    /**
     * 6dp
     */
    val S_600 = 6.dp

    /**
     * 8dp
     */
    val S_800 = 8.dp

    /**
     * 12dp
     */
    val S_1200 = 12.dp

    /**
     * 16dp
     */
    val S_1600 = 16.dp

    /**
     * 20dp
     */
    val S_2000 = 20.dp

    /**
     * 24dp
     */
    val S_2400 = 24.dp
}
