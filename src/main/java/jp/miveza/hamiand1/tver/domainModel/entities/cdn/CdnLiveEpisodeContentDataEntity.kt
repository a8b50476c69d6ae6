/*
 * Holds the data of a live episode as immutable values, with nested types for video ids, the DVR
 * window, share text, the viewing window and metadata. Each class is marked
 * @JsonClass(generateAdapter = true), so Moshi's code generator builds an adapter for it. In those
 * adapters, non-nullable properties are required JSON fields, while nullable ones may be absent or
 * null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class CdnLiveEpisodeContentDataEntity(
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
) : Entity(), Serializable {

  @JsonClass(generateAdapter = true)
  class Video(
    val apiKey: String?,
    val mediaID: String?,
    val projectID: String?
  ) : Entity(), Serializable

  @JsonClass(generateAdapter = true)
  class DVR(
    val allow: Boolean,
    val startAt: Long?,
    val endAt: Long?
  ) : Entity(), Serializable

  @JsonClass(generateAdapter = true)
  class Share(
    val text: String?,
    val url: String?
  ) : Entity(), Serializable

  /**
   * Unlike DVR, both bounds here are non-null, so JSON that lacks either one fails to parse.
   */
  @JsonClass(generateAdapter = true)
  class ViewStatus(
    val startAt: Long,
    val endAt: Long
  ) : Entity(), Serializable

  @JsonClass(generateAdapter = true)
  class Mrss(
    val episodeSIEventID: String?,
    val programKey: String?,
    val programCategory: String?,
    val episodeCode: String?,
    val originalMeta1: String?,
    val originalMeta2: String?
  ) : Entity(), Serializable
}
