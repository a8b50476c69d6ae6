/*
 * Holds lists of main genres and sub-genres, with sub-genres read from the JSON key sub_genres;
 * instances are serializable.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
data class ApiEpisodeGenresResponseEntity (
        val genres: List<GenreEntity>,
        @Json(name = "sub_genres") val subGenres: List<GenreEntity>
) : Entity(), Serializable
