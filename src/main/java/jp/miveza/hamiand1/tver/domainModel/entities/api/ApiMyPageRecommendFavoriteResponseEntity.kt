/*
 * Holds the response model for favourite recommendations on the my-page screen: a list of entries,
 * each pairing a type string and a content summary with per-user later and favourite flags and a
 * favourite count.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

data class ApiMyPageRecommendFavoriteResponseEntity(
    val contents: List<ApiMyPageRecommendFavoriteResponseData>
) : Entity(),Serializable {

    /**
     * This class is open with open members so that the later-recommendation response can reuse the
     * same shape. isLater, isFavorite and favoriteCount are mutable and can be changed after
     * parsing.
     */
    open class ApiMyPageRecommendFavoriteResponseData(
            open val type: String,
            open val content: ApiMyPageRecommendFavoriteResponseDataContent,

            open var isLater: Boolean?,
            open var isFavorite: Boolean?,
            open var favoriteCount: Long
    ) {
        /**
         * Only id, version and title are required here, and seriesTitle is nullable.
         */
        data class ApiMyPageRecommendFavoriteResponseDataContent(
                val id: String,
                val version: Int,
                val title: String,

                val seriesTitle: String?
        )
    }
}
