/*
 * Ranking response made of a required list of Ranking groups, each with a type, content, thumbnail
 * type and ranked entries.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import java.io.Serializable

/**
 * In RankingContents only rank is nullable, so an entry may lack a position.
 */
@JsonClass(generateAdapter = true)
class ApiHomeRankingResponseEntity(

    val contents: List<Ranking>
) : Entity(), Serializable {

  //
  // ランキングエピソード
  //
  @JsonClass(generateAdapter = true)
  class Ranking(
      type: String,
      content: ApiContentEntity,
      val thumbnailType: String,
      val contents: List<RankingContents>
  ) : ApiContentAndTypeEntity(type, content), Serializable

  //
  // ランキングエピソード
  //
  @JsonClass(generateAdapter = true)
  class RankingContents(
      val rank: Int?,
      type: String,
      content: ApiContentEntity
  ) : ApiContentAndTypeEntity(type, content), Serializable
}
