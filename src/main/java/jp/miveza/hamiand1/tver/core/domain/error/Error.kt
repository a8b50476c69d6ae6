/*
 * Sealed root of the domain errors, so every subclass must live in this package and a when over
 * them can be exhaustive.
 */
package jp.miveza.hamiand1.tver.core.domain.error

sealed class Error : Exception()
