/*
 * Pairs a content summary with its Resume for one My Page resume entry; the type defaults to
 * EPISODE.
 */
package jp.miveza.hamiand1.tver.domain.model.mypage

import jp.miveza.hamiand1.tver.domain.model.Resume

data class MyPageResumeItem(
    val type: MyPageContentType = MyPageContentType.EPISODE,
    val content: MyPageResumeContent,
    val resume: Resume
) {
    /**
     * Every field has an empty-string or zero default, so callers can build it with only the
     * fields they have.
     */
    data class MyPageResumeContent(
        val id: String = "",
        val title: String = "",
        val seriesTitle: String = "",
        val endAt: Long = 0L,
        val broadcastDateLabel: String = "",
        val version: Int = 0
    )
}
