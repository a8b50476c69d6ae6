/*
 * Models a tag search response: the result count, the searched tag, the sort key, optional filter
 * tags and the matching contents.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiTagSearchResponseEntity(
    val resultCount: Int,
    val tag: ApiSearchTag,
    val sortKey: String,
    val filterKey: List<ApiSearchTag>?,
    val contents: List<SearchContent>
)
    : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class ApiSearchTag(val id: String, val name: String) : Entity(), Serializable

    /**
     * isLater is a var, so each result's flag can be changed after parsing without rebuilding the
     * object.
     */
    @JsonClass(generateAdapter = true)
    class SearchContent(content: ApiContentEntity, type: String, var isLater: Boolean)
        : ApiContentAndTypeEntity(type, content), Serializable
}
