package jp.miveza.hamiand1.designsystem.component.atoms.labels

/**
 * toString is pinned to "M", so renaming the object keeps the string.
 */
data object M : LabelSize {
    override fun toString(): String = "M"
}
