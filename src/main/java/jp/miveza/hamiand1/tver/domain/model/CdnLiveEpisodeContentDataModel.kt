/*
 * Declares a serializable tree of data holders for one live episode: the top-level record holds
 * the episode's text labels and ids, plus nested classes for its two videos, DVR window, sharing,
 * view window and metadata, all decoded in one pass.
 */
package jp.miveza.hamiand1.tver.domain.model

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so each key must be present in the input; a nullable type only
 * lets the value be null.
 */
@Serializable
data class CdnLiveEpisodeContentDataModel(
    val id: String,
    val version: Int,
    val dvrVideo: Video,
    val liveVideo: Video,
    val title: String,
    val seriesID: String?,
    val description: String?,
    val no: Long,
    val broadcastProviderLabel: String,
    val broadcastDateLabel: String,
    val broadcastChannelID: String?,
    val productionProviderLabel: String,
    val copyright: String,
    val dvr: DVR,
    val share: Share?,
    val viewStatus: ViewStatus,
    val mrss: Mrss?,
    val svod: List<SVodData>?,
    val vrAccountID: String?,
    val openAnnounceDescription: String?,
    val episodeSponsor: String?,
) {
    /**
     * Used for both the DVR and the live video, and every field is nullable.
     */
    @Serializable
    class Video(
        val apiKey: String?,
        val mediaID: String?,
        val projectID: String?,
    )

    /**
     * The allow flag is required, while startAt and endAt may be null.
     */
    @Serializable
    class DVR(
        val allow: Boolean,
        val startAt: Long?,
        val endAt: Long?,
    )

    @Serializable
    class Share(
        val text: String?,
        val url: String?,
    )

    /**
     * Unlike DVR, both bounds here are non-null, so a null in either fails decoding.
     */
    @Serializable
    class ViewStatus(
        val startAt: Long,
        val endAt: Long,
    )

    @Serializable
    class Mrss(
        val episodeSIEventID: String?,
        val programKey: String?,
        val programCategory: String?,
        val episodeCode: String?,
        val originalMeta1: String?,
        val originalMeta2: String?,
    )
}
