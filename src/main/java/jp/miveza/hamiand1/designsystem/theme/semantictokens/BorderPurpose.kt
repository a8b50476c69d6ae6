/*
 * Lists the border purposes that the light and dark border tables must each map.
 */
package jp.miveza.hamiand1.designsystem.theme.semantictokens

/**
 * ボーダーカラーの用途
 *
 * ボーダーカラーの用途を表す列挙型
 */
enum class BorderPurpose {
    /** 主要なボーダー色 */
    PRIMARY,
    /** サブボーダー色 */
    SECONDARY,
    INVERSE,
    DISABLED,
    ACCENT,
    ATTENTION,
}
