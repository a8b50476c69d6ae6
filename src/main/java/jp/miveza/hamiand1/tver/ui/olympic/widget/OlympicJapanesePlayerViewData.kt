/*
 * Immutable row data for one player; playerCode identifies it when diffing.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

data class OlympicJapanesePlayerViewData(
    val playerCode: String,
    val name: String,
    val imageUrl: String,
)
