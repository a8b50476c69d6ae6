/*
 * Three label sizes that select text and icon dimensions in LabelParams.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.params

enum class LabelSize {
    L,
    M,
    S
}
