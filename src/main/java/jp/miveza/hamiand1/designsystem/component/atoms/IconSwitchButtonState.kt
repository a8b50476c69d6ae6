/*
 * Press states for an icon switch button, with DEFAULT declared first.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

enum class IconSwitchButtonState {
    DEFAULT,  // 初期状態
    PUSHED    // 押下状態
}
