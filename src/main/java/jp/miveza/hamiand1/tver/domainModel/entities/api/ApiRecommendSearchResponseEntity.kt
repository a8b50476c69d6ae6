/*
 * Response body for the recommended search, holding its result items in a read-only list that
 * Moshi fills.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiRecommendSearchResponseEntity(
    val contents: List<ApiRecommendSearchContent>
) : Entity(), Serializable
