package jp.miveza.hamiand1.tver.database.entity

/**
 * A search filter the user chose.
 *
 * @property id フィルターID
 */
data class SearchFilter(
    val id: String
)
