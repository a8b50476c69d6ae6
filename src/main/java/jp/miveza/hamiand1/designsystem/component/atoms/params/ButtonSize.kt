package jp.miveza.hamiand1.designsystem.component.atoms.params

/**
 * Size variants for a button, listed in declaration order.
 */
enum class ButtonSize {
    L, M, S, L_ICON, S_ICON
}
