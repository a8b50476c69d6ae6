/*
 * Defines RealTime, a label type mapped to the REALTIME surface and content tokens.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.labels

data object RealTime : LabelType {
    override fun toString(): String = "RealTime"
}
