package jp.miveza.hamiand1.tver.olympic.data.domain

import jp.miveza.hamiand1.tver.olympic.data.source.local.entity.LocalOlympicSportsDescription

/**
 * Copies each field one to one into the local entity, keeping the same names.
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
 * Keeps the order and size of the input; an empty list gives an empty list.
 */
fun List<OlympicLiveSportsDescription>.toLocal(): List<LocalOlympicSportsDescription> {
    return this.map { it.toLocal() }
}
