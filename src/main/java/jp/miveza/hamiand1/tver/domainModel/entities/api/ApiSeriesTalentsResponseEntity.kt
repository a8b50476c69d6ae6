package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * シリーズ Talents API レスポンスEntity
 */
@JsonClass(generateAdapter = true)
class ApiSeriesTalentsResponseEntity(val contents: List<ContentsEntity>) :
    Entity(), Serializable {

    /**
     * コンテンツEntity
     */
    @JsonClass(generateAdapter = true)
    class ContentsEntity(
        type: String,
        content: ApiContentEntity,
        override val isFavorite: Boolean
    ) : BaseTalentEntity(type, content), Serializable
}
