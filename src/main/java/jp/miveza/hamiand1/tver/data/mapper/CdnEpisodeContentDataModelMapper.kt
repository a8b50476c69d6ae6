/*
 * Turns a CDN episode content entity into its domain model in one direction only, building each
 * nested model object inline except tags, which use the Tag helper below. video and viewStatus are
 * read unconditionally, while streaks, share, information, tags and svod are optional and stay
 * null when absent.
 */
package jp.miveza.hamiand1.tver.data.mapper

import jp.miveza.hamiand1.tver.data.entity.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel

internal fun CdnEpisodeContentDataEntity.toModel() = CdnEpisodeContentDataModel(
    id = id,
    version = version,
    video = CdnEpisodeContentDataModel.Video(
        videoID = this.video.videoID,
        videoRefID = this.video.videoRefID,
        accountID = this.video.accountID,
        playerID = this.video.playerID,
        channelID = this.video.channelID
    ),
    streaks = this.streaks?.let {
        CdnEpisodeContentDataModel.Streaks(
            videoRefID = it.videoRefID,
            mediaID = it.mediaID,
            projectID = it.projectID
        )
    },
    seriesID = seriesID,
    title = title,
    description = description,
    broadcastProviderLabel = broadcastProviderLabel,
    broadcastDateLabel = broadcastDateLabel,
    broadcastProviderID = broadcastProviderID,
    productionProviderLabel = productionProviderLabel,
    isSubtitle = isSubtitle,
    copyright = copyright,
    isSimul = isSimul,
    viewStatus = CdnEpisodeContentDataModel.ViewStatus(
        startAt = this.viewStatus.startAt,
        endAt = this.viewStatus.endAt
    ),
    isNhk = isNHKContent,
    isAllowCast = isAllowCast,
    share = this.share?.let {
        CdnEpisodeContentDataModel.Share(
            text = it.text,
            url = it.url
        )
    },
    information = this.information?.let {
        CdnEpisodeContentDataModel.Information(
            text = it.text,
            startAt = it.startAt,
            endAt = it.endAt
        )
    },
    tags = this.tags?.let {
        CdnEpisodeContentDataModel.TagGroup(
            weekday = it.weekday?.toModel(),
            broadcaster = it.broadcaster?.toModel(),
            genre = it.genre?.toModel()
        )
    },
    svod = this.svod?.map {
        CdnEpisodeContentDataModel.SVodData(
            name = it.name,
            url = it.url
        )
    }
)

/**
 * Shared by the weekday, broadcaster and genre tags, each of which may be null independently.
 */
internal fun CdnEpisodeContentDataEntity.Tag.toModel() = CdnEpisodeContentDataModel.Tag(
    id = id,
    name = name
)
