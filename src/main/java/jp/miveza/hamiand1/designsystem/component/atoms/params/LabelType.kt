/*
 * Five label kinds that select colors, weight and line height.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.params

enum class LabelType {
    REALTIME,
    CHASE_PLAY,
    CLOSED,
    DURATION,
    NEW
}
