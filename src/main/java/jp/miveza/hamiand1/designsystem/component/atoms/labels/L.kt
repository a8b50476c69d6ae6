package jp.miveza.hamiand1.designsystem.component.atoms.labels

/**
 * toString is pinned to "L", so renaming the object keeps the string.
 */
data object L : LabelSize {
    override fun toString(): String = "L"
}
