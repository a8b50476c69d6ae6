package jp.miveza.hamiand1.designsystem.theme.semantictokens

/**
 * コンテンツカラーの用途
 *
 * コンテンツカラーの用途を表す列挙型
 */
enum class ContentPurpose {
    /** 主要なコンテンツ色 */
    PRIMARY,
    /** サブコンテンツ色 */
    SECONDARY,
    /** 第三コンテンツ色 */
    TERTIARY,
    /** 無効状態のコンテンツ色 */
    DISABLED,
    /** コンテンツの反転色 */
    INVERSE,
    /** アクセント色 */
    ACCENT,
    /** 濃いアクセント色 */
    ACCENT_DARK,
    /** リアルタイムコンテンツ */
    REALTIME,
    /** 追いかけ再生コンテンツ */
    CHASE_PLAY,
    /** 注意が必要なコンテンツ */
    ATTENTION,
    /** SP ライブコンテンツ */
    SP_LIVE,
}
