/*
 * Holds the list of episodes returned for a season and maps a raw component type string to a known
 * enum constant. The lookup returns null for unrecognised values instead of failing.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

import timber.log.Timber

@JsonClass(generateAdapter = true)
class ApiSeasonEpisodesResponseEntity(
    val contents: List<Episode>
) : Entity(), Serializable {
    @JsonClass(generateAdapter = true)
    class Episode(
        type: String,
        content: ApiContentEntity,
        isLater: Boolean?,
        favoriteCount: Long
    ) : ApiContentAndTypeEntity(
        type = type, content = content
    ), Serializable {

        /**
         * isLater is declared var and nullable, so it may be absent in the data and can be changed
         * after parsing.
         */
        var isLater: Boolean? = isLater

        val favoriteCount: Long = favoriteCount
    }

    enum class ComponentType(val type: String) {
        EPISODE("episode"),
        LIVE("live"),
        DVR("dvr");
    }

    companion object {
        /**
         * Does a linear search over the constants by their type string. For example, "live"
         * returns LIVE, while "movie" or null returns null and logs a debug line.
         */
        fun getType(value: String?): ComponentType? {
            val type: ComponentType? =
                ApiSeasonEpisodesResponseEntity.ComponentType.values().find { it.type == value }
            if (type == null) {
                Timber.d("Undefined Content type $value")
            }
            return type
        }
    }
}
