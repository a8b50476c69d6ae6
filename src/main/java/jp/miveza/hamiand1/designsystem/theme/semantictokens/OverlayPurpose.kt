package jp.miveza.hamiand1.designsystem.theme.semantictokens

/**
 * オーバーレイカラーの用途
 *
 * オーバーレイカラーの用途を表す列挙型
 */
enum class OverlayPurpose {
    /** 主要なオーバーレイ色 */
    PRIMARY,
    /** サブオーバーレイ色 */
    SECONDARY,
    /** 無効状態のオーバーレイ色 */
    DISABLED,
}
