/*
 * Defines the episode topics response: an optional target URL plus a list of Topic items, each
 * pairing a type string with a TopicContent whose title and nested content may be null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiTopicsEpisodeResponseEntity(
    val targetURL: String?,
    val contents: List<Topic>
) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class Topic(
        val type: String,
        val content: TopicContent
    ) : Entity(), Serializable


    open class TopicContent(
        val id: String,
        val version: Int,
        val title: String?,
        val content: ApiContentAndTypeEntity?,
        val targetURL: String?,
        val createdAt: Long?
    ) : Entity(), Serializable

}
