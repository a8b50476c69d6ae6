/*
 * Defines SpecialLive, a label type using the SP_LIVE surface and content tokens.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.labels

data object SpecialLive : LabelType {
    override fun toString(): String = "SpecialLive"
}
