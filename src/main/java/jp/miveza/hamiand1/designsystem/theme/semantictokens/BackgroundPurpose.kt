package jp.miveza.hamiand1.designsystem.theme.semantictokens

/**
 * 背景カラーの用途
 *
 * 背景カラーの用途を表す列挙型
 */
enum class BackgroundPurpose {
    /** デフォルトの背景色 */
    DEFAULT,
    /** 明るい背景色 */
    BLIGHT,
    /** 控えめなコンテナ背景色 */
    CONTAINER_LOW,
    /** コンテナ背景色 */
    CONTAINER
}
