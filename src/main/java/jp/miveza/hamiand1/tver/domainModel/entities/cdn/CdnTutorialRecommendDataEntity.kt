/*
 * Holds talent, series, tag and interest lists plus a series count as immutable values that both
 * Moshi and kotlinx.serialization can decode, with each nested type also Java-serializable.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import kotlinx.serialization.Serializable

/**
 * Both libraries map JSON keys by property name; all five properties are non-null without
 * defaults, so a missing key fails decoding.
 */
@JsonClass(generateAdapter = true)
@Serializable
class CdnTutorialRecommendDataEntity(
    val talents: List<TalentEntity>,
    val series: List<SeriesEntity>,
    val tags: List<TagEntity>,
    val interests: List<InterestsEntity>,
    val seriesCount: Int
) : Entity(), java.io.Serializable {
    /**
     * Talents and series share one shape, a type string wrapping an ApiContentEntity, which must
     * itself be serializable for Java serialization to succeed.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    class TalentEntity(
        val type: String,
        val content: ApiContentEntity
    ) : Entity(), java.io.Serializable

    @JsonClass(generateAdapter = true)
    @Serializable
    class SeriesEntity(
        val type: String,
        val content: ApiContentEntity
    ) : Entity(), java.io.Serializable

    /**
     * Tags and interests share the same id-and-name pair.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    class TagEntity(
        val id: String,
        val name: String
    ) : Entity(), java.io.Serializable

    @JsonClass(generateAdapter = true)
    @Serializable
    class InterestsEntity(
        val id: String,
        val name: String
    ) : Entity(), java.io.Serializable
}
