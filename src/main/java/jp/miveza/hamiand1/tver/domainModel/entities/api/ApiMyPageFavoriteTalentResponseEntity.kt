/*
 * Holds the list of favorite talents, where each item passes its type and content to
 * ApiContentAndTypeEntity and carries a notify flag that may be null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ApiMyPageFavoriteTalentResponseEntity(
    val contents: List<ApiFavoriteTalentContentsEntity>
) : Entity(), Serializable {
    @JsonClass(generateAdapter = true)
    class ApiFavoriteTalentContentsEntity(
        type: String,
        content: ApiContentEntity,
        val notify: Boolean?
    ) : ApiContentAndTypeEntity(type, content), Serializable
}
