/*
 * Serializable episode record; the JSON key sub_genres fills subGenres, and both genre lists reuse
 * Genre.
 */
package jp.miveza.hamiand1.tver.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeInfoEntity(
    val id: String,
    val staff: List<Staff>,
    val genres: List<Genre>,
    @SerialName("sub_genres")
    val subGenres: List<Genre>,
)
