/*
 * Holds a live-episode API response: the episode, series and season, each as a type-and-content
 * pair, plus the user's favorite flag and the favorite count.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ApiLiveEpisodeResponseEntity(
    val episode: ApiContentAndTypeEntity,
    val series: ApiContentAndTypeEntity,
    val season: ApiContentAndTypeEntity,
    val isFavorite: Boolean,
    val favoriteCount: Int,
) : Entity(), Serializable
