/*
 * Models a talent response with a type string, a content entity and a favorite flag.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ApiTalentResponseEntity(
    val type: String,
    val content: ApiContentEntity,
    val isFavorite: Boolean
) : Entity(), Serializable
