package jp.miveza.hamiand1.tver.olympic.data.domain

/**
 * オリンピック競技説明文
 */
data class OlympicLiveSportsDescription(
    val gameItemCode: String,
    val disciplineName: String,
    val disciplineNameEn: String,
    val description: String,
    val highlight: String,
    val rule: String,
)
