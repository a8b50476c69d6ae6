/*
 * Converts an API watch-later entry into the domain WatchLaterItem, copying id, version and the
 * resume fields as they are, turning missing text fields into empty strings and a missing end time
 * into zero.
 */
package jp.miveza.hamiand1.tver.data.mapper

import jp.miveza.hamiand1.tver.domain.model.Resume
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageContentType
import jp.miveza.hamiand1.tver.domain.model.mypage.WatchLaterItem
import jp.miveza.hamiand1.tver.domainModel.entities.api.WatchLater

fun WatchLater.toModel(): WatchLaterItem {
    return WatchLaterItem(
        type = MyPageContentType.getType(type),
        content = WatchLaterItem.WatchLaterContent(
            id = content.id,
            title = content.title.orEmpty(),
            seriesTitle = content.seriesTitle.orEmpty(),
            endAt = content.endAt ?: 0,
            broadcastDateLabel = content.broadcastDateLabel.orEmpty(),
            version = content.version,
        ),
        resume = Resume(
            contentDuration = resume.contentDuration,
            lastViewedDuration = resume.lastViewedDuration,
            completed = resume.completed
        )
    )
}
