package jp.miveza.hamiand1.tver.domainModel.entities.api

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * One genre or sub-genre of an episode.
 */
class GenreEntity(
    val id: String,
    val name: String
) : Entity(), Serializable
