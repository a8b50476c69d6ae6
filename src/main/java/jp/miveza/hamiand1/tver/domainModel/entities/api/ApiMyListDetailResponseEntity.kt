/*
 * Describes a my-list detail response: its favorite contents, a filter string, a standard flag,
 * and an optional last viewed time and sort key. FavoriteContent entries may themselves hold
 * nested contents lists.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiMyListDetailResponseEntity(
        val contents: MutableList<FavoriteContent>,
        val filter: String,
        val isStandard: Boolean,
        val lastViewedTime: Long?,
        val sortKey: String?
) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class FavoriteContent(
            val type: String?,
            val content: ApiContentEntity?,
            val isNew: Boolean?,
            val resume: ResumeEntity?,
            val favorite: ApiContentAndTypeEntity?,
            val contents: MutableList<FavoriteContent>?
    ) : Entity(), Serializable {

        /**
         * Computed on every read from type by ApiContentEntity.Type.getType; it is not a
         * constructor property.
         */
        val contentType: ApiContentEntity.Type?
            get() = ApiContentEntity.Type.getType(type)
    }
}
