/*
 * Defines ChasePlay, a label type whose toString returns its own name.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.labels

data object ChasePlay : LabelType {
    override fun toString(): String = "ChasePlay"
}
