/*
 * Three states for a special live button: on air, default, coming soon.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

enum class SpecialLiveButtonStatus {
    NOW_ON_AIR,
    DEFAULT,
    COMING_SOON
}
