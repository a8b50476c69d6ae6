package jp.miveza.hamiand1.tver.olympic.data.domain

/**
 * Each code is paired with its display name; all eight are non-null strings.
 */
data class OlympicVodGame(
    val gameItemCode: String,   // ゲームカテゴリーコード
    val gameItemName: String,   // ゲームカテゴリー名
    val gameCode: String,       // ゲームジャンルコード
    val gameName: String,       // ゲームジャンル名
    val genderCode: String,     // 性別コード
    val genderName: String,     // 性別名
    val eventCode: String,      // 競技種目コード
    val eventName: String,      // 競技種目名
)
