/*
 * Holds the text, flags and nested lists shown for one episode as an immutable value, with blank
 * or empty defaults so a partly filled instance can still be built.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity

data class EpisodeInfoComponent(
    val seriesTitle: String = "",
    val episodeTitle: String = "",
    val tvStation: String = "",
    val broadcastingStartDate: String = "",
    val broadcastingEndDate: String = "",
    val isSubtitle: Boolean = false,
    val overview: String = "",
    val genreList: GenreList = GenreList(emptyList(), emptyList()),
    val talentList: List<Talent> = emptyList(),
    val staffGroupList: List<StaffGroup> = emptyList(),
    val copyright: String = "",
    val shareText: String? = null,
    val shareUrl: String? = null,
    val isNhk: Boolean = false
) {
    /**
     * These flags are computed once from constructor values, so a copy() with new fields gets
     * freshly derived flags; whitespace-only strings count as hidden.
     */
    val isSeriesTitleVisible = seriesTitle.isNotBlank()
    /**
     * The start date row is also shown when isSubtitle is true, even if the date string is blank.
     */
    val isBroadcastingStartDateVisible = broadcastingStartDate.isNotBlank() || isSubtitle
    val isBroadcastingEndDateVisible = broadcastingEndDate.isNotBlank()

    data class GenreList(
        val genres: List<Genre>,
        val subGenres: List<Genre>
    )

    data class Genre(
        val id: String,
        val name: String
    )

    data class Talent(
        val content: ApiContentEntity
    )

    data class StaffGroup(
        val type: String,
        val typeName: String,
        val orderNumber: Int,
        val staffList: List<Staff>
    ) {
        // The id is nullable, so a staff entry may carry only a name.
        data class Staff(
            val id: String?,
            val name: String
        )
    }
}
