/*
 * Holds one search filter with an id, a name, a tag list and a mutable selection flag that
 * defaults to false when the JSON omits it.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSearchFilterContent(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "isSelected")
    var isSelected: Boolean = false,
    @Json(name = "tags")
    val tags: List<ApiSearchFilterTag>,
) : Entity(), Serializable
