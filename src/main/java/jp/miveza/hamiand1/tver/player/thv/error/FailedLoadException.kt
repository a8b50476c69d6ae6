/*
 * A distinct IllegalStateException subtype with no message or cause.
 */
package jp.miveza.hamiand1.tver.player.thv.error

class FailedLoadException : IllegalStateException()
