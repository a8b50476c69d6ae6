/*
 * Holds a list of recommendation items, each pairing a type string with an ApiContentEntity plus
 * mutable isLater, isFavorite and favoriteCount fields and an optional endAt.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

data class ApiMyPageRecommendResponseEntity(
        val contents: List<ApiMyPageRecommendData>
) : Entity(), Serializable {
    class ApiMyPageRecommendData(
            val type: String,
            val content: ApiContentEntity,
            var isLater: Boolean?,
            var isFavorite: Boolean?,
            var favoriteCount: Long,
            val endAt: Long?
    )
}
