/*
 * Builds the player module's CDN episode content from the domain model, copying each field to its
 * counterpart. The streaks, view-status, share and information blocks each have their own small
 * converter. Streaks, share and information are optional and become null when missing, while
 * viewStatus must be present.
 */
package jp.miveza.hamiand1.tver.data.mapper

import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.callevex.tverplayer.modules.model.TPPlayerCdnEpisodeContent

fun CdnEpisodeContentDataModel.toPlayerParam() = TPPlayerCdnEpisodeContent(
    id = id,
    version = version,
    streaksVideo = streaks?.toPlayerParam(),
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
    viewStatus = viewStatus.toPlayerParam(),
    isAllowCast = isAllowCast,
    share = share?.toPlayerParam(),
    information = information?.toPlayerParam()
)

/**
 * The Streaks block lands in the player's SteaksVideo type, keeping videoRefID, mediaID, projectID
 * and apiKey unchanged.
 */
fun CdnEpisodeContentDataModel.Streaks.toPlayerParam() = TPPlayerCdnEpisodeContent.SteaksVideo(
    videoRefID = videoRefID,
    mediaID = mediaID,
    projectID = projectID,
    apiKey = apiKey
)

fun CdnEpisodeContentDataModel.ViewStatus.toPlayerParam() =
    TPPlayerCdnEpisodeContent.ViewStatus(
        startAt = startAt,
        endAt = endAt
    )

fun CdnEpisodeContentDataModel.Share.toPlayerParam() = TPPlayerCdnEpisodeContent.Share(
    text = text,
    url = url
)

fun CdnEpisodeContentDataModel.Information.toPlayerParam() =
    TPPlayerCdnEpisodeContent.Information(
        text = text,
        startAt = startAt,
        endAt = endAt
    )

/**
 * Each of weekday, broadcaster and genre is converted only when present and left null otherwise;
 * the Tag converter below copies id and name unchanged.
 */
fun CdnEpisodeContentDataModel.TagGroup.toPlayerParam() = TPPlayerCdnEpisodeContent.TagGroup(
    weekday = weekday?.toPlayerParam(),
    broadcaster = broadcaster?.toPlayerParam(),
    genre = genre?.toPlayerParam()
)

fun CdnEpisodeContentDataModel.Tag.toPlayerParam() = TPPlayerCdnEpisodeContent.Tag(
    id = id,
    name = name
)
