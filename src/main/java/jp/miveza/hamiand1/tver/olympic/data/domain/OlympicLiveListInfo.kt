/*
 * Bundles a list of OlympicLive entries with a count and an offset.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

data class OlympicLiveListInfo(
    val lives: List<OlympicLive>,
    val count: Int,
    val offset: Int,
)
