/*
 * Pairs a broadcast ID with the prefix string tied to it.
 */
package jp.miveza.hamiand1.tver.domain.model

data class AdPrefix(
    val broadCastId: String,
    val prefix: String
)
