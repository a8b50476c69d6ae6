/*
 * Holds the home payload decoded by kotlinx.serialization: news and popup may be null, but
 * components and categoryTabs have no defaults, so decoding fails if either is absent.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import kotlinx.serialization.Serializable

@Serializable
data class HomeResponse(
    val latestNews: NewsLatestResponse.LatestNews?,
    val popup: PopupEntity?,
    val components: List<HomeComponent>,
    val categoryTabs: List<CategoryTab>
) {
    /**
     * Also implements java.io.Serializable, so a popup can go through Java serialization as well
     * as JSON.
     */
    @Serializable
    data class PopupEntity(
        val id: Int,
        val title: String,
        val description: String,
        val thumbnailURL: String?,
        val updatedAt: Long
    ) : java.io.Serializable
}
