package jp.miveza.hamiand1.designsystem.component.atoms.params

/**
 * Visual variants; every color function maps each one explicitly.
 */
enum class ButtonType {
    PRIMARY, SECONDARY, TERTIARY, QUATERNARY, DESTRUCTIVE, PLAIN
}
