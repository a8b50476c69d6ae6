/*
 * Describes one JSON response body for Moshi to decode into an immutable object, with each
 * property bound to a snake_case key through @Json. It carries an error message, one video and one
 * live entry, eight named video lists and one live list. Every property is nullable, so a response
 * that omits or nulls any key still decodes, and callers must null-check each one. Nothing here
 * checks that fields agree with each other. For example, an error message may appear next to
 * filled lists.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

/**
 * Each list comes with its own count and offset keys, such as videos_medal with videos_medal_count
 * and videos_medal_offset. They are decoded on their own, so a count may differ from its list's
 * size, and either may be null while the other is set.
 */
data class NetworkOlympicContent(
    @Json(name = "error_message") val errorMessage: String?,
    @Json(name = "video") val video: NetworkOlympicVideo?,
    @Json(name = "live") val live: NetworkOlympicLive?,
    @Json(name = "videos_allpickups") val videosAllPickups: List<NetworkOlympicVideo>?,
    @Json(name = "videos_allpickups_count") val videosAllPickupsCount: Int?,
    @Json(name = "videos_allpickups_offset") val videosAllPickupsOffset: Int?,
    @Json(name = "videos_ranking") val videosRanking: List<NetworkOlympicVideo>?,
    @Json(name = "videos_ranking_count") val videosRankingCount: Int?,
    @Json(name = "videos_ranking_offset") val videosRankingOffset: Int?,
    @Json(name = "videos_latest") val videosLatest: List<NetworkOlympicVideo>?,
    @Json(name = "videos_latest_count") val videosLatestCount: Int?,
    @Json(name = "videos_latest_offset") val videosLatestOffset: Int?,
    @Json(name = "videos_related_game") val videosRelatedGame: List<NetworkOlympicVideo>?,
    @Json(name = "videos_related_game_count") val videosRelatedGameCount: Int?,
    @Json(name = "videos_related_game_offset") val videosRelatedGameOffset: Int?,
    @Json(name = "videos_pickuptop") val videosPickupTop: List<NetworkOlympicVideo>?,
    @Json(name = "videos_pickuptop_count") val videosPickupTopCount: Int?,
    @Json(name = "videos_pickuptop_offset") val videosPickupTopOffset: Int?,
    @Json(name = "videos_pickup") val videosPickup: List<NetworkOlympicVideo>?,
    @Json(name = "videos_pickup_count") val videosPickupCount: Int?,
    @Json(name = "videos_pickup_offset") val videosPickupOffset: Int?,
    @Json(name = "videos_medal") val videosMedal: List<NetworkOlympicVideo>?,
    @Json(name = "videos_medal_count") val videosMedalCount: Int?,
    @Json(name = "videos_medal_offset") val videosMedalOffset: Int?,
    @Json(name = "videos_fullmatch") val videosFullMatch: List<NetworkOlympicVideo>?,
    @Json(name = "videos_fullmatch_count") val videosFullMatchCount: Int?,
    @Json(name = "videos_fullmatch_offset") val videosFullMatchOffset: Int?,
    @Json(name = "videos_related") val videosRelated: List<NetworkOlympicVideo>?,
    @Json(name = "videos_related_count") val videosRelatedCount: Int?,
    @Json(name = "videos_related_offset") val videosRelatedOffset: Int?,
    @Json(name = "lives") val lives: List<NetworkOlympicLive>?,
    @Json(name = "lives_count") val livesCount: Int?,
    @Json(name = "lives_offset") val livesOffset: Int?
)
