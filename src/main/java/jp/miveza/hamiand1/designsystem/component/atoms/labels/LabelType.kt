/*
 * Sealed root of label types that every LabelParams mapping must cover.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.labels

sealed interface LabelType
