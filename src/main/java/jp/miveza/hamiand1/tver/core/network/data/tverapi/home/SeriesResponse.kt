/*
 * Models a series entry decoded with kotlinx.serialization, pairing its ContentResponse with
 * favorite and active-content counts; the nested Rank holds total and genre rankings, each a rank
 * number and a name.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import kotlinx.serialization.Serializable

/**
 * No constructor property has a default, so a payload missing any of these keys fails to decode.
 */
@Serializable
data class SeriesResponse(
    val type: String,
    val content: ContentResponse,
    var isFavorite: Boolean,
    val favoriteCount: Int,
    val activeContentsCount: Int
) {
    @Serializable
    data class Rank(
        val total: Total,
        val genre: Genre
    ) {
        @Serializable
        data class Total(
            val rank: Int,
            val name: String
        ) {
            companion object
        }

        @Serializable
        data class Genre(
            val rank: Int,
            val name: String
        ) {
            companion object
        }

        companion object
    }

    companion object
}
