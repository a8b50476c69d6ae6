package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * シリーズV2 API レスポンスEntity
 */
class ApiSeriesV2ResponseEntity(val content: ApiSeriesResponseEntity, val feature: Feature?) :
    Entity(), Serializable {

    /**
     * Feature
     */
    @JsonClass(generateAdapter = true)
    class Feature(
        type: String,
        content: ApiContentEntity,
        val resume: ResumeEntity,
        var isGood: Boolean?,
        var isLater: Boolean?,
        var goodCount: Int?
    ) : ApiContentAndTypeEntity(type, content), Serializable
}
