package jp.miveza.hamiand1.tver.olympic.data.domain

/**
 * 選手情報
 */
data class OlympicPlayer(
    val playerCode: String,
    val playerName: String,
    val pictureUrl: String,
    val gameItemCode: String,
    val gameItemName: String,
)
