/*
 * Describes one scheduled program: its titles, start and end times as Long values, genre, icon
 * flags, and optional relation, series and live-episode IDs.
 */
package jp.miveza.hamiand1.tver.domainModel.entities

import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity

class ProgramScheduleContent(
    val title: String,
    val seriesTitle: String,
    val startAt: Long,
    val endAt: Long,
    val genre: String,
    val relation: ApiContentAndTypeEntity?,
    val icon: ProgramScheduleIconEntity,
    val seriesID: String?,
    val liveEpisodeID: String?
): Entity(), Serializable
