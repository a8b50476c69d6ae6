/*
 * Models a ranking response whose contents is one Ranking. Ranking and each RankingContents extend
 * ApiContentAndTypeEntity, passing type and content up to it and adding thumbnailType with a list
 * of items, or a rank.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiRankingDetailResponseEntity(
        val contents: Ranking
) : Entity(), Serializable
{
    @JsonClass(generateAdapter = true)
    class RankingContents(
            val rank: Int,
            type: String,
            content: ApiContentEntity
    ) : ApiContentAndTypeEntity(type, content), Serializable

    // type and content are plain constructor parameters, handed to the superclass and not declared
    // here.
    @JsonClass(generateAdapter = true)
    class Ranking(
            type: String, content: ApiContentEntity,
            val thumbnailType: String,
            val contents: List<RankingContents>
    ) : ApiContentAndTypeEntity(type, content), Serializable
}
