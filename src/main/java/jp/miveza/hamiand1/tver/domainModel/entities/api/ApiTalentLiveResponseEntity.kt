/*
 * Holds a talent live response as a list of items, each with a type string, content and favorite
 * count. It also maps a type string to a known component kind.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import java.io.Serializable
import timber.log.Timber

@JsonClass(generateAdapter = true)
class ApiTalentLiveResponseEntity(
    val contents: List<ContentsEntity>
) : Entity(), Serializable {
    @JsonClass(generateAdapter = true)
    class ContentsEntity(
        val type: String,
        val content: ApiContentEntity,
        val favoriteCount: Int
    ) : Entity(), Serializable

    enum class ComponentType(val type: String) {
        LIVE("live"),
        EPISODE("episode")
    }

    companion object {
        /**
         * Does a linear search over the enum values and returns null when nothing matches,
         * including for a null argument, logging the unmatched value at debug level.
         */
        fun getType(type: String?): ComponentType? {
            val cType = ComponentType.values().find { it.type == type }
            if (cType == null) Timber.d("Undefined Content type $type")
            return cType
        }
    }
}
