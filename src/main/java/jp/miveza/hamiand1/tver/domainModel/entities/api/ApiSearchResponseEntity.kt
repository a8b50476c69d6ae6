/*
 * Describes a search response as a keyword, a result count and a list of contents. Each content
 * carries tags, a favorite count and a changeable isLater flag.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSearchResponseEntity(
  val contents: List<ApiSearchContent>,

  val keyword: String,

  @Json(name = "resultCount") val resultCount: Int
) : Entity(), Serializable {

  /**
   * Passes type and content straight to ApiContentAndTypeEntity instead of declaring them as
   * properties here.
   */
  @JsonClass(generateAdapter = true)
  class ApiSearchContent(
    type: String,

    content: ApiContentEntity,

    val tags: List<ApiSearchTag>,

    @Json(name = "favoriteCount") val favoriteCount: Long,

    @Json(name = "isLater") var isLater: Boolean

  ) : ApiContentAndTypeEntity(type, content), Serializable


  @JsonClass(generateAdapter = true)
  class ApiSearchTag(

    val id: String,

    val name: String
  ) : Entity(), Serializable
}
