package jp.miveza.hamiand1.tver.domainModel.entities.api

import java.io.Serializable

/**
 * A talent row as the episode and series talent responses carry it: the row type and the talent's
 * content. Each response says in its own way whether the talent is a favourite.
 */
abstract class BaseTalentEntity(
    val type: String,
    val content: ApiContentEntity,
) : Serializable {
    abstract val isFavorite: Boolean
}
