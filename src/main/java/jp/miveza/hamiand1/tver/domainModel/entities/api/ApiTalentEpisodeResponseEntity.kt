/*
 * Holds a response as a list of items, each with a type, a nested ApiContentEntity, an isLater
 * flag and a favoriteCount; Moshi adapters are requested for both classes.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiTalentEpisodeResponseEntity(val contents: List<ContentsEntity>) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class ContentsEntity(val type: String, val content: ApiContentEntity,
            val isLater: Boolean, val favoriteCount: Int) : Entity(), Serializable
}
