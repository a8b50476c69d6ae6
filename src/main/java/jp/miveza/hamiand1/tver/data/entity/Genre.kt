/*
 * Serializable id-and-name pair used for episode genres and sub-genres.
 */
package jp.miveza.hamiand1.tver.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Genre(
    val id: String,
    val name: String,
)
