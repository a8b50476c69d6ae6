/*
 * Bundles four string fields, each defaulting to empty when omitted.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

data class OlympicLiveAdFields(
    val medal: String = "",
    val athlete: String = "",
    val japanese: String = "",
    val competition: String = ""
)
