/*
 * Holds the search-filter response: a list of filter contents and an integer suggestVersion, both
 * required when parsed.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSearchFilterResponseEntity(
    @Json(name = "contents")
    val contents: List<ApiSearchFilterContent>,
    @Json(name = "suggestVersion")
    val suggestVersion: Int,
) : Entity(), Serializable
