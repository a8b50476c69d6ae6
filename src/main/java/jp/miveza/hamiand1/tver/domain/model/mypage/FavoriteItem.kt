/*
 * Models favorited my-page entries as immutable data classes where every property has a default,
 * so an entry can be built partly or fully empty. An item carries its content, new and resume
 * flags, and a raw-typed favorite pair, and can nest child items in contents.
 */
package jp.miveza.hamiand1.tver.domain.model.mypage

import jp.miveza.hamiand1.tver.domain.model.Resume

data class FavoriteItem(
    val type: MyPageContentType = MyPageContentType.EPISODE,
    val content: FavoriteContent? = null,
    val isNew: Boolean = false,
    val resume: Resume? = null,
    val favorite: FavoriteContentAndType? = null,
    val contents: List<FavoriteItem>? = null,
) {
    data class FavoriteContent(
        val id: String = "",
        val type: MyPageContentType = MyPageContentType.EPISODE,
        val title: String = "",
        val name: String = "",
        val seriesTitle: String = "",
        val onAirStartAt: Long = 0,
        val onAirEndAt: Long = 0,
        val endAt: Long = 0,
        val broadcastDateLabel: String = "",
        val isSpecialLive: Boolean = false,
        val version: Int = 0,
        val dvrState: DvrState? = null,
    )

    data class DvrState(
        val isDvr: Boolean = false,
        val startAt: Long = 0,
        val endAt: Long = 0,
    )

    /**
     * Unlike FavoriteContent, type is a plain String; MyPageContentType.getType converts it,
     * defaulting to EPISODE.
     */
    data class FavoriteContentAndType(
        val type: String = "",
        val content: FavoriteContent? = null,
    )
}
