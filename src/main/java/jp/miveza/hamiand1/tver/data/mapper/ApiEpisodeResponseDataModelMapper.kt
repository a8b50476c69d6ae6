/*
 * Converts episode API responses between data-layer entity classes and domain model classes,
 * copying each field one to one. Reading starts at ApiEpisodeResponseEntity.toModel and descends
 * into nested content, rank, resume, DVR and allow-order parts. Writing back starts at
 * ApiEpisodeResponseDataModel.toEntity, and the reverse helpers declared here are private.
 * Nullable sub-objects stay null instead of getting defaults. A field added to an entity or model
 * needs a line in both the matching toModel and toEntity to be carried across.
 */
package jp.miveza.hamiand1.tver.data.mapper

import jp.miveza.hamiand1.tver.domain.model.ApiContent
import jp.miveza.hamiand1.tver.domain.model.ApiContentAndType
import jp.miveza.hamiand1.tver.domain.model.ApiEpisodeResponseDataModel
import jp.miveza.hamiand1.tver.domain.model.Resume
import jp.miveza.hamiand1.tver.domain.model.VodNextContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNextContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity

/**
 * Top-level entry point for reading an episode response. Among the children converted here, only
 * rank uses a safe call, while episode, series, season and resume are converted unconditionally.
 * Flags and counts are copied as they are.
 */
internal fun ApiEpisodeResponseEntity.toModel() = ApiEpisodeResponseDataModel(
    episode = episode.toModel(),
    series = series.toModel(),
    season = season.toModel(),
    rank = rank?.toModel(),
    isFavorite = isFavorite,
    isLater = isLater,
    isGood = isGood,
    goodCount = goodCount,
    resume = resume.toModel(),
    favoriteCount = favoriteCount
)

internal fun ApiContentAndTypeEntity.toModel() = ApiContentAndType(
    type = type,
    content = content.toModel()
)

/**
 * This mapping is recursive: content holds a TypeContentEntity whose own content is again an
 * ApiContentEntity. Conversion therefore continues until a level has null content, so one nested
 * item yields two ApiContent objects, the inner one with null content. allowOrder keeps its list
 * order, and a null list stays null.
 */
internal fun ApiContentEntity.toModel() = ApiContent(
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
    dvr = dvr?.toModel(),
    allowOrder = allowOrder?.map { it.toModel() },
    createdAt = createdAt,
    content = content?.toModel(),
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
    isEndingSoon = isEndingSoon
)

/**
 * total and genre are each optional, and either can be null without affecting the other.
 */
internal fun ApiEpisodeResponseEntity.Rank.toModel() = ApiEpisodeResponseDataModel.Rank(
    total = total?.toModel(),
    genre = genre?.toModel()
)

internal fun ApiEpisodeResponseEntity.RankItem.toModel() = ApiEpisodeResponseDataModel.RankItem(
    rank = rank,
    name = name
)

internal fun ResumeEntity.toModel() = Resume(
    contentDuration = contentDuration,
    lastViewedDuration = lastViewedDuration,
    completed = completed
)

internal fun ApiContentEntity.DVRState.toModel() = ApiContent.DVRState(
    allow = allow,
    isDVR = isDVR,
    startAt = startAt,
    endAt = endAt,
    allowPlatforms = allowPlatforms
)

internal fun ApiContentEntity.AllowOrder.toModel() = ApiContent.AllowOrder(
    key = key,
    name = name
)

/**
 * This is the other half of the recursion in ApiContentEntity.toModel. Declaring its return type
 * breaks the type-inference cycle between these two mutually calling functions.
 */
internal fun ApiContentEntity.TypeContentEntity.toModel(): ApiContent.TypeContent = ApiContent.TypeContent(
    type = type,
    content = content.toModel()
)

/**
 * Reverse of ApiEpisodeResponseEntity.toModel, with the same null handling, so a null rank stays
 * null.
 */
internal fun ApiEpisodeResponseDataModel.toEntity() = ApiEpisodeResponseEntity(
    episode = episode.toEntity(),
    series = series.toEntity(),
    season = season.toEntity(),
    rank = rank?.toEntity(),
    isFavorite = isFavorite,
    isLater = isLater,
    isGood = isGood,
    goodCount = goodCount,
    resume = resume.toEntity(),
    favoriteCount = favoriteCount,
)

private fun ApiContentAndType.toEntity() = ApiContentAndTypeEntity(
    type = type,
    content = content.toEntity()
)

private fun ApiContent.TypeContent.toEntity() : ApiContentEntity.TypeContentEntity {
    return ApiContentEntity.TypeContentEntity(
        type = type,
        content = content.toEntity()
    )
}

/**
 * Copies the same properties as ApiContentEntity.toModel, including both ankerText and anchorText.
 * A model converted back therefore yields an entity with equal values for every field mapped here.
 */
private fun ApiContent.toEntity() : ApiContentEntity {
    return ApiContentEntity(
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
        dvr = dvr?.toEntity(),
        allowOrder = allowOrder?.map { it.toEntity() },
        createdAt = createdAt,
        content = content?.toEntity(),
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
        isEndingSoon = isEndingSoon
    )
}

private fun ApiContent.DVRState.toEntity(): ApiContentEntity.DVRState {
    return ApiContentEntity.DVRState(
        allow = allow,
        isDVR = isDVR,
        startAt = startAt,
        endAt = endAt,
        allowPlatforms = allowPlatforms,
    )
}

private fun ApiContent.AllowOrder.toEntity(): ApiContentEntity.AllowOrder {
    return ApiContentEntity.AllowOrder(
        key = key,
        name = name,
    )
}

/**
 * Builds RankItem entities inline with positional arguments, so the order rank then name must
 * match the RankItem constructor. A null total or genre is kept null.
 */
private fun ApiEpisodeResponseDataModel.Rank.toEntity(): ApiEpisodeResponseEntity.Rank {
    return ApiEpisodeResponseEntity.Rank(
        total = total?.let { ApiEpisodeResponseEntity.RankItem(
            it.rank,
            it.name
        ) },
        genre = genre?.let { ApiEpisodeResponseEntity.RankItem(
            it.rank,
            it.name
        ) }
    )
}

private fun Resume.toEntity() = ResumeEntity(
    contentDuration = contentDuration,
    lastViewedDuration = lastViewedDuration,
    completed = completed
)

/**
 * The thumbnail URL is not read from the entity but passed in by the caller and stored as given.
 * Missing content yields a VodNextContent with null content.
 */
internal fun ApiNextContentEntity.toModel(episodeThumbnailUrl: String?): VodNextContent {
    return VodNextContent(
        content = this.content?.toModel(),
        episodeThumbnailUrl = episodeThumbnailUrl
    )
}
