/*
 * Declares the talents response as a mutable list of Talent items, each adding a favorite flag to
 * the type and content that BaseTalentEntity takes.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiEpisodeTalentsResponseEntity(
    val contents: MutableList<Talent>,
) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class Talent(
        type: String,
        content: ApiContentEntity,
        override val isFavorite: Boolean,
    ) : BaseTalentEntity(type, content), Serializable
}
