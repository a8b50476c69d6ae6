/*
 * Turns my-list API response items into FavoriteItem domain objects. The top-level mapper hands
 * the main content and the favorite wrapper to the two content converters below, and resolves the
 * type through MyPageContentType.getType.
 */
package jp.miveza.hamiand1.tver.data.mapper

import jp.miveza.hamiand1.tver.domain.model.Resume
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageContentType
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyListDetailResponseEntity

/**
 * isNew defaults to false when missing. Resume, content, favorite and contents stay null when
 * absent, and each element of contents keeps its order.
 */
internal fun ApiMyListDetailResponseEntity.FavoriteContent.toModel(): FavoriteItem {
    return FavoriteItem(
        type = MyPageContentType.getType(type),
        content = this.content?.toFavoriteContent(),
        isNew = this.isNew ?: false,
        resume = this.resume?.let { resume ->
            Resume(
                contentDuration = resume.contentDuration,
                lastViewedDuration = resume.lastViewedDuration,
                completed = resume.completed
            )
        },
        favorite = this.favorite?.toFavoriteContentAndType(),
        contents = this.contents?.map { element -> element.toModel() }
    )
}

/**
 * Null text fields become empty strings and null times become 0L. DvrState is always built: with
 * dvr null it is (false, 0, 0), so a missing dvr block and an explicit non-DVR one look the same
 * downstream.
 */
fun jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity.toFavoriteContent(): FavoriteItem.FavoriteContent {
    return FavoriteItem.FavoriteContent(
        id = this.id,
        type = MyPageContentType.getType(this.type),
        title = this.title ?: "",
        name = this.name ?: "",
        seriesTitle = this.seriesTitle ?: "",
        onAirStartAt = this.onairStartAt ?: 0L,
        onAirEndAt = this.onairEndAt ?: 0L,
        endAt = this.endAt ?: 0L,
        broadcastDateLabel = this.broadcastDateLabel ?: "",
        isSpecialLive = this.isSpecialLive,
        version = this.version,
        dvrState = FavoriteItem.DvrState(
            isDvr = this.dvr?.isDVR ?: false,
            startAt = this.dvr?.startAt ?: 0L,
            endAt = this.dvr?.endAt ?: 0L
        )
    )
}

/**
 * Unlike the other mappers, type is copied as given rather than passed through getType, and
 * content is read without a null check.
 */
fun ApiContentAndTypeEntity.toFavoriteContentAndType(): FavoriteItem.FavoriteContentAndType {
    return FavoriteItem.FavoriteContentAndType(
        type = this.type,
        content = this.content.toFavoriteContent()
    )
}
