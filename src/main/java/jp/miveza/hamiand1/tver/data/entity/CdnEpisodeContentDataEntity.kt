/*
 * Models one episode's content record as decoded from JSON by kotlinx.serialization, with nested
 * classes mirroring its sub-objects; nullable properties stand for values the payload may send as
 * null.
 */
package jp.miveza.hamiand1.tver.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key, nullable ones included, must appear in the JSON unless
 * the Json instance accepts omitted nulls; the "Information" and "seasonID" keys are renamed
 * through SerialName.
 */
@Serializable
data class CdnEpisodeContentDataEntity(
    val id: String,
    val version: Int,
    val video: Video,
    val streaks: Streaks?,
    val seriesID: String,
    val title: String,
    val description: String?,
    val broadcastProviderLabel: String,
    val broadcastDateLabel: String,
    val broadcastProviderID: String,
    val productionProviderLabel: String,
    val isSubtitle: Boolean,
    val copyright: String,
    val isSimul: Boolean?,
    val viewStatus: ViewStatus,
    val isAllowCast: Boolean,
    val share: Share?,
    @SerialName("Information") val information: Information?,
    val tags: TagGroup?,
    val svod: List<SVodData>?,
    @SerialName("seasonID") val seasonId: String?,
    val no: Int?,
    val isNHKContent: Boolean?,
) {

    @Serializable
    data class Video(
        val videoID: String?,
        val videoRefID: String?,
        val accountID: String,
        val playerID: String,
        val channelID: String,
    )

    /**
     * The whole object may be null on the parent, but once present all three IDs are required.
     */
    @Serializable
    data class Streaks(
        val videoRefID: String,
        val mediaID: String,
        val projectID: String
    )

    /**
     * Both bounds are raw Long values kept as sent; nothing here checks that startAt precedes
     * endAt.
     */
    @Serializable
    data class ViewStatus(
        val startAt: Long,
        val endAt: Long,
    )

    @Serializable
    data class Information(
        val text: String,
        val startAt: Long,
        val endAt: Long,
    )

    @Serializable
    data class Chapter(
        val duration: Long,
        val title: String,
    )

    @Serializable
    data class Tag(
        val id: String?,
        val name: String?,
    )

    /**
     * Each slot and each field inside a Tag may be null, so readers must handle a group with
     * nothing set.
     */
    @Serializable
    data class TagGroup(
        val weekday: Tag?,
        val broadcaster: Tag?,
        val genre: Tag?
    )

    @Serializable
    data class Share(
        val text: String?,
        val url: String?
    )
}
