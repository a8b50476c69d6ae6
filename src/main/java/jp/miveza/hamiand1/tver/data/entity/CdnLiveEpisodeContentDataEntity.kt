/*
 * Holds decoded live-episode content data as kotlinx.serialization classes, with nested classes
 * for the video, DVR, share, view-status and Mrss sub-objects. Each non-null property has no
 * default, so its key must be present with a non-null value or decoding fails.
 */
package jp.miveza.hamiand1.tver.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class CdnLiveEpisodeContentDataEntity(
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
    val episodeSponsor: String?
){
    /**
     * One shape serves both dvrVideo and liveVideo, and each of its identifiers may be null.
     */
    @Serializable
    class Video(
        val apiKey: String?,
        val mediaID: String?,
        val projectID: String?,
    )

    /**
     * The window bounds are nullable even though allow is required.
     */
    @Serializable
    class DVR(
        val allow: Boolean,
        val startAt: Long?,
        val endAt: Long?
    )

    @Serializable
    class Share(
        val text: String?,
        val url: String?
    )

    /**
     * Unlike the DVR window, both bounds here must be present.
     */
    @Serializable
    class ViewStatus(
        val startAt: Long,
        val endAt: Long
    )

    /**
     * Every field, and the block itself, may be null.
     */
    @Serializable
    class Mrss(
        val episodeSIEventID: String?,
        val programKey: String?,
        val programCategory: String?,
        val episodeCode: String?,
        val originalMeta1: String?,
        val originalMeta2: String?
    )
}
