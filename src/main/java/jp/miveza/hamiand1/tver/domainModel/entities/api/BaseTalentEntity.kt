package jp.miveza.hamiand1.tver.domainModel.entities.api

import java.io.Serializable

/**
 * A talent with its type and content, as the episode and series talent lists give it.
 */
abstract class BaseTalentEntity(
    type: String,
    content: ApiContentEntity
) : ApiContentAndTypeEntity(type, content), Serializable {
    abstract val isFavorite: Boolean
}
