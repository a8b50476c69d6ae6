/*
 * Two states of a switch button: default and pushed.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

enum class SwitchButtonState {
    DEFAULT, PUSHED
}
