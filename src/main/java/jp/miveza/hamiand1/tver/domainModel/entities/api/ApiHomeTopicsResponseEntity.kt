/*
 * Holds the home topics response: a list of Topics, each wrapping an Article whose content may be
 * null. It also maps type strings to ComponentType.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import timber.log.Timber
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ApiHomeTopicsResponseEntity(
    val contents: List<Topics>
) : Entity(), Serializable {

    enum class ComponentType(val type: String) {
        SERIES("series"),
        EPISODE("episode"),
        LIVE("live");
    }

    @JsonClass(generateAdapter = true)
    class Topics(
        val type: String,
        val content: Article
    ) : Entity(), Serializable

    @JsonClass(generateAdapter = true)
    class Article(
        val id: String,
        val version: Int,
        val title: String,
        val content: ApiContentAndTypeEntity?,
        val targetURL: String,
        val createdAt: Long,
    ) : Entity(), Serializable

    companion object {

        /**
         * Searches the enum linearly for an exact, case-sensitive match, so "episode" gives
         * EPISODE, while "Episode" or null gives null after a debug log line.
         */
        fun getType(type: String?): ComponentType? {
            val item = ComponentType.values().firstOrNull { it.type == type }
            if (item == null) {
                Timber.d("Undefined Content type $type")
            }
            return item
        }
    }
}
