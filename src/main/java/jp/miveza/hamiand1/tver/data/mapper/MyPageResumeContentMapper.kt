/*
 * Maps a my-page resume API entry to a MyPageResumeItem, resolving its type through
 * MyPageContentType.getType and copying the resume position unchanged.
 */
package jp.miveza.hamiand1.tver.data.mapper

import jp.miveza.hamiand1.tver.domain.model.Resume
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageContentType
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageResumeItem
import jp.miveza.hamiand1.tver.domainModel.entities.api.MyPageResume

/**
 * content and resume are required here. A null title, seriesTitle or broadcastDateLabel becomes an
 * empty string and a null endAt becomes 0L, while id and version pass through.
 */
internal fun MyPageResume.toModel(): MyPageResumeItem {
    return MyPageResumeItem(
        type = MyPageContentType.getType(type),
        content = MyPageResumeItem.MyPageResumeContent(
            id = this.content.id,
            title = this.content.title ?: "",
            seriesTitle = this.content.seriesTitle ?: "",
            endAt = this.content.endAt ?: 0L,
            broadcastDateLabel = this.content.broadcastDateLabel ?: "",
            version = this.content.version
        ),
        resume = Resume(
            contentDuration = this.resume.contentDuration,
            lastViewedDuration = this.resume.lastViewedDuration,
            completed = this.resume.completed
        )
    )
}
