/*
 * Defines Commentary, a label type drawn with the INVERSE content color.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.labels

data object Commentary : LabelType {
    override fun toString(): String = "Commentary"
}
