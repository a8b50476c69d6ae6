/*
 * Models the series topics response, shaped like the episode one except that TopicContent is
 * nested inside Topic and its title is non-null. The companion maps a topic's type string onto
 * ComponentType.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import timber.log.Timber

@JsonClass(generateAdapter = true)
class ApiTopicsSeriesResponseEntity(
    val targetURL: String?,
    val contents: List<Topic>
) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class Topic(
        val type: String,
        val content: TopicContent
    ) : Entity(), Serializable {

        open class TopicContent(
            val id: String,
            val version: Int,
            val title: String,
            val content: ApiContentAndTypeEntity?,
            val targetURL: String?,
            val createdAt: Long?
        ) : Entity(), Serializable
    }


    companion object {
        fun getType(type: String?): ComponentType? {
            // Matching is exact and case-sensitive, so "live" gives LIVE, while "Live", an unknown
            // string or null gives null after a debug log.
            val i = ComponentType.values().find { it.type == type }
            if (i == null) {
                Timber.d("Undefined Content type $type")
            }
            return i
        }
    }

    enum class ComponentType(val type: String) {
        SERIES("series"), LIVE("live"), EPISODE("episode")
    }
}
