/*
 * Describes a recommended-series response as a mutable list of entries; each entry passes its type
 * and content to its superclass and adds optional isLater, isFavorite and favoriteCount values.
 * The adapter classes beside it map the JSON keys to these constructor parameters.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiRecommendSeriesResponseEntity(
    @Json(name = "contents")
    val contents: MutableList<RecommendContentEntity>
) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class RecommendContentEntity(
        @Json(name = "type")
        type: String,
        @Json(name = "content")
        content: ApiContentEntity,
        @Json(name = "isLater")
        var isLater: Boolean?,
        @Json(name = "isFavorite")
        var isFavorite: Boolean?,
        @Json(name = "favoriteCount")
        val favoriteCount: Long?
    ) : ApiContentAndTypeEntity(type, content), Serializable
}
