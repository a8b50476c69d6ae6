/*
 * Defines S, a label size that LabelParams maps to 10.sp text and 20.dp height.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.labels

data object S : LabelSize {
    override fun toString(): String = "S"
}
