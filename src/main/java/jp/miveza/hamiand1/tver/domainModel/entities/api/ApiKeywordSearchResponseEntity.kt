/*
 * Holds one keyword search response as parsed from JSON. It carries the result count, keyword,
 * sort key, an optional tree of filter tags and a mutable list of scored content items. Each
 * ApiSearchTag can nest further tags.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiKeywordSearchResponseEntity(
    val resultCount: Int,
    val keyword: String,
    val sortKey: String,
    val filterKey: List<ApiSearchTag>?,
    val contents: MutableList<SearchContent>
): Entity(), Serializable {
    @JsonClass(generateAdapter = true)
    class ApiSearchTag(
        val id: String,
        val name: String,
        val tags: List<ApiSearchTag>?
    ): Entity(), Serializable

    @JsonClass(generateAdapter = true)
    class SearchContent(
        val score: Int,

        content: ApiContentEntity,
        type: String,

        isLater: Boolean?
    ): ApiContentAndTypeEntity(type, content), Serializable {
        /**
         * Kept as a var so it can be changed after parsing. It is null when the JSON left isLater
         * out or set it to null.
         */
        var isLater = isLater
    }
}
