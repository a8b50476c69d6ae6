/*
 * Turns one NetworkOlympicContent into an OlympicVodListInfo for a chosen video section. Each of
 * the nine extension functions reads the same three properties for its section: the video list,
 * its count and its offset. It passes them positionally, in that order, to OlympicVodListInfo. A
 * missing list becomes null rather than an empty list. Count and offset pass through unchanged.
 */
@file:JvmName("NetworkOlympicContentKt")

package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicVodListInfo

/**
 * The safe call skips toOlympicVodList when videosRelatedGame is null, so the first argument is
 * then null.
 */
fun NetworkOlympicContent.toOlympicVideoRelatedGame(): OlympicVodListInfo {
    return OlympicVodListInfo(
        videosRelatedGame?.toOlympicVodList(),
        videosRelatedGameCount,
        videosRelatedGameOffset,
    )
}

fun NetworkOlympicContent.toOlympicVideosLatest(): OlympicVodListInfo {
    return OlympicVodListInfo(
        videosLatest?.toOlympicVodList(),
        videosLatestCount,
        videosLatestOffset,
    )
}

fun NetworkOlympicContent.toOlympicVideoPickupTop(): OlympicVodListInfo {
    return OlympicVodListInfo(
        videosPickupTop?.toOlympicVodList(),
        videosPickupTopCount,
        videosPickupTopOffset,
    )
}

fun NetworkOlympicContent.toOlympicVideoPickup(): OlympicVodListInfo {
    return OlympicVodListInfo(
        videosPickup?.toOlympicVodList(),
        videosPickupCount,
        videosPickupOffset,
    )
}

/**
 * This one reads the plural videosAllPickups properties, which are separate from the videosPickup
 * ones used by toOlympicVideoPickup.
 */
fun NetworkOlympicContent.toOlympicVideoAllPickup(): OlympicVodListInfo {
    return OlympicVodListInfo(
        videosAllPickups?.toOlympicVodList(),
        videosAllPickupsCount,
        videosAllPickupsOffset,
    )
}

fun NetworkOlympicContent.toOlympicVideoMedal(): OlympicVodListInfo {
    return OlympicVodListInfo(
        videosMedal?.toOlympicVodList(),
        videosMedalCount,
        videosMedalOffset,
    )
}

fun NetworkOlympicContent.toOlympicVideoFullMatch(): OlympicVodListInfo {
    return OlympicVodListInfo(
        videosFullMatch?.toOlympicVodList(),
        videosFullMatchCount,
        videosFullMatchOffset,
    )
}

/**
 * This one uses videosRelated, not videosRelatedGame, so the two sections never share a list,
 * count or offset.
 */
fun NetworkOlympicContent.toOlympicVideoRelated(): OlympicVodListInfo {
    return OlympicVodListInfo(
        videosRelated?.toOlympicVodList(),
        videosRelatedCount,
        videosRelatedOffset,
    )
}

fun NetworkOlympicContent.toOlympicVideoRanking(): OlympicVodListInfo {
    return OlympicVodListInfo(
        videosRanking?.toOlympicVodList(),
        videosRankingCount,
        videosRankingOffset,
    )
}
