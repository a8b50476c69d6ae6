/*
 * Holds the recommended-episode response as a mutable list of items, each pairing a type and
 * content with optional later, favorite and count values.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * おすすめエピソード情報
 */
@JsonClass(generateAdapter = true)
class ApiRecommendEpisodeResponseEntity(
  val contents: MutableList<RecommendContentEntity>
) : Entity(), Serializable {

    /**
     * isLater and isFavorite are var, so they can be changed after parsing.
     */
    @JsonClass(generateAdapter = true)
    class RecommendContentEntity(
        type: String,
        content: ApiContentEntity,
        var isLater: Boolean?,
        var isFavorite: Boolean?,
        val favoriteCount: Long?
    ) : ApiContentAndTypeEntity(type, content), Serializable
}
