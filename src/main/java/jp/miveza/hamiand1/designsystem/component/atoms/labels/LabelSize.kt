/*
 * Sealed root of label sizes, so each when over it must stay exhaustive.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.labels

sealed interface LabelSize
