/*
 * Holds the table-name constant and converts stored rows into OlympicLiveSportsDescription domain
 * objects, either one at a time or as a list, copying every field unchanged.
 */
@file:JvmName("LocalOlympicSportsDescriptionKt")

package jp.miveza.hamiand1.tver.olympic.data.source.local.entity

import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveSportsDescription

const val SPORTS_DESCRIPTION_TABLE_NAME = "sports_description"

fun LocalOlympicSportsDescription.toExternal() = OlympicLiveSportsDescription(
    gameItemCode = gameItemCode,
    disciplineName = disciplineName,
    disciplineNameEn = disciplineNameEn,
    description = description,
    highlight = highlight,
    rule = rule
)

/**
 * Keeps the order and size of the list, and an empty list gives an empty list.
 */
fun List<LocalOlympicSportsDescription>.toExternal() = map(LocalOlympicSportsDescription::toExternal)
