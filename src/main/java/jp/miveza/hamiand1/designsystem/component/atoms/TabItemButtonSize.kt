/*
 * Two size variants, S and L, for a tab item button.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

enum class TabItemButtonSize {
    S,
    L
}
