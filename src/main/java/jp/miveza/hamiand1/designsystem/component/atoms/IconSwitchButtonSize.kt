/*
 * The two icon switch button sizes, with L declared first.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

enum class IconSwitchButtonSize {
    L,
    S,
}
