/*
 * Extends ApiContentAndTypeEntity with a mutable isFavorite flag and two integer counts, and
 * passes type and content to the parent constructor. The nested Rank groups a Total and a Genre,
 * each of which is a rank number paired with a name.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSeriesResponseEntity(
    type: String,
    content: ApiContentEntity,
    var isFavorite:Boolean,
    val favoriteCount:Int,
    val activeContentsCount:Int):ApiContentAndTypeEntity(type, content), Serializable{

    @JsonClass(generateAdapter = true)
    class Rank(
        val total: Total,
        val genre: Genre
        ):Entity(), Serializable{
        @JsonClass(generateAdapter = true)
        class Total(
            val rank: Int,
            val name: String
        ):Entity(), Serializable
        @JsonClass(generateAdapter = true)
        class Genre(
        val rank: Int,
        val name: String
        ):Entity(), Serializable
    }
}
