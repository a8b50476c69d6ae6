/*
 * Pairs a watch-later content summary with its Resume; the type defaults to EPISODE, matching
 * MyPageResumeItem field for field.
 */
package jp.miveza.hamiand1.tver.domain.model.mypage

import jp.miveza.hamiand1.tver.domain.model.Resume

data class WatchLaterItem(
    val type: MyPageContentType = MyPageContentType.EPISODE,
    val content: WatchLaterContent,
    val resume: Resume
) {
    /**
     * Fields default to empty strings and zeros; as a separate type, it cannot be passed where
     * MyPageResumeContent is expected.
     */
    data class WatchLaterContent(
        val id: String = "",
        val title: String = "",
        val seriesTitle: String = "",
        val endAt: Long = 0L,
        val broadcastDateLabel: String = "",
        val version: Int = 0
    )
}
