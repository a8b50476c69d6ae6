/*
 * Holds a category's numeric id together with its category and name strings.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

data class OlympicCategory(
    val categoryId: Int,
    val category: String,
    val name: String,
)
