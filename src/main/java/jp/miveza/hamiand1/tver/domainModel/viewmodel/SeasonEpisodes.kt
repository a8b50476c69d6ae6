/*
 * Groups a season with its mutable episode list and a hasNext flag; the season id and title
 * getters read the season on each access.
 */
package jp.miveza.hamiand1.tver.domainModel.viewmodel

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity

class SeasonEpisodes(
    val season: ApiContentEntity,
    val episodes: MutableList<SeasonEpisodesEntity.Episode>,
    var hasNext: Boolean,
) {
    val seasonID: String
        get() = season.id

    val seasonTitle: String?
        get() = season.title
}
