/*
 * One season's episode listing from the API: the season title, a hasNext flag, and a mutable list
 * of Episode items that carry per-user state.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class SeasonEpisodesEntity(
    val seasonTitle: String,
    val hasNext: Boolean,
    val contents: MutableList<Episode>
) : Entity(), Serializable {

  /**
   * Episode passes type and content up to ApiContentAndTypeEntity. It adds isLater, isGood and
   * goodCount, which are mutable and nullable, plus an optional resume.
   */
  class Episode(
      type: String,
      content: ApiContentEntity,
      var isLater: Boolean?,
      var isGood: Boolean?,
      var goodCount: Int?,
      val resume: ResumeEntity?
  ) : ApiContentAndTypeEntity(type, content), Serializable
}
