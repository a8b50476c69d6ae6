/*
 * A search result that pairs type and content with a later flag, an optional favorite flag and a
 * count.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import java.io.Serializable

class ApiRecommendSearchContent(
    type: String,
    content: ApiContentEntity,
    var isLater: Boolean?,
    val isFavorite: Boolean?,
    val favoriteCount: Long
) : ApiContentAndTypeEntity(type, content), Serializable
