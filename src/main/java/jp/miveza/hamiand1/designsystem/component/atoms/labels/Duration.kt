package jp.miveza.hamiand1.designsystem.component.atoms.labels

/**
 * toString is pinned to "Duration", so renaming the object keeps the string.
 */
data object Duration : LabelType {
    override fun toString(): String = "Duration"
}
