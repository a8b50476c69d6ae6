/*
 * Declares the response model for the my-page favorite list and the entry shapes it uses, each
 * marked for Moshi adapter creation and Serializable. Episode, Series, Tags, Talents and Special
 * all pass type and content up to ApiContentAndTypeEntity. Episode adds a new flag, a favorite
 * count and an optional end time, and Favorite groups episode lists into series, talent and
 * special.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiMyPageFavoriteResponseEntity (val contents: List<Episode>): Entity(),
    Serializable {
    @JsonClass(generateAdapter = true)
    class Episode(type: String,
                  content: ApiContentEntity,
                  val isNew: Boolean,
                  val favoriteCount: Long,
                  val endAt: Long?) : ApiContentAndTypeEntity(type, content), Serializable

    @JsonClass(generateAdapter = true)
    class Series(type: String,
                 content: ApiContentEntity) :
        ApiContentAndTypeEntity(type, content), Serializable
    @JsonClass(generateAdapter = true)
    class Tags(type: String,
               content: ApiContentEntity) :
        ApiContentAndTypeEntity(type, content), Serializable
    @JsonClass(generateAdapter = true)
    class Talents(type: String,
               content: ApiContentEntity) :
        ApiContentAndTypeEntity(type, content), Serializable
    @JsonClass(generateAdapter = true)
    class Special(type: String,
                  content: ApiContentEntity) :
        ApiContentAndTypeEntity(type, content), Serializable
    @JsonClass(generateAdapter = true)
    class Favorite(
        val series: List<Episode>,
        val talent: List<Episode>,
        val special: List<Episode>) : Entity(), Serializable {
        /**
         * Returns true only when all three lists are empty. A single episode in any one list makes
         * it false.
         */
        fun isEmptyAll() = series.isEmpty() && talent.isEmpty() && special.isEmpty()
    }
}
