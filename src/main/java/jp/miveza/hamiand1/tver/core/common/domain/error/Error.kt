/*
 * Sealed Exception base for domain errors, allowing exhaustive when over subclasses.
 */
package jp.miveza.hamiand1.tver.core.common.domain.error

sealed class Error : Exception()
