/*
 * Lists border-size levels as bare constants with no sizes attached.
 */
package jp.miveza.hamiand1.designsystem.theme

/**
 * ボーダーサイズの種類
 */
enum class TVerBorderType {
    BORDER_0,
    BORDER_12,
    BORDER_25,
    BORDER_50,
    BORDER_75,
    BORDER_100
}
