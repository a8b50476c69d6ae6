/*
 * Enumerates five button sizes: L, M, S and two icon variants.
 */
package jp.miveza.hamiand1.tver.core.design.component.buttons

enum class ButtonSize {
    L,
    M,
    S,
    L_ICON,
    S_ICON,
}
