/*
 * Defines Closed, a label type that labelBackgroundColor maps to the DISABLED surface.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.labels

data object Closed : LabelType {
    override fun toString(): String = "Closed"
}
