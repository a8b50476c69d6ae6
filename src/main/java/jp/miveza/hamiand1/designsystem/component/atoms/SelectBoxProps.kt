/*
 * Main and secondary text for a select box; as a data class, instances compare by both values.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

data class SelectBoxProps(
    val text: String,
    val subText: String,
)
