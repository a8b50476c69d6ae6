package jp.miveza.hamiand1.designsystem.component.atoms.labels

/**
 * toString is pinned to "Default", so renaming the object keeps the string.
 */
data object Default : LabelType {
    override fun toString(): String = "Default"
}
