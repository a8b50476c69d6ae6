/*
 * Sealed root exception, so when-expressions over its subclasses can be exhaustive.
 */
package jp.miveza.hamiand1.tver.domainModel

sealed class Error : Exception()
