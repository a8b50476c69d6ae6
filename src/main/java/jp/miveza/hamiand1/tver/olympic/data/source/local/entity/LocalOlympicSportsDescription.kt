/*
 * Room entity with one row per sports description in the sports_description table. Each property
 * names its column explicitly.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * game_code is the primary key, so there can be only one row for each gameItemCode.
 */
@Entity(tableName = SPORTS_DESCRIPTION_TABLE_NAME)
data class LocalOlympicSportsDescription(
    @PrimaryKey
    @ColumnInfo(name = "game_code")
    val gameItemCode: String,

    @ColumnInfo(name = "discipline_name")
    val disciplineName: String,

    @ColumnInfo(name = "discipline_name_en")
    val disciplineNameEn: String,

    @ColumnInfo(name = "description")
    val description: String,

    @ColumnInfo(name = "highlight")
    val highlight: String,

    @ColumnInfo(name = "rule")
    val rule: String,
)
