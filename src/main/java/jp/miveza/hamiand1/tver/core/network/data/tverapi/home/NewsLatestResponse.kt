/*
 * Serializable wrapper around one required latest-news entry, holding its id and update time.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import kotlinx.serialization.Serializable

/**
 * お知らせ最新ID取得レスポンス
 */
@Serializable
data class NewsLatestResponse(
    val latestNews: LatestNews
) {
    /**
     * Decoded from the object under the latestNews key; both fields have no defaults, so both are
     * required.
     */
    @Serializable
    data class LatestNews(
        val id: Int,
        val updatedAt: Long
    )
}
