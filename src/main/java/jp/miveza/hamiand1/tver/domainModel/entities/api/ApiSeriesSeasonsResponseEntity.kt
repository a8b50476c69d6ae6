/*
 * Holds a list of seasons, each a type string paired with its content, readable by Moshi and
 * storable through Java serialization.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSeriesSeasonsResponseEntity(
    val contents: List<Season>
) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class Season(
        val type: String,
        val content: ApiContentEntity
    ) : Entity(), Serializable
}
