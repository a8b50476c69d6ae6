/*
 * Holds the response model for "later" recommendations on the my-page screen, reusing the
 * favourite response's entry shape and content type.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

data class ApiMyPageRecommendLaterResponseEntity(
    val contents: List<ApiMyPageRecommendLaterResponseData>
) : Entity(),Serializable {
    /**
     * This subclass overrides every property and passes the same values to the favourite entry's
     * constructor, so code written for favourite entries also accepts these entries.
     */
    class ApiMyPageRecommendLaterResponseData(
            override val type: String,
            override val content: ApiMyPageRecommendFavoriteResponseEntity.ApiMyPageRecommendFavoriteResponseData.ApiMyPageRecommendFavoriteResponseDataContent,
            override var isLater: Boolean?,

            override var isFavorite: Boolean?,
            override var favoriteCount: Long
    ) :  ApiMyPageRecommendFavoriteResponseEntity.ApiMyPageRecommendFavoriteResponseData(type, content, isLater, isFavorite, favoriteCount)
}
