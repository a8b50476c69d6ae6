/*
 * Holds one episode's metadata as an immutable data class, with nested value types for the video
 * reference, notice text, tags, viewing window and sharing. Each nested type here implements
 * java.io.Serializable, so those parts can go through Java serialization.
 */
package jp.callevex.tverplayer.modules.model

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and an
 * instance can be built with no data. The nullable fields then stay null rather than empty.
 */
data class TPPlayerCdnEpisodeContent(
    val id: String = "",
    val version: Int = 0,
    val streaksVideo: SteaksVideo? = null,
    val seriesID: String = "",
    val title: String = "",
    val description: String? = null,
    val broadcastProviderLabel: String = "",
    val broadcastDateLabel: String = "",
    val broadcastProviderID: String = "",
    val productionProviderLabel: String = "",
    val isSubtitle: Boolean = false,
    val copyright: String = "",
    val isSimul: Boolean? = null,
    val viewStatus: ViewStatus? = null,
    val isAllowCast: Boolean = false,
    val share: Share? = null,
    val information: Information? = null,
    val tags: TagGroup? = null,
    val svod:List<TPPlayerSVodData>? = null
): Serializable {

    /**
     * All four identifiers are non-null and have no defaults, so each must be supplied.
     */
    data class SteaksVideo(
        val videoRefID: String,
        val mediaID: String,
        val projectID: String,
        val apiKey: String
    ): Serializable

    data class Information(
        val text: String,
        val startAt: Long,
        val endAt: Long
    ): Serializable

    /**
     * Each tag slot may be null on its own.
     */
    data class TagGroup(
        val weekday: Tag?,
        val broadcaster: Tag?,
        val genre: Tag?
    ): Serializable

    data class Tag(
        val id: String?,
        val name: String?
    ): Serializable

    data class ViewStatus(
        val startAt: Long,
        val endAt: Long
    ): Serializable

    data class Share(
        val text: String?,
        val url: String?
    ): Serializable

    data class Chapter(
        val duration: Long,
        val title: String
    ): Serializable
}
