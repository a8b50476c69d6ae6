/*
 * Models the home special response as a list of Special items, each holding a type string and
 * content through ApiContentAndTypeEntity.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ApiHomeSpecialResponseEntity(
    val contents: List<Special>
) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class Special(
        type: String,
        content: ApiContentEntity
    ) : ApiContentAndTypeEntity(type, content), Serializable
}
