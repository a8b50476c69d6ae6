/*
 * Holds one live stream's metadata as an immutable data class, and converts sports descriptions
 * from the domain type to the local entity type, one at a time or as a list.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

import jp.miveza.hamiand1.tver.olympic.data.source.local.entity.LocalOlympicSportsDescription

data class OlympicLive(
    val liveId: String,
    val title: String,
    val startDate: String,
    val endDate: String,
    val onAirStartDate: String,
    val onAirEndDate: String,
    val dvrStartDate: String,
    val dvrEndDate: String,
    val pictureLUrl: String,
    val pictureMUrl: String,
    val pictureSUrl: String,
    val channel: String,
    val dvrType: OlympicDVRType,
    val sourceType: OlympicLiveSourceType,
    val game: OlympicLiveGame,
    val players: List<OlympicPlayer>
)

/**
 * Copies the six fields by name, without transforming or validating any of them.
 */
fun OlympicLiveSportsDescription.toLocal(): LocalOlympicSportsDescription {
    return LocalOlympicSportsDescription(
        gameItemCode = this.gameItemCode,
        disciplineName = this.disciplineName,
        disciplineNameEn = this.disciplineNameEn,
        description = this.description,
        highlight = this.highlight,
        rule = this.rule,
    )
}

/**
 * Converts each element in turn and keeps the order; an empty list gives an empty list.
 */
fun List<OlympicLiveSportsDescription>.toLocal(): List<LocalOlympicSportsDescription> {
    return this.map { it.toLocal() }
}
