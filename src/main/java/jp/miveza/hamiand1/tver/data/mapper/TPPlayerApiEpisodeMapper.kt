/*
 * Converts the app's episode response model into the player module's TPPlayer types. The top-level
 * mapper fans out to the content-and-type, content and resume converters. Content conversion goes
 * on through DVR state, allow-order entries and nested type-content, which itself holds another
 * ApiContent. Values are copied one to one, and nullable nested parts stay null.
 */
package jp.miveza.hamiand1.tver.data.mapper

import jp.miveza.hamiand1.tver.domain.model.ApiContent
import jp.miveza.hamiand1.tver.domain.model.ApiContentAndType
import jp.miveza.hamiand1.tver.domain.model.ApiEpisodeResponseDataModel
import jp.miveza.hamiand1.tver.domain.model.Resume
import jp.callevex.tverplayer.modules.model.TPPlayerApiContent
import jp.callevex.tverplayer.modules.model.TPPlayerApiContentAndType
import jp.callevex.tverplayer.modules.model.TPPlayerApiEpisode
import jp.callevex.tverplayer.modules.model.TPPlayerResume

/**
 * episode, series and resume are each converted unconditionally with the overloads below.
 */
fun ApiEpisodeResponseDataModel.toPlayerParam(): TPPlayerApiEpisode = TPPlayerApiEpisode(
    episode = episode.toPlayerParam(),
    series = series.toPlayerParam(),
    resume = resume.toPlayerParam()
)

fun Resume.toPlayerParam(): TPPlayerResume = TPPlayerResume(
    contentDuration = contentDuration,
    lastViewedDuration = lastViewedDuration,
    completed = completed
)

fun ApiContentAndType.toPlayerParam(): TPPlayerApiContentAndType =
    TPPlayerApiContentAndType(type = type, content = content.toPlayerParam())

/**
 * Scalar fields are copied without defaults, so nulls in the model reach the player as nulls.
 * allowOrder keeps its order. content goes through TypeContent.toPlayerParam, which calls back
 * into this function for its inner ApiContent.
 */
fun ApiContent.toPlayerParam(): TPPlayerApiContent = TPPlayerApiContent(
    type = type,
    id = id,
    version = version,
    title = title,
    seriesTitle = seriesTitle,
    seriesID = seriesID,
    startAt = startAt,
    endAt = endAt,
    isDVR = isDVR,
    isDVRNow = isDVRNow,
    name = name,
    specialMainTitle = specialMainTitle,
    text = text,
    specialMainID = specialMainID,
    body = body,
    targetURL = targetURL,
    ankerText = ankerText,
    anchorText = anchorText,
    imageURL = imageURL,
    aspectRatio = aspectRatio,
    isAvailable = isAvailable,
    dvr = dvr?.toPlayerParam(),
    allowOrder = allowOrder?.map { it.toPlayerParam() },
    createdAt = createdAt,
    content = content?.toPlayerParam(),
    isNHKContent = isNHKContent,
    broadcasterName = broadcasterName,
    onairStartAt = onairStartAt,
    onairEndAt = onairEndAt,
    liveType = liveType,
    productionProviderName = productionProviderName,
    broadcastDateLabel = broadcastDateLabel,
    existsThumbnail = existsThumbnail,
    externalBrowser = externalBrowser,
    ribbonID = ribbonID,
    allowPlatforms = allowPlatforms,
    episodeCc = episodeCc,
    gameUnitCode = gameUnitCode,
)

fun ApiContent.DVRState.toPlayerParam(): TPPlayerApiContent.TPPlayerDVRState = TPPlayerApiContent.TPPlayerDVRState(
    allow = allow,
    isDVR = isDVR,
    startAt = startAt,
    endAt = endAt,
    allowPlatforms = allowPlatforms
)

fun ApiContent.AllowOrder.toPlayerParam(): TPPlayerApiContent.TPPlayerAllowOrder = TPPlayerApiContent.TPPlayerAllowOrder(
    key = key,
    name = name
)

/**
 * The inner content is converted with ApiContent.toPlayerParam, so a chain of nested contents is
 * followed until a content field is null.
 */
fun ApiContent.TypeContent.toPlayerParam(): TPPlayerApiContent.TPPlayerTypeContent = TPPlayerApiContent.TPPlayerTypeContent(
    type = type,
    content = content.toPlayerParam()
)
