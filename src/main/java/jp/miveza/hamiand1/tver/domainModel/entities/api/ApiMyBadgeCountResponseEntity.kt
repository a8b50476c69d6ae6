/*
 * Holds a badge count API response: a single required integer read from the JSON key count by
 * ApiMyBadgeCountResponseEntityJsonAdapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiMyBadgeCountResponseEntity(
        val count: Int
) : Entity(), Serializable
