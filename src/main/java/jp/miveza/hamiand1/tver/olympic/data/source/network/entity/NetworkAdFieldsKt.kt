/*
 * Converts parsed network ad fields into the domain type OlympicLiveAdFields.
 */
@file:JvmName("NetworkAdFieldsKt")

package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveAdFields

/**
 * orEmpty turns each null field into an empty string, so every value passed on is non-null, while
 * present values are kept as they are.
 */
fun NetworkAdFields.toOlympicLiveAdFields(): OlympicLiveAdFields {
    return OlympicLiveAdFields(
        medal = this.medal.orEmpty(),
        athlete = this.athlete.orEmpty(),
        japanese = this.japanese.orEmpty(),
        competition = this.competition.orEmpty()
    )
}
