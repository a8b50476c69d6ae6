/*
 * One section row: its title, its body text and whether it shows collapsed.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

data class OlympicGameDescriptionItem(
    val isCollapse: Boolean,
    val title: String,
    val body: String,
)
